/*
 * Wraps a forgot-password reply: Gson places the object found under the "ForgotPasswordResult" key
 * into the single field.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.forgotpass;

import com.google.gson.annotations.SerializedName;

public class ForGotPassResponse {

    @SerializedName("ForgotPasswordResult")
    private ForgotPasswordResult forgotPasswordResult;

    public ForgotPasswordResult getForgotPasswordResult() {
        return forgotPasswordResult;
    }

    public void setForgotPasswordResult(ForgotPasswordResult forgotPasswordResult) {
        this.forgotPasswordResult = forgotPasswordResult;
    }
}
