/*
 * Receives a response whose EC, RV, AEC and ISEX keys Gson copies into the matching fields, with
 * RV read as a Boolean here.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.setreview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetCustomerSatisfactionStatusResult {
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("RV")
    @Expose
    private Boolean rv;
    /**
     * Declared as a primitive int, so an absent AEC key reads as 0, whereas absent EC, RV or ISEX
     * stay null and must be checked before unboxing.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;

    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Boolean getRv() {
        return rv;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

}
