package com.valmedor.activities;

import com.valmedor.valmedor.ParentAdActivity;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_SplashActivityKtNew extends ParentAdActivity {
  public boolean injected4 = false;

  public Hilt_SplashActivityKtNew() {
    addOnContextAvailableListener(new Hilt_SplashActivityKtNew$1(this));
  }

  @Override
  public final void inject() {
    // The flag keeps injection to a single run, however often a context becomes available.
    if (!injected4) {
      injected4 = true;
      ((SplashActivityKtNew_GeneratedInjector) generatedComponent()).injectSplashActivityKtNew(((SplashActivityKtNew) this));
    }
  }
}
