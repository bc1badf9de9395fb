/*
 * Holds the Gson-parsed response to a report call under the keys AEC, EC, ISEX and RV. Unlike
 * GetPsychicReviewResult, RV here is a plain Boolean and not a nested object.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportExpertReviewResult {
    /**
     * AEC is a primitive int and reads as 0 when its key is missing; the boxed fields stay null
     * instead, so check them before unboxing.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Boolean rv;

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
}
