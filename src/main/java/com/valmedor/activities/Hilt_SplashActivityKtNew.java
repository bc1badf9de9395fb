/*
 * Hilt injection base for SplashActivityKtNew on top of ParentAdActivity. The constructor's
 * context-available listener calls inject(), which injects the subclass through the component's
 * injector.
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_SplashActivityKtNew extends ParentAdActivity {
  public boolean injected4 = false;

  public Hilt_SplashActivityKtNew() {
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void inject() {
    // injected4 makes later calls no-ops. The cast succeeds only when the instance is a
    // SplashActivityKtNew.
    if (!injected4) {
      injected4 = true;
      ((SplashActivityKtNew_GeneratedInjector) generatedComponent()).injectSplashActivityKtNew(((SplashActivityKtNew) this));
    }
  }

  static class ContextAvailableInjector implements OnContextAvailableListener {
    public final Hilt_SplashActivityKtNew activity;

    public ContextAvailableInjector(Hilt_SplashActivityKtNew activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      this.activity.inject();
    }
  }
}
