package com.valmedor.valmedor.paymentdata;

import com.valmedor.valmedor.ParentAdActivity;

abstract class Hilt_StripePaymentGatwayActivity extends ParentAdActivity {
    public boolean injected = false;

    /**
     * Injection is deferred until the activity's context becomes available, through the listener
     * registered here.
     */
    public Hilt_StripePaymentGatwayActivity() {
        addOnContextAvailableListener(new Hilt_StripePaymentGatwayActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops, so members are injected at most once.
        if (!injected) {
            injected = true;
            ((StripePaymentGatwayActivity_GeneratedInjector) generatedComponent()).injectStripePaymentGatwayActivity((StripePaymentGatwayActivity) this);
        }
    }
}
