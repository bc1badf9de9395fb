/*
 * Holds the status values Gson reads from the inner timeline result, with the same four keys and
 * types as the birth-chart result.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.astrotimelinereport;

import com.google.gson.annotations.SerializedName;

public class CreateTimelineTransactionResult {
    /**
     * Absent keys leave the ints at 0 and ISEX false, so callers cannot tell an explicit 0 or
     * false from a missing key.
     */
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int eC;
    @SerializedName("ISEX")
    private boolean iSEX;
    @SerializedName("RV")
    private int rV;

    public int getAEC() {
        return AEC;
    }

    public int getEC() {
        return eC;
    }

    public int getRV() {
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

    public void setRV(int rV) {
        this.rV = rV;
    }
}
