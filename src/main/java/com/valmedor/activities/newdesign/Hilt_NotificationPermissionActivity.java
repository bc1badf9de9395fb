/*
 * Injects NotificationPermissionActivity through its generated Hilt component once the activity's
 * context is available. The constructor registers a listener that calls inject at that point.
 */
package com.valmedor.activities.newdesign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_NotificationPermissionActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_NotificationPermissionActivity() {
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
    // The flag limits injection to a single run, even if the callback fires again or inject is
    // called directly.
    if (!injected) {
      injected = true;
      ((NotificationPermissionActivity_GeneratedInjector) generatedComponent()).injectNotificationPermissionActivity(
          (NotificationPermissionActivity) this);
    }
  }
}
