/*
 * Wraps the JSON envelope whose only key, VerifyUserByEmailResult, carries the nested result
 * object. Gson sets the field by reflection, and it stays null when the key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.models.emailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyUserByEmailMain {

    @SerializedName("VerifyUserByEmailResult")
    @Expose
    private VerifyUserByEmailResult verifyUserByEmailResult;

    public VerifyUserByEmailResult getVerifyUserByEmailResult() {
        return verifyUserByEmailResult;
    }

    public void setVerifyUserByEmailResult(VerifyUserByEmailResult verifyUserByEmailResult) {
        this.verifyUserByEmailResult = verifyUserByEmailResult;
    }

}
