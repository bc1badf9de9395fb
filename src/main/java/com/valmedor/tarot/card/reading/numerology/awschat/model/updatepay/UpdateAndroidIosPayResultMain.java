/*
 * Outer wrapper for the payment-update response: Gson reads the object under the
 * UpdateAndroidIosPaymentIntentResult key into one nested result object.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.updatepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAndroidIosPayResultMain {

    /**
     * Stays null if the response JSON has no such key, so callers must check before reading the
     * nested result.
     */
    @SerializedName("UpdateAndroidIosPaymentIntentResult")
    @Expose
    private UpdateAndroidIosPaymentIntentResult updateAndroidIosPaymentIntentResult;

    public UpdateAndroidIosPaymentIntentResult getUpdateAndroidIosPaymentIntentResult() {
        return updateAndroidIosPaymentIntentResult;
    }

    public void setUpdateAndroidIosPaymentIntentResult(UpdateAndroidIosPaymentIntentResult updateAndroidIosPaymentIntentResult) {
        this.updateAndroidIosPaymentIntentResult = updateAndroidIosPaymentIntentResult;
    }

}
