// Stand-in for Stripe Android's PaymentSheetResultCallback (stripe-android is not served by the registries here):
// receives the outcome of PaymentSheet.presentWithPaymentIntent.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
