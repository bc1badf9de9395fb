/*
 * Gson wrapper that holds only the nested object under "UpdatePaymentStatusResult". That field
 * remains null when the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.updatepaymentstatus;

import com.google.gson.annotations.SerializedName;

public class UpdatePaymentResponse {
    @SerializedName("UpdatePaymentStatusResult")
    private UpdatePaymentStatusResult updatePaymentStatusResult;

    public UpdatePaymentStatusResult getUpdatePaymentStatusResult() {
        return updatePaymentStatusResult;
    }

    public void setUpdatePaymentStatusResult(UpdatePaymentStatusResult updatePaymentStatusResult) {
        this.updatePaymentStatusResult = updatePaymentStatusResult;
    }
}
