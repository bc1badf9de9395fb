/*
 * Reads the three short-keyed values "RV", "EC" and "ISEX" of a result object. RV is a String and
 * may be null when absent, while EC and ISEX fall back to 0 and false.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class InsertAIDataResult {

    @SerializedName("RV")
    private String RV;

    @SerializedName("EC")
    private int EC;

    @SerializedName("ISEX")
    private boolean iSEX;

    public int getEC() {
        return EC;
    }

    public String getRV() {
        return RV;
    }

    public boolean isiSEX() {
        return iSEX;
    }

    public void setEC(int EC) {
        this.EC = EC;
    }

    public void setRV(String RV) {
        this.RV = RV;
    }

    public void setiSEX(boolean iSEX) {
        this.iSEX = iSEX;
    }
}
