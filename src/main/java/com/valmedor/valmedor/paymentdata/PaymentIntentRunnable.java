/*
 * Asks the backend for the charges on the host's current payment intent. The response goes to a
 * StripePaymentCallback bound to the same activity, and failures go to an ErrorHandler. intentId
 * must be non-null when run executes, because toString is called on it.
 */
package com.valmedor.valmedor.paymentdata;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;

import app.instrument.ErrorHandler;

import retrofit2.Call;

class PaymentIntentRunnable implements Runnable {
    private final StripePaymentGatwayActivity host;

    PaymentIntentRunnable(StripePaymentGatwayActivity host) {
        this.host = host;
    }
    @Override
    public void run() {
        final StripePaymentGatwayActivity hostRef = host;
        Call<ApiResponseStripe> call = ApiClient.createStripeService(hostRef.selfActivity).getCharges(hostRef.intentId.toString());
        hostRef.getString(R.string.str_processing_chat);
        RetroService.getInstance().enqueueWithErrorListener(hostRef.selfActivity, call,  new StripePaymentCallback(hostRef), new ErrorHandler(15));
    }
}
