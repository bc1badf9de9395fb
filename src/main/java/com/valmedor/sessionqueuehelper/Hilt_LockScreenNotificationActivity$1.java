package com.valmedor.sessionqueuehelper;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available. The cast requires the instance to be a
 * LockScreenNotificationActivity. The injected flag keeps repeat callbacks from injecting again.
 */
class Hilt_LockScreenNotificationActivity$1 implements OnContextAvailableListener {
    public Hilt_LockScreenNotificationActivity$1(Hilt_LockScreenNotificationActivity hilt_LockScreenNotificationActivity) {
        this.activity = hilt_LockScreenNotificationActivity;
    }

    public final Hilt_LockScreenNotificationActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LockScreenNotificationActivity hilt_LockScreenNotificationActivity = this.activity;
        if (!hilt_LockScreenNotificationActivity.injected) {
            hilt_LockScreenNotificationActivity.injected = true;
            ((LockScreenNotificationActivity_GeneratedInjector) hilt_LockScreenNotificationActivity.generatedComponent()).injectLockScreenNotificationActivity((LockScreenNotificationActivity) hilt_LockScreenNotificationActivity);
        }
    }
}
