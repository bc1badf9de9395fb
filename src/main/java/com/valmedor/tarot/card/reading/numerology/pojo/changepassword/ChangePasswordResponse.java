/*
 * Wraps the JSON object under "ChangePasswordResult" for one-step parsing by Gson; the inner field
 * is null if that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.changepassword;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {
    @SerializedName("ChangePasswordResult")
    private ChangePasswordResult changePasswordResult;

    public ChangePasswordResult getChangePasswordResult() {
        return changePasswordResult;
    }

    public void setChangePasswordResult(ChangePasswordResult changePasswordResult) {
        this.changePasswordResult = changePasswordResult;
    }
}
