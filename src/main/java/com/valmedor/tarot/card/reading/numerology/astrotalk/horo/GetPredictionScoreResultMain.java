/*
 * Wrapper that Gson fills from a JSON object whose single GetPredictionScoreResult key holds the
 * nested result. Callers unwrap it through the getter, which returns null if the key was absent.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk.horo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPredictionScoreResultMain {

    @SerializedName("GetPredictionScoreResult")
    @Expose
    private GetPredictionScoreResult getPredictionScoreResult;

    public GetPredictionScoreResult getGetPredictionScoreResult() {
        return getPredictionScoreResult;
    }

    public void setGetPredictionScoreResult(GetPredictionScoreResult getPredictionScoreResult) {
        this.getPredictionScoreResult = getPredictionScoreResult;
    }

}
