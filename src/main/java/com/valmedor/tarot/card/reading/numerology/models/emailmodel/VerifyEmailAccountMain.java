/*
 * Wraps the JSON envelope whose only key, VerifyEmailAccountResult, carries the nested result
 * object. Gson sets the private field by reflection even though the class and methods are final,
 * and the field stays null if the key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.models.emailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VerifyEmailAccountMain {

    @SerializedName("VerifyEmailAccountResult")
    @Expose
    private VerifyEmailAccountResult verifyEmailAccountResult;

    public final VerifyEmailAccountResult getVerifyEmailAccountResult() {
        return verifyEmailAccountResult;
    }

    public final void setVerifyEmailAccountResult(VerifyEmailAccountResult verifyEmailAccountResult) {
        this.verifyEmailAccountResult = verifyEmailAccountResult;
    }

}
