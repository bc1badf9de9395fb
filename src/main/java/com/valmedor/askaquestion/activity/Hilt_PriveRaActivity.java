/*
 * Base for PriveRaActivity that injects its fields once. The constructor registers a listener that
 * calls inject when a context becomes available, and hiltInternalInjected turns later calls into
 * no-ops.
 */
package com.valmedor.askaquestion.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_PriveRaActivity extends BaseActivity {
  public boolean hiltInternalInjected = false;

  public Hilt_PriveRaActivity() {
    super();
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so any second call is skipped.
    if (!hiltInternalInjected) {
      hiltInternalInjected = true;
      ((PriveRaActivity_GeneratedInjector) generatedComponent()).injectPriveRaActivity((PriveRaActivity) this);
    }
  }

  static class ContextAvailableInjector implements OnContextAvailableListener {
    public final Hilt_PriveRaActivity activity;

    public ContextAvailableInjector(Hilt_PriveRaActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      activity.inject();
    }
  }
}
