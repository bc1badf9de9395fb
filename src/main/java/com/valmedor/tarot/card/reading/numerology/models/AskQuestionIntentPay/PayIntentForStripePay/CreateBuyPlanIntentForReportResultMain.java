/*
 * Wraps the single top-level JSON member "CreateBuyPlanIntentForReportResult" so Gson can parse
 * the whole response into one object and reach the result through the getter.
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForStripePay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBuyPlanIntentForReportResultMain {

    /**
     * Stays null when the response lacks this exact key.
     */
    @SerializedName("CreateBuyPlanIntentForReportResult")
    @Expose
    private CreateBuyPlanIntentForReportResult createBuyPlanIntentForReportResult;

    public CreateBuyPlanIntentForReportResult getCreateBuyPlanIntentForReportResult() {
        return createBuyPlanIntentForReportResult;
    }

    public void setCreateBuyPlanIntentForReportResult(CreateBuyPlanIntentForReportResult createBuyPlanIntentForReportResult) {
        this.createBuyPlanIntentForReportResult = createBuyPlanIntentForReportResult;
    }

}
