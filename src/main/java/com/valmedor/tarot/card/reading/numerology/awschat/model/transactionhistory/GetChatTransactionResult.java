/*
 * Receives a response keyed EC, RV, AEC, ISEX and EM, with RV read into the nested RV type and EM
 * left untyped.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.transactionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChatTransactionResult {
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("RV")
    @Expose
    private RV rv;
    /**
     * Boxed here, so a missing AEC stays null rather than 0. Unboxing getAec() into an int without
     * a check throws NullPointerException.
     */
    @SerializedName("AEC")
    @Expose
    private Integer aec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: an object becomes a Map,
     * an array a List, a number a Double and text a String, and JSON null stays null.
     */
    @SerializedName("EM")
    @Expose
    private Object em;

    public Integer getAec() {
        return aec;
    }

    public Integer getEc() {
        return ec;
    }

    public Object getEm() {
        return em;
    }

    public Boolean getIsex() {
        return isex;
    }

    public RV getRv() {
        return rv;
    }

    public void setAec(Integer aec) {
        this.aec = aec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setEm(Object em) {
        this.em = em;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(RV rv) {
        this.rv = rv;
    }

}
