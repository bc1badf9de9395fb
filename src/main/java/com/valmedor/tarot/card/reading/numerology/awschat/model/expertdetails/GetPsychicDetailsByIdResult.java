/*
 * Holds the result object that Gson parses under either wrapper key of
 * GetPsychicDetailsByIdResultMain, with fields keyed AEC, EC, RV and ISEX.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPsychicDetailsByIdResult {

    /**
     * Primitive int, so it reads as 0 when the key is missing, while the boxed EC and ISEX read as
     * null; only the boxed ones can show absence.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;


    @SerializedName("EC")
    @Expose
    private Integer ec;

    @SerializedName("RV")
    @Expose
    private Rv rv;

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

    public Rv getRv() {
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

    public void setRv(Rv rv) {
        this.rv = rv;
    }
}
