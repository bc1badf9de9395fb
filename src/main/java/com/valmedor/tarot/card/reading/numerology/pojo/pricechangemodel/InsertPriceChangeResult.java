/*
 * Receives the result of a price-change insert call. Gson maps the JSON keys "AEC", "EC", "EM",
 * "ISEX" and "RV" onto boxed fields, so each stays null when its key is missing. The accessors
 * pass values through unchanged.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.pricechangemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertPriceChangeResult {

    @SerializedName("AEC")
    @Expose
    private Long aec;
    @SerializedName("EC")
    @Expose
    private Long ec;
    @SerializedName("EM")
    @Expose
    private String em;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    /**
     * In this type "RV" is read as a single Boolean, whereas GetPredictionResult reads the same
     * key as a list and LoginWithRefreshTokenResult reads it as an object.
     */
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public Long getAec() {
        return aec;
    }

    public void setAec(Long aec) {
        this.aec = aec;
    }

    public Long getEc() {
        return ec;
    }

    public void setEc(Long ec) {
        this.ec = ec;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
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
