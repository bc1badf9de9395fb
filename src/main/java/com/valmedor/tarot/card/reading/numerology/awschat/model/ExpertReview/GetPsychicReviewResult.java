/*
 * Holds a JSON response read by Gson: the keys AEC, EC, ISEX and RV map onto the four fields, and
 * RV is nested as its own object type.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPsychicReviewResult {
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

    /**
     * AEC is a primitive int, so a missing key leaves it at 0, while EC and ISEX are boxed and
     * stay null when absent.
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
    private RV rv;

}
