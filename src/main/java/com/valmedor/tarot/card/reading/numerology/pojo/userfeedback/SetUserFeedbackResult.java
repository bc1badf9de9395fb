/*
 * Gson maps the feedback result's "AEC", "EC", "ISEX" and "RV" keys onto these fields. The
 * accessors only read and write them. Keys that are absent leave the Java defaults of 0 or false
 * in place.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.userfeedback;

import com.google.gson.annotations.SerializedName;

public class SetUserFeedbackResult {
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int EC;
    @SerializedName("ISEX")
    private boolean ISEX;
    @SerializedName("RV")
    private boolean RV;

    public int getAEC() {
        return AEC;
    }

    public int getEC() {
        return EC;
    }

    public boolean isISEX() {
        return ISEX;
    }

    public boolean isRV() {
        return RV;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEC(int EC) {
        this.EC = EC;
    }

    public void setISEX(boolean ISEX) {
        this.ISEX = ISEX;
    }

    public void setRV(boolean RV) {
        this.RV = RV;
    }
}
