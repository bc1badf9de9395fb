package com.valmedor.remedies;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that only forwards the context-available event to the activity's inject().
 */
class Hilt_GemsSearchActivity$1 implements OnContextAvailableListener {
  public final Hilt_GemsSearchActivity activity;

  public Hilt_GemsSearchActivity$1(Hilt_GemsSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Runs inject() once a context exists, so injected fields are ready when the activity uses
    // them.
    activity.inject();
  }
}
