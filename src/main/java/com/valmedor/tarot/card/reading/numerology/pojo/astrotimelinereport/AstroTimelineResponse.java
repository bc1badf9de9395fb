/*
 * Wraps the JSON object under "CreateTimelineTransactionResult" for one-step parsing by Gson. The
 * inner field stays null when that key is absent, so callers check it first.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.astrotimelinereport;

import com.google.gson.annotations.SerializedName;

public class AstroTimelineResponse {
    @SerializedName("CreateTimelineTransactionResult")
    private CreateTimelineTransactionResult createTimelineTransactionResult;

    public CreateTimelineTransactionResult getCreateTimelineTransactionResult() {
        return createTimelineTransactionResult;
    }

    public void setCreateTimelineTransactionResult(CreateTimelineTransactionResult createTimelineTransactionResult) {
        this.createTimelineTransactionResult = createTimelineTransactionResult;
    }
}
