/*
 * Wraps the rating response so Gson can unwrap its "SetCustomerSatisfactionStatusResult" key into
 * the matching result object, which is read back through the getter.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.rating;

import com.google.gson.annotations.SerializedName;

public class RateReadingResponse {

    @SerializedName("SetCustomerSatisfactionStatusResult")
    private SetCustomerSatisfactionStatusResult msetCustomerSatisfactionStatusResult;

    public SetCustomerSatisfactionStatusResult getSetCustomerSatisfactionStatusResult() {
        return msetCustomerSatisfactionStatusResult;
    }

    public void setSetCustomerSatisfactionStatusResult(SetCustomerSatisfactionStatusResult msetCustomerSatisfactionStatusResult) {
        this.msetCustomerSatisfactionStatusResult = msetCustomerSatisfactionStatusResult;
    }

}
