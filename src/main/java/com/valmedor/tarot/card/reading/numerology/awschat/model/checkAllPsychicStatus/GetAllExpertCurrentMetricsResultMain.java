/*
 * Outer wrapper for the expert-metrics reply: Gson reads only the key
 * GetAllExpertCurrentMetricsResult into the nested result object, ignores any other top-level
 * keys, and leaves the field null if that key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.checkAllPsychicStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllExpertCurrentMetricsResultMain {

    @SerializedName("GetAllExpertCurrentMetricsResult")
    @Expose
    private GetAllExpertCurrentMetricsResult getAllExpertCurrentMetricsResult;

    public GetAllExpertCurrentMetricsResult getGetAllExpertCurrentMetricsResult() {
        return getAllExpertCurrentMetricsResult;
    }

    public void setGetAllExpertCurrentMetricsResult(GetAllExpertCurrentMetricsResult getAllExpertCurrentMetricsResult) {
        this.getAllExpertCurrentMetricsResult = getAllExpertCurrentMetricsResult;
    }

}
