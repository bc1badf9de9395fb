/*
 * Holds the fields of the nested mark-delivered result, which Gson fills from the keys in the
 * annotations.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.markdelivered;

import com.google.gson.annotations.SerializedName;

public class MarkDeliveredResult {

    @SerializedName("EC")
    private int mEC;
    /**
     * These Boolean wrappers stay null when their keys are absent, so unboxing one directly in a
     * condition throws NullPointerException.
     */
    @SerializedName("ISEX")
    private Boolean mISEX;
    @SerializedName("RV")
    private Boolean rV;

    public int getEC() {
        return mEC;
    }

    public Boolean getISEX() {
        return mISEX;
    }

    public Boolean getRV() {
        return rV;
    }

    public void setEC(int EC) {
        mEC = EC;
    }

    public void setISEX(Boolean ISEX) {
        mISEX = ISEX;
    }

    public void setRV(Boolean RV) {
        rV = RV;
    }
}
