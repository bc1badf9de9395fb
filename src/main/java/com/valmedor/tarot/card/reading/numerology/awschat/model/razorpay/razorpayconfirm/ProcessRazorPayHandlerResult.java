/*
 * Holds the four keyed values AEC, EC, ISEX and RV that Gson maps from the handler result object.
 * aEC is a primitive int, so a missing key reads as 0, while EC, ISEX and RV stay null, and
 * callers unboxing getEc or getIsex must check for null first.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.razorpayconfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessRazorPayHandlerResult {
    @SerializedName("AEC")
    @Expose
    private int aEC;
    @SerializedName("EC")
    @Expose
    private Integer eC;
    @SerializedName("ISEX")
    @Expose
    private Boolean iSEX;
    @SerializedName("RV")
    @Expose
    private Rv rV;

    public int getAEC() {
        return aEC;
    }

    public Integer getEc() {
        return eC;
    }

    public Boolean getIsex() {
        return iSEX;
    }

    public Rv getRv() {
        return rV;
    }

    public void setAEC(int aEC) {
        this.aEC = aEC;
    }

    public void setEc(Integer eC) {
        this.eC = eC;
    }

    public void setIsex(Boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRv(Rv rV) {
        this.rV = rV;
    }
}
