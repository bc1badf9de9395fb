/*
 * Interface through which the injection component populates a StripePaymentGatwayActivity's
 * members.
 */
package com.valmedor.valmedor.paymentdata;

public interface StripePaymentGatwayActivity_GeneratedInjector {
    void injectStripePaymentGatwayActivity(StripePaymentGatwayActivity stripePaymentGatwayActivity);
}
