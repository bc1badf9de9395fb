/*
 * Finishes an order on the given payment activity. It first fills the host's four order text
 * fields, which navigateToThankYou later forwards, and then reports the order by one of two routes
 * chosen by transCode. A Resolution purchase builds a ResolutionRequest from the host's stored
 * purchase fields and observes the view model's reply with a StripePayObserver. Every other
 * transaction calls the host's updateTransactionOrderIdApiReport with the status "processed".
 * Everything read or written lives in the host's public fields, so intentId and the purchase
 * details must already be set when run executes.
 */
package com.valmedor.valmedor.paymentdata;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.enums.TransCode;
import com.valmedor.valmedor.models.ResolutionRequest;
import com.valmedor.tracking.SharedPrefUtil;

import app.payment.callbacks.StripePayObserver;

class OrderConfirmationRunnable implements Runnable {
    private final StripePaymentGatwayActivity host;

    OrderConfirmationRunnable(StripePaymentGatwayActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        StripePaymentGatwayActivity hostRef = host;
        // These strings are set before either report is sent, so they are in place whenever the
        // host later opens the thank-you screen.
        hostRef.orderThankYouRequest = hostRef.getString(R.string.str_thank_you_report);
        hostRef.orderPaymentStatus = hostRef.getString(R.string.str_glad_to_serve);
        hostRef.orderStatus = hostRef.getString(R.string.astro_thank_you_msg);
        hostRef.orderToolbarText = hostRef.getString(R.string.str_toolbar_payment_success);
        if (hostRef.transCode == TransCode.Resolution.getVal()){
            // The user id comes from the app's private preferences file (mode 0) and falls back to
            // 0 when no id is stored.
            int userId = hostRef.getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0);
            String ipAddress = hostRef.sharedPrefUtil.getIpAddress(hostRef.selfActivity);
            // The argument order must match the ResolutionRequest constructor exactly. Several
            // slots take fixed literals or zeros, cardNo is passed minus one, and screenName fills
            // two consecutive slots.
            ResolutionRequest request = new ResolutionRequest(
                    userId,
                    hostRef.concern,
                    "13.42",
                    hostRef.intentId,
                    hostRef.cardNo - 1,
                    hostRef.userName,
                    hostRef.cardName,
                    hostRef.dob,
                    hostRef.resolutionType,
                    hostRef.countryCode,
                    10,
                    ipAddress,
                    hostRef.userEmail,
                    "",
                    hostRef.trackingId,
                    hostRef.utmMedium,
                    hostRef.utmSource,
                    hostRef.utmCampaign,
                    hostRef.currencyCode,
                    hostRef.screenName,
                    hostRef.screenName,
                    hostRef.grossValue,
                    "",
                    "",
                    0,
                    0L,
                    0L,
                    0L,
                    hostRef.freeTarotCardId,
                    hostRef.freeTarotCardName,
                    hostRef.freeCardRandomNo,
                    hostRef.freeResolution);
            hostRef.readingViewModel.requestResolution(request).observe(hostRef,  new StripePayObserver(hostRef,1));
        }else{
            // This branch takes the email from the text field rather than userEmail, so the report
            // carries whatever the field currently holds.
            String ipAddress = SharedPrefUtil.getInstance(hostRef.selfActivity).getIpAddress(hostRef.selfActivity);
            hostRef.updateTransactionOrderIdApiReport(hostRef.reportId,hostRef.intentId,hostRef.screenName, hostRef.grossValue,"processed", hostRef.etEmail.getText().toString(),hostRef.trackingId, hostRef.utmMedium, hostRef.utmSource,
                    hostRef.utmCampaign,hostRef.screenName, hostRef.currencyCode,0,"","",0L,ipAddress,hostRef.getGetAndroidDeviceID(),hostRef.sharedPrefUtil,hostRef, false);
        }
    }
}
