/*
 * Wraps the object found under the JSON key "InsertTransactionDeclinedResult", typed with a class
 * from the parent pojo package.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.paydeclinemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.pojo.InsertTransactionDeclinedResult;

public class AlternatePaymentResponseMainModel {


    @SerializedName("InsertTransactionDeclinedResult")
    @Expose
    private InsertTransactionDeclinedResult insertTransactionDeclinedResult;

    public InsertTransactionDeclinedResult getInsertTransactionDeclinedResult() {
        return insertTransactionDeclinedResult;
    }

    public void setInsertTransactionDeclinedResult(InsertTransactionDeclinedResult insertTransactionDeclinedResult) {
        this.insertTransactionDeclinedResult = insertTransactionDeclinedResult;
    }
}
