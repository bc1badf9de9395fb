/*
 * Maps a JSON result with EC, RV and ISEX keys through Gson. The fields have no @Expose, so a Gson
 * instance set to accept only exposed fields skips them. Absent keys leave the primitives at 0 or
 * false and RV null.
 */
package com.valmedor.tarot.card.reading.numerology.models.testapis;

import com.google.gson.annotations.SerializedName;

public class SaveUserTarotReportResult {
    @SerializedName("EC")
    private int eC;

    @SerializedName("RV")
    private RV rV;

    @SerializedName("ISEX")
    private boolean iSEX;

    public int getEC() {
        return eC;
    }

    public RV getRV() {
        return rV;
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

    public void setRV(RV rV) {
        this.rV = rV;
    }
}
