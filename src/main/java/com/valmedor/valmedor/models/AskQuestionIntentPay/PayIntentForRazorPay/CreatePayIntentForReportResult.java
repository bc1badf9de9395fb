/*
 * Response wrapper filled by Gson. Only the nested `User` is exposed; "Code" is read in but has no
 * getter.
 */
package com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay;

import com.google.gson.annotations.SerializedName;

public class CreatePayIntentForReportResult {

    @SerializedName("Code")
    private Integer code;
    @SerializedName("User")
    private User user;

    public final User getUser() {
        return this.user;
    }
}
