package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available; the injected flag keeps repeat
 * callbacks from injecting again.
 */
class Hilt_ManageSubscriptionActivity$1 implements OnContextAvailableListener {
    public final Hilt_ManageSubscriptionActivity activity;

    public Hilt_ManageSubscriptionActivity$1(Hilt_ManageSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ManageSubscriptionActivity hilt_ManageSubscriptionActivity = this.activity;
        if (!hilt_ManageSubscriptionActivity.injected) {
            hilt_ManageSubscriptionActivity.injected = true;
            ((ManageSubscriptionActivity_GeneratedInjector) hilt_ManageSubscriptionActivity.generatedComponent()).injectManageSubscriptionActivity((ManageSubscriptionActivity) hilt_ManageSubscriptionActivity);
        }
    }
}
