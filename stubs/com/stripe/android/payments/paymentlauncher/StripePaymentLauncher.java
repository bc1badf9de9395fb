// Stand-in for Stripe Android's StripePaymentLauncher (stripe-android is not served by the registries here):
// no payment can be made; confirm() posts PaymentResult.Failed("payments unavailable") to the callback.
package com.stripe.android.payments.paymentlauncher;

import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;

public final class StripePaymentLauncher implements PaymentLauncher {

    private final PaymentResultCallback callback;

    StripePaymentLauncher(PaymentResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void confirm(ConfirmPaymentIntentParams params) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentResult(
                new PaymentResult.Failed(new IllegalStateException("payments unavailable"))));
    }
}
