/*
 * Gson model for a result object with the keys "AEC", "EC", "EM", "ISEX" and "RV", stored as two
 * Longs, a String and two Booleans.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertTransactionDeclinedResult {
    /**
     * Every field is boxed or a String, so each one is null when its key is missing.
     */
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
     * RV is a Boolean here, while GetLocalTimeStampResult maps a key of the same name to Long, so
     * one model cannot parse both results.
     */
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public Long getAec() {
        return aec;
    }

    public Long getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Boolean getRv() {
        return rv;
    }

    public void setAec(Long aec) {
        this.aec = aec;
    }

    public void setEc(Long ec) {
        this.ec = ec;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

}
