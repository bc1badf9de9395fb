/*
 * Injects this activity's dependencies once. The constructor registers a listener that calls
 * inject() when a context becomes available, and the injected flag makes only the first inject()
 * call pass the activity to the generated component's injector.
 */
package com.valmedor.remedies;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

/** Generated base class for hilt. */
public abstract class Hilt_GemsSearchActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_GemsSearchActivity() {
    init();
  }

  private void init() {
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so any later context-available callback returns without
    // injecting again.
    if (!injected) {
      injected = true;
      ((GemsSearchActivity_GeneratedInjector) generatedComponent()).injectGemsSearchActivity(((GemsSearchActivity) this));
    }
  }

  static class ContextAvailableInjector implements OnContextAvailableListener {
    public final Hilt_GemsSearchActivity activity;

    public ContextAvailableInjector(Hilt_GemsSearchActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      activity.inject();
    }
  }
}
