package com.valmedor.askaquestion.activity;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_PriveRaActivity extends BaseActivity {
  public boolean hiltInternalInjected = false;

  public Hilt_PriveRaActivity() {
    super();
    // Injection is deferred until the activity has a context.
    addOnContextAvailableListener(new Hilt_PriveRaActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag makes inject run only once; later calls do nothing.
    if (!hiltInternalInjected) {
      hiltInternalInjected = true;
      ((PriveRaActivity_GeneratedInjector) generatedComponent()).injectPriveRaActivity((PriveRaActivity) this);
    }
  }
}
