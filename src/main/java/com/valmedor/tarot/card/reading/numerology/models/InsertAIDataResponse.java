/*
 * Matches a JSON reply whose single top-level key "InsertAIDataResult" holds the result object. If
 * that key is absent, getInsertAIDataResult returns null.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class InsertAIDataResponse {

    @SerializedName("InsertAIDataResult")
    private InsertAIDataResult insertAIDataResult;

    public InsertAIDataResult getInsertAIDataResult() {
        return insertAIDataResult;
    }

    public void setInsertAIDataResult(InsertAIDataResult insertAIDataResult) {
        this.insertAIDataResult = insertAIDataResult;
    }
}
