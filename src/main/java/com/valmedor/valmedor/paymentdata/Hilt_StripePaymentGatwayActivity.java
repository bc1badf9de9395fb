/*
 * Base class for StripePaymentGatwayActivity that performs Hilt-style member injection. The
 * constructor registers a listener, the listener calls inject when the activity's context becomes
 * available, and inject passes the activity to the component's injector interface.
 */
package com.valmedor.valmedor.paymentdata;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

abstract class Hilt_StripePaymentGatwayActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_StripePaymentGatwayActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops, so injection runs at most once per instance.
        // The cast below requires the concrete instance to be a StripePaymentGatwayActivity;
        // otherwise it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((StripePaymentGatwayActivity_GeneratedInjector) generatedComponent()).injectStripePaymentGatwayActivity((StripePaymentGatwayActivity) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_StripePaymentGatwayActivity activity;

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }

        public ContextAvailableInjector(Hilt_StripePaymentGatwayActivity hilt_StripePaymentGatwayActivity) {
            this.activity = hilt_StripePaymentGatwayActivity;
        }
    }
}
