// Stand-in for Stripe Android's PaymentMethodCreateParams (stripe-android is not served by the registries here):
// an opaque value; the stand-in card widget gives one for a valid typed card (the payment still never goes through).
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    public PaymentMethodCreateParams() {
    }
}
