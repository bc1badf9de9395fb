/*
 * Payment gateway callback for success, for failure with an int error code, and for passing back
 * the created pay-intent result.
 */
package com.valmedor.valmedor.callbacks;

import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult;

public interface RazorPayGatewayResponse {
    void onPaymentSuccess2();
    void onPaymentError2(int errorCode);
    void onPayIntentCreated(CreatePayIntentForReportResult createPayIntentForReportResult);

}
