package com.valmedor.valmedor.paymentdata;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that triggers injection when the context becomes available. inject() itself ignores
 * repeat calls.
 */
class Hilt_StripePaymentGatwayActivity$1 implements OnContextAvailableListener {
    public final Hilt_StripePaymentGatwayActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }

    public Hilt_StripePaymentGatwayActivity$1(Hilt_StripePaymentGatwayActivity hilt_StripePaymentGatwayActivity) {
        this.activity = hilt_StripePaymentGatwayActivity;
    }
}
