package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available; the injected flag keeps repeat
 * callbacks from injecting again.
 */
class Hilt_CheckoutAllPayments$1 implements OnContextAvailableListener {
    public final Hilt_CheckoutAllPayments activity;

    public Hilt_CheckoutAllPayments$1(Hilt_CheckoutAllPayments activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CheckoutAllPayments hilt_CheckoutAllPayments = this.activity;
        if (!hilt_CheckoutAllPayments.injected) {
            hilt_CheckoutAllPayments.injected = true;
            ((CheckoutAllPayments_GeneratedInjector) hilt_CheckoutAllPayments.generatedComponent()).injectCheckoutAllPayments((CheckoutAllPayments) hilt_CheckoutAllPayments);
        }
    }
}
