/*
 * Hilt base for MainActivity on ParentAdActivity: a listener added in the constructor calls
 * inject() once the context is available, and inject() hands the activity to
 * MainActivity_GeneratedInjector from generatedComponent().
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_MainActivity extends ParentAdActivity {
  public boolean injectedMain = false;

  public Hilt_MainActivity() {
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void inject() {
    // Guarded by its own injectedMain flag, so MainActivity is injected once however often
    // inject() runs.
    if (!injectedMain) {
      injectedMain = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(((MainActivity) this));
    }
  }

  static class ContextAvailableInjector implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public ContextAvailableInjector(Hilt_MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      this.activity.inject();
    }
  }
}
