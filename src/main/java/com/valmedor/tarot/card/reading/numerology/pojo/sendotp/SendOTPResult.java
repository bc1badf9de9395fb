/*
 * Holds a JSON reply decoded by Gson: the keys EC, ISEX, RV and AEC map onto four fields, and the
 * primitive ones default to 0 or false when their key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.sendotp;

import com.google.gson.annotations.SerializedName;

public class SendOTPResult {

    @SerializedName("EC")
    private int eC;

    @SerializedName("ISEX")
    private boolean iSEX;

    /**
     * Stays null when the reply has no RV object.
     */
    @SerializedName("RV")
    private Rv rV;

    @SerializedName("AEC")
    private int aEC;

    public int getEC() {
        return eC;
    }

    public Rv getRv() {
        return rV;
    }

    public int getaEC() {
        return aEC;
    }

    public boolean isISEX() {
        return iSEX;
    }

    public void setEC(int eC) {
        this.eC = eC;
    }

    public void setISEX(boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRv(Rv rV) {
        this.rV = rV;
    }

    public void setaEC(int aEC) {
        this.aEC = aEC;
    }
}
