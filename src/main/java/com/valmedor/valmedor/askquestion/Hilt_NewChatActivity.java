/*
 * Injects NewChatActivity's dependencies through the generated component once the activity's
 * context becomes available. The constructor registers a listener that calls inject(). The
 * injected flag turns later calls into no-ops, so injection happens at most once per instance.
 */
package com.valmedor.valmedor.askquestion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_NewChatActivity extends ParentAdActivity {
  public boolean injected = false;

  public Hilt_NewChatActivity() {
    super();
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((NewChatActivity_GeneratedInjector) generatedComponent()).injectNewChatActivity((NewChatActivity) this);
    }
  }

  static class ContextAvailableInjector implements OnContextAvailableListener {
    public final Hilt_NewChatActivity activity;

    public ContextAvailableInjector(Hilt_NewChatActivity hilt_NewChatActivity) {
      this.activity = hilt_NewChatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      this.activity.inject();
    }
  }
}
