package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available; the injected flag keeps repeat
 * callbacks from injecting again.
 */
class Hilt_CheckoutStripeActivityNew$1 implements OnContextAvailableListener {
    public final Hilt_CheckoutStripeActivityNew activity;

    public Hilt_CheckoutStripeActivityNew$1(Hilt_CheckoutStripeActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CheckoutStripeActivityNew hilt_CheckoutStripeActivityNew = this.activity;
        if (!hilt_CheckoutStripeActivityNew.injected) {
            hilt_CheckoutStripeActivityNew.injected = true;
            ((CheckoutStripeActivityNew_GeneratedInjector) hilt_CheckoutStripeActivityNew.generatedComponent()).injectCheckoutStripeActivityNew((CheckoutStripeActivityNew) hilt_CheckoutStripeActivityNew);
        }
    }
}
