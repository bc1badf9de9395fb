/*
 * Receives a response keyed EC, RV, AEC and ISEX, with RV deserialized by Gson into the nested RV
 * type instead of a scalar value.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.statusexp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCurrentMetricsResult {
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("RV")
    @Expose
    private RV rv;
    /**
     * Primitive int, so a missing AEC key becomes 0 while the boxed fields stay null. getRv() can
     * return null when RV is absent or is JSON null.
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

    public RV getRv() {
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

    public void setRv(RV rv) {
        this.rv = rv;
    }

}
