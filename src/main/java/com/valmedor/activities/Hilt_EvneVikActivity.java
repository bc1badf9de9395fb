package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt base of EvneVikActivity: the constructor's listener injects it once its context is
 * available (BaseActivity members, through EvneVikActivity_GeneratedInjector).
 */
public abstract class Hilt_EvneVikActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_EvneVikActivity() {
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
      ((EvneVikActivity_GeneratedInjector) generatedComponent()).injectEvneVikActivity(
          (EvneVikActivity) this);
    }
  }
}
