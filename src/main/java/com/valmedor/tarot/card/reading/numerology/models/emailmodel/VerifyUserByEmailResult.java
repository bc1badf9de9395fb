package com.valmedor.tarot.card.reading.numerology.models.emailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Maps the nested result's AEC, EC, EM, ISEX and RV keys through Gson onto the same boxed types as
 * VerifyEmailAccountResult, with plain accessors and no checks. Unlike that class, this one is not
 * final. Any absent key leaves its field null, so unboxing a getter needs a null check.
 */
public class VerifyUserByEmailResult {

    @SerializedName("AEC")
    @Expose
    private Integer aec;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("EM")
    @Expose
    private String em;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public Integer getAec() {
        return aec;
    }

    public Integer getEc() {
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

    public void setAec(Integer aec) {
        this.aec = aec;
    }

    public void setEc(Integer ec) {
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
