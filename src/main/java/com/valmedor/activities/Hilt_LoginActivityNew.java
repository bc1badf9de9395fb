package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt base of LoginActivityNew: the constructor's listener injects it once its context is
 * available (BaseActivity and LoginActivityNew members, through LoginActivityNew_GeneratedInjector).
 */
public abstract class Hilt_LoginActivityNew extends BaseActivity {
  public boolean injected = false;

  public Hilt_LoginActivityNew() {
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
      ((LoginActivityNew_GeneratedInjector) generatedComponent()).injectLoginActivityNew(
          (LoginActivityNew) this);
    }
  }
}
