/*
 * Injects RecommendRemediesActivity through its generated Hilt component when the activity's
 * context becomes available. The listener that does this is registered in the constructor.
 */
package com.valmedor.activities.newdesign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_RecommendRemediesActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_RecommendRemediesActivity() {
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
    // The flag makes sure repeated callbacks or direct calls inject only once.
    if (!injected) {
      injected = true;
      ((RecommendRemediesActivity_GeneratedInjector) generatedComponent()).injectRecommendRemediesActivity(
          (RecommendRemediesActivity) this);
    }
  }
}
