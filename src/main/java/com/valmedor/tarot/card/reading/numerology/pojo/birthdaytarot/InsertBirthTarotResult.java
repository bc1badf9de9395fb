/*
 * Holds the status values Gson reads from the inner birth-tarot result: two ints, a boolean and
 * one nested object.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.birthdaytarot;

import com.google.gson.annotations.SerializedName;

public class InsertBirthTarotResult {
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int eC;
    @SerializedName("ISEX")
    private boolean iSEX;
    /**
     * Here rV is an object of type RV rather than an int as in the birth-chart and timeline
     * results, and it stays null when its key is absent.
     */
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

    public void setAEC(int aEC) {
        this.AEC = aEC;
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
