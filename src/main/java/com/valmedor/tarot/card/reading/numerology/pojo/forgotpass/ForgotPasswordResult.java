/*
 * Holds the status envelope of a forgot-password reply: two integer codes, a flag and a nested RV
 * payload, each bound to its short JSON key by @SerializedName.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.forgotpass;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResult {

    @SerializedName("AEC")
    private int secondaryErrorCode;

    @SerializedName("EC")
    private int errorCode;

    @SerializedName("ISEX")
    private boolean iSEX;

    /**
     * With no import, RV here resolves to the type of that name in this forgotpass package.
     */
    @SerializedName("RV")
    private RV resultValue;

    /**
     * Accessor names follow the JSON keys while the fields carry longer names; Gson uses only the
     * annotations, so renaming either side leaves the mapping intact, and an absent code reads as
     * 0.
     */
    public int getAEC() {
        return secondaryErrorCode;
    }

    public int getEC() {
        return errorCode;
    }

    public RV getRV() {
        return resultValue;
    }

    public boolean isISEX() {
        return iSEX;
    }

    public void setAEC(int secondaryErrorCode) {
        this.secondaryErrorCode = secondaryErrorCode;
    }

    public void setEC(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setISEX(boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRV(RV resultValue) {
        this.resultValue = resultValue;
    }
}
