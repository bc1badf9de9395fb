/*
 * Gson model that maps seven lowercase JSON keys, "au", "ca", "de", "fr", "in", "uk" and "us",
 * onto one Long field each, with a plain getter and setter per field and no other logic.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdNoOffCountryModel {
    /**
     * Each field is a boxed Long, so a key missing from the JSON leaves it null. Unboxing a getter
     * result into a long without a null check then throws NullPointerException.
     */
    @SerializedName("au")
    @Expose
    private Long au;
    @SerializedName("ca")
    @Expose
    private Long ca;
    @SerializedName("de")
    @Expose
    private Long de;
    @SerializedName("fr")
    @Expose
    private Long fr;
    @SerializedName("in")
    @Expose
    private Long in;
    @SerializedName("uk")
    @Expose
    private Long uk;
    @SerializedName("us")
    @Expose
    private Long us;

    /**
     * Getters return the stored value unchanged, including null.
     */
    public Long getAu() {
        return au;
    }

    public Long getCa() {
        return ca;
    }

    public Long getDe() {
        return de;
    }

    public Long getFr() {
        return fr;
    }

    public Long getIn() {
        return in;
    }

    public Long getUk() {
        return uk;
    }

    public Long getUs() {
        return us;
    }

    public void setAu(Long au) {
        this.au = au;
    }

    public void setCa(Long ca) {
        this.ca = ca;
    }

    public void setDe(Long de) {
        this.de = de;
    }

    public void setFr(Long fr) {
        this.fr = fr;
    }

    public void setIn(Long in) {
        this.in = in;
    }

    public void setUk(Long uk) {
        this.uk = uk;
    }

    public void setUs(Long us) {
        this.us = us;
    }

}
