// Stand-in for Stripe Android's PaymentLauncher (stripe-android is not served by the registries here):
// create() gives a StripePaymentLauncher whose confirm() reports PaymentResult.Failed ("payments unavailable").
package com.stripe.android.payments.paymentlauncher;

import android.app.Activity;

import com.stripe.android.model.ConfirmPaymentIntentParams;

public interface PaymentLauncher {

    /** Java callers reach the companion as {@code PaymentLauncher.Companion.create(...)}. */
    Companion Companion = new Companion();

    void confirm(ConfirmPaymentIntentParams params);

    static StripePaymentLauncher create(Activity activity, String publishableKey, PaymentResultCallback callback) {
        return Companion.create(activity, publishableKey, callback);
    }

    static StripePaymentLauncher create(Activity activity, String publishableKey, String stripeAccountId,
            PaymentResultCallback callback) {
        return Companion.create(activity, publishableKey, stripeAccountId, callback);
    }

    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }

    final class Companion {
        Companion() {
        }

        public StripePaymentLauncher create(Activity activity, String publishableKey, PaymentResultCallback callback) {
            return new StripePaymentLauncher(callback);
        }

        public StripePaymentLauncher create(Activity activity, String publishableKey, String stripeAccountId,
                PaymentResultCallback callback) {
            return new StripePaymentLauncher(callback);
        }
    }
}
