/*
 * Plan list result: PlansManager reads AEC as an error code, with 0 meaning success, and RV as the
 * list of keyed plan groups it turns into its map.
 */
package com.valmedor.tarot.card.reading.numerology.paymentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllReportPlanResult {
    /**
     * Primitive int, so a response without AEC deserializes to 0 and is handled as success.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("EC")
    @Expose
    private int ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private List<Rv> rv;

    public int getAEC() {
        return AEC;
    }

    public int getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public List<Rv> getRv() {
        return rv;
    }

    public void setAEC(int aEC) {
        this.AEC = aEC;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(List<Rv> rv) {
        this.rv = rv;
    }
}
