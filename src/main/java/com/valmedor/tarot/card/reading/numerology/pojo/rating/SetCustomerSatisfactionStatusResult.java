/*
 * Holds the inner rating result that Gson reads from the keys "EC", "ISEX" and "RV". EC is a
 * primitive int, so a missing key reads as 0, while the two Boolean fields stay null.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.rating;

import com.google.gson.annotations.SerializedName;

public class SetCustomerSatisfactionStatusResult {

    @SerializedName("EC")
    private int mEC;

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

    public void setEC(int mEC) {
        this.mEC = mEC;
    }

    public void setISEX(Boolean mISEX) {
        this.mISEX = mISEX;
    }

    public void setRV(Boolean rV) {
        this.rV = rV;
    }

}
