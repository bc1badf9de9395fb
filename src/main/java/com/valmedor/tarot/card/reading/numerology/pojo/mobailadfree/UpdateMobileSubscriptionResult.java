/*
 * Holds the nested subscription result. Every field is a wrapper or object type, so each one stays
 * null when its key is absent rather than defaulting to 0 or false.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.mobailadfree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMobileSubscriptionResult {

    @SerializedName("AEC")
    @Expose
    private Integer aEC;
    @SerializedName("EC")
    @Expose
    private Integer eC;
    @SerializedName("ISEX")
    @Expose
    private Boolean iSEX;
    @SerializedName("RV")
    @Expose
    private RV rV;

    public Integer getAEC() {
        return aEC;
    }

    public void setAEC(Integer aEC) {
        this.aEC = aEC;
    }

    public Integer getEC() {
        return eC;
    }

    public void setEC(Integer eC) {
        this.eC = eC;
    }

    public Boolean getISEX() {
        return iSEX;
    }

    public void setISEX(Boolean iSEX) {
        this.iSEX = iSEX;
    }

    public RV getRV() {
        return rV;
    }

    public void setRV(RV rV) {
        this.rV = rV;
    }
}
