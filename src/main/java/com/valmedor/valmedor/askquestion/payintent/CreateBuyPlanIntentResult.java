/*
 * Gson model of the create-intent response. "AEC" is an int, so it is 0 when the key is absent,
 * while "EC" stays null. "RV" is parsed into Rv, which carries the client secret and intent id.
 * "ISEX" is read but has no getter.
 */
package com.valmedor.valmedor.askquestion.payintent;

import com.google.gson.annotations.SerializedName;

public class CreateBuyPlanIntentResult {

    @SerializedName("AEC")
    private int apiErrorCode;
    @SerializedName("ISEX")
    private Boolean isex;
    @SerializedName("RV")
    private Rv resultValue;
    @SerializedName("EC")
    private Integer errorCode;

    public final int getApiErrorCode() {
        return apiErrorCode;
    }

    public final Integer getErrorCode() {
        return errorCode;
    }

    public final Rv getResultValue() {
        return resultValue;
    }
}
