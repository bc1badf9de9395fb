/*
 * Gson wrapper holding only the nested "UpdateTransactionOrderIdResult" object. That field is null
 * when the response lacks that key.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.updatetransactionorderid;

import com.google.gson.annotations.SerializedName;

public class UpdateTransactionOrderIdResponse {
    @SerializedName("UpdateTransactionOrderIdResult")
    private UpdateTransactionOrderIdResult updateTransactionOrderIdResult;

    public UpdateTransactionOrderIdResult getUpdateTransactionOrderIdResult() {
        return updateTransactionOrderIdResult;
    }

    public void setUpdateTransactionOrderIdResult(UpdateTransactionOrderIdResult updateTransactionOrderIdResult) {
        this.updateTransactionOrderIdResult = updateTransactionOrderIdResult;
    }
}
