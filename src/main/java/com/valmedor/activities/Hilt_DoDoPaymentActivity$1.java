package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available; the injected flag keeps repeat
 * callbacks from injecting again.
 */
class Hilt_DoDoPaymentActivity$1 implements OnContextAvailableListener {
    public final Hilt_DoDoPaymentActivity activity;

    public Hilt_DoDoPaymentActivity$1(Hilt_DoDoPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DoDoPaymentActivity hilt_DoDoPaymentActivity = this.activity;
        if (!hilt_DoDoPaymentActivity.injected) {
            hilt_DoDoPaymentActivity.injected = true;
            ((DoDoPaymentActivity_GeneratedInjector) hilt_DoDoPaymentActivity.generatedComponent()).injectDoDoPaymentActivity((DoDoPaymentActivity) hilt_DoDoPaymentActivity);
        }
    }
}
