package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt base of OtpVerifyActivity: the constructor's listener injects it once its context is
 * available (BaseActivity and OtpVerifyActivity members, through OtpVerifyActivity_GeneratedInjector).
 */
public abstract class Hilt_OtpVerifyActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_OtpVerifyActivity() {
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
      ((OtpVerifyActivity_GeneratedInjector) generatedComponent()).injectOtpVerifyActivity(
          (OtpVerifyActivity) this);
    }
  }
}
