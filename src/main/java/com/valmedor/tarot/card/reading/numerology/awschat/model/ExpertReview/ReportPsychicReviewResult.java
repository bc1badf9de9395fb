/*
 * Matches ReportExpertReviewResult field for field, with the same four JSON keys and types, so the
 * same response parses the same way into either class.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportPsychicReviewResult {

    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    /**
     * RV is a Boolean that is null when the key is absent; unboxing it straight into a boolean
     * then throws a NullPointerException.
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

    public Integer getEc() {
        return ec;
    }

    public void setEc(Integer ec) {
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
