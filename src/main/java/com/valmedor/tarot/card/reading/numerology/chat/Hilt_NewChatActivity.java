/*
 * Base class for NewChatActivity. Its constructor registers a listener that calls inject() once a
 * Context is available. inject() casts generatedComponent() to NewChatActivity_GeneratedInjector
 * and hands this activity to injectNewChatActivity.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import android.content.Context;

import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;

abstract class Hilt_NewChatActivity extends ParentAdActivity {
  /**
   * Guards inject() so that the injection runs once, even if the listener fires again or inject()
   * is called directly.
   */
  private boolean injected = false;

  public Hilt_NewChatActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // Set before the injection call, so a nested inject() returns early, and an injection that
    // throws is not retried.
    injected = true;
    ((NewChatActivity_GeneratedInjector) generatedComponent()).injectNewChatActivity((NewChatActivity) this);
  }
}
