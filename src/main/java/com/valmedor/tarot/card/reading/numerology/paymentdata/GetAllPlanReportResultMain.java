/*
 * Outer response wrapper whose only field is the GetAllReportPlanResult object; the Retrofit call
 * in PlansManager is typed with this class, and the inner result is the type handleResult
 * receives.
 */
package com.valmedor.tarot.card.reading.numerology.paymentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllPlanReportResultMain {
    @SerializedName("GetAllReportPlanResult")
    @Expose
    private GetAllReportPlanResult getAllReportPlanResult;

    public GetAllReportPlanResult getGetAllReportPlanResult() {
        return getAllReportPlanResult;
    }

    public void setGetAllReportPlanResult(GetAllReportPlanResult getAllReportPlanResult) {
        this.getAllReportPlanResult = getAllReportPlanResult;
    }
}
