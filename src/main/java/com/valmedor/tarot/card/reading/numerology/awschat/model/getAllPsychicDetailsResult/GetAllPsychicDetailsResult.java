/*
 * Holds the top-level fields of the parsed response, which Gson fills from the JSON keys EC, RV,
 * AEC and ISEX; GetAllPsychicDetailsResultMain reaches this object through its
 * GetAllPsychicDetailsResult key.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllPsychicDetailsResult {

    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("RV")
    @Expose
    private Rv rv;
    /**
     * Primitive, so an absent or null AEC leaves it at 0, while the boxed fields stay null in that
     * case.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;

    public Integer getEc() {
        return ec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public Rv getRv() {
        return rv;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }

    public int getAEC() {
        return AEC;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public Boolean getIsex() {
        return isex;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

}
