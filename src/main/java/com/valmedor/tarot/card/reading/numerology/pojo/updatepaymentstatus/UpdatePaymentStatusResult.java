/*
 * Gson target for the payment-status result. It has the usual "AEC", "EC" and "ISEX" keys, but
 * here "RV" deserializes into an object of type RV instead of a boolean.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.updatepaymentstatus;

import com.google.gson.annotations.SerializedName;

public class UpdatePaymentStatusResult {
    @SerializedName("AEC")
    private int AEC;
    @SerializedName("EC")
    private int EC;
    /**
     * Because this field is an object, the accessor pair is getrV and setrV rather than isRV, and
     * it is null when "RV" is absent.
     */
    @SerializedName("RV")
    private RV rV;

    public int getAEC() {
        return AEC;
    }

    public int getEC() {
        return EC;
    }

    public RV getrV() {
        return rV;
    }

    public boolean isISEX() {
        return ISEX;
    }

    /**
     * Gson binds by field, not by declaration order, so this field placed after the methods still
     * maps from "ISEX".
     */
    @SerializedName("ISEX")
    private boolean ISEX;

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEC(int EC) {
        this.EC = EC;
    }

    public void setISEX(boolean ISEX) {
        this.ISEX = ISEX;
    }

    public void setrV(RV rV) {
        this.rV = rV;
    }
}
