/*
 * Wraps the "MarkDeliveredResult" object, the outer JSON level that Gson parses first.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.markdelivered;

import com.google.gson.annotations.SerializedName;

public class MarkDeliveredResponse {

    /**
     * Left null if the response omits the key, so check it before reading the nested fields.
     */
    @SerializedName("MarkDeliveredResult")
    private MarkDeliveredResult mMarkDeliveredResult;

    public MarkDeliveredResult getMarkDeliveredResult() {
        return mMarkDeliveredResult;
    }

    public void setMarkDeliveredResult(MarkDeliveredResult markDeliveredResult) {
        mMarkDeliveredResult = markDeliveredResult;
    }
}
