/*
 * Maps the nested result's AEC, EC, EM, ISEX and RV keys through Gson onto boxed fields and a
 * String, with plain final accessors and no checks. Any key missing from the JSON leaves its field
 * null, so a caller that unboxes getAec, getEc, getIsex or getRv needs a null check first.
 */
package com.valmedor.tarot.card.reading.numerology.models.emailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VerifyEmailAccountResult {

    @SerializedName("AEC")
    @Expose
    private Integer aec;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    /**
     * The one String field; it is null both when the key is absent and when the JSON value is
     * null.
     */
    @SerializedName("EM")
    @Expose
    private String em;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public final Integer getAec() {
        return aec;
    }

    public final Integer getEc() {
        return ec;
    }

    public final String getEm() {
        return em;
    }

    public final Boolean getIsex() {
        return isex;
    }

    public final Boolean getRv() {
        return rv;
    }

    public final void setAec(Integer aec) {
        this.aec = aec;
    }

    public final void setEc(Integer ec) {
        this.ec = ec;
    }

    public final void setEm(String em) {
        this.em = em;
    }

    public final void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public final void setRv(Boolean rv) {
        this.rv = rv;
    }

}
