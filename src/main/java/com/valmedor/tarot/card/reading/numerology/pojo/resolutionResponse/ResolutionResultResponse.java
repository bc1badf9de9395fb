/*
 * Wraps the resolution response so Gson can unwrap its "InsertResolutionResult" key into an
 * InsertResolutionResult. The getter returns it, or null when the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.resolutionResponse;

import com.google.gson.annotations.SerializedName;

public class ResolutionResultResponse {

    @SerializedName("InsertResolutionResult")
    private InsertResolutionResult insertResolutionResult;

    public InsertResolutionResult getInsertResolutionResult() {
        return insertResolutionResult;
    }

    public void setInsertResolutionResult(InsertResolutionResult insertResolutionResult) {
        this.insertResolutionResult = insertResolutionResult;
    }

}
