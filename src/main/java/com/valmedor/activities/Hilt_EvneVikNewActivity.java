package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt base of EvneVikNewActivity: the constructor's listener injects it once its context is
 * available (BaseActivity members and its logger, through EvneVikNewActivity_GeneratedInjector).
 */
public abstract class Hilt_EvneVikNewActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_EvneVikNewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EvneVikNewActivity_GeneratedInjector) generatedComponent()).injectEvneVikNewActivity(
          (EvneVikNewActivity) this);
    }
  }
}
