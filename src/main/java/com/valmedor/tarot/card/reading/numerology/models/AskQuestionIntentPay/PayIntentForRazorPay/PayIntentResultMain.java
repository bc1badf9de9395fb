/*
 * Wraps the single JSON member "CreateRazorPayIntentForReportResult" so Gson can parse a response
 * whose top-level object holds that key, with the inner payload reusing
 * CreatePayIntentForReportResult from the parent package.
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.CreatePayIntentForReportResult;

public class PayIntentResultMain {

    /**
     * If the key is absent or spelled differently, Gson leaves this null, so callers must check
     * what the getter returns.
     */
    @SerializedName("CreateRazorPayIntentForReportResult")
    @Expose
    private CreatePayIntentForReportResult createRazorPayIntentForReportResult;

    public CreatePayIntentForReportResult getCreateRazorPayIntentForReportResult() {
        return createRazorPayIntentForReportResult;
    }

    public void setCreateRazorPayIntentForReportResult(CreatePayIntentForReportResult createRazorPayIntentForReportResult) {
        this.createRazorPayIntentForReportResult = createRazorPayIntentForReportResult;
    }

}
