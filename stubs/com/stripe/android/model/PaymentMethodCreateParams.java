// Stand-in for Stripe Android's PaymentMethodCreateParams (stripe-android is not served by the registries here):
// an opaque value; the stand-in card widget never produces one, since no card can be entered.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    PaymentMethodCreateParams() {
    }
}
