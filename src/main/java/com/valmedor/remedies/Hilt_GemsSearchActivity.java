package com.valmedor.remedies;

import com.valmedor.activities.BaseActivity;

/** Generated base class for hilt. */
public abstract class Hilt_GemsSearchActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_GemsSearchActivity() {
    init();
  }

  private void init() {
    // Injection waits until the activity has a context; androidx dispatches this during onCreate.
    addOnContextAvailableListener(new Hilt_GemsSearchActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag makes inject() idempotent, so a repeated context-available callback does not inject
    // twice.
    if (!injected) {
      injected = true;
      ((GemsSearchActivity_GeneratedInjector) generatedComponent()).injectGemsSearchActivity(((GemsSearchActivity) this));
    }
  }
}
