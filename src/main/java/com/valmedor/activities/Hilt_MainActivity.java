package com.valmedor.activities;

import com.valmedor.valmedor.ParentAdActivity;

/**
 * Injection runs once, from the context listener registered in the constructor.
 */
public abstract class Hilt_MainActivity extends ParentAdActivity {
  public boolean injectedMain = false;

  public Hilt_MainActivity() {
    addOnContextAvailableListener(new Hilt_MainActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag keeps injection to a single run, however often a context becomes available.
    if (!injectedMain) {
      injectedMain = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(((MainActivity) this));
    }
  }
}
