/*
 * Gson model of the delete-saved-card response. "RV" is a Boolean outcome and "EC" an error code.
 * Both are boxed, so each is null when its key is missing.
 */
package com.valmedor.valmedor.askquestion.payintent;

import com.google.gson.annotations.SerializedName;

public class DeleteSavedCardResult {
    @SerializedName("ISEX")
    private Boolean isex;
    @SerializedName("RV")
    private Boolean result;
    @SerializedName("EC")
    private Integer errorCode;

    public final Integer getErrorCode() {
        return errorCode;
    }

    public final Boolean getResult() {
        return result;
    }
}
