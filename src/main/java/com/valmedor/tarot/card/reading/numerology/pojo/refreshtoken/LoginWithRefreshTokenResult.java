/*
 * Receives the refresh-token login result. Gson maps "AEC", "EC" and "ISEX" onto primitive fields
 * and "RV" onto an RV object, which is read through getRV.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.refreshtoken;

import com.google.gson.annotations.SerializedName;

public class LoginWithRefreshTokenResult {

    /**
     * Primitive int and boolean fields default to 0 and false when their keys are absent, so
     * callers cannot tell a missing value from a zero one.
     */
    @SerializedName("AEC")
    private int AEC;

    @SerializedName("EC")
    private int eC;

    @SerializedName("ISEX")
    private boolean iSEX;

    @SerializedName("RV")
    private RV rV;

    public int getAEC() {
        return AEC;
    }

    public int getEC() {
        return eC;
    }

    public RV getRV() {
        return rV;
    }

    public boolean isISEX() {
        return iSEX;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEC(int eC) {
        this.eC = eC;
    }

    public void setISEX(boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRV(RV rV) {
        this.rV = rV;
    }

}
