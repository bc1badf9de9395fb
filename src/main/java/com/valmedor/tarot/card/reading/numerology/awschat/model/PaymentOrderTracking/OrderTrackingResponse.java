/*
 * Holds the order-tracking result that Gson parses from the keys AEC, EC, ISEX and RV.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingResponse {
    @SerializedName("AEC")
    @Expose
    private int AEC;
    /**
     * EC is a primitive int here, unlike the boxed Integer in the review results, so a missing EC
     * reads as 0 and not null.
     */
    @SerializedName("EC")
    @Expose
    private int ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    /**
     * ISEX and RV are boxed Booleans and stay null when their keys are absent.
     */
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public int getAEC() {
        return AEC;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public int getEc() {
        return ec;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public Boolean getRv() {
        return rv;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

}
