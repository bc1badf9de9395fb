/*
 * Wraps the top-level JSON response so Gson can unwrap its single "GetPredictionResult" key into a
 * GetPredictionResult, which callers read through getGetPredictionResult.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.personaliz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPredictionResultMain {

    @SerializedName("GetPredictionResult")
    @Expose
    private GetPredictionResult getPredictionResult;

    /**
     * Returns null when the response carried no "GetPredictionResult" key.
     */
    public GetPredictionResult getGetPredictionResult() {
        return getPredictionResult;
    }

    public void setGetPredictionResult(GetPredictionResult getPredictionResult) {
        this.getPredictionResult = getPredictionResult;
    }

}
