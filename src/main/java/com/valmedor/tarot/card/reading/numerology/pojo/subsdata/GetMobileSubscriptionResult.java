/*
 * Holds a result block that Gson decodes from the keys EC, ISEX, RV and AEC. All four fields carry
 * @Expose, so they are kept even by a Gson instance built to skip fields without that annotation.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMobileSubscriptionResult {

    /**
     * Boxed types stay null for missing keys, so unboxing getEC or getaEC into an int throws
     * NullPointerException in that case.
     */
    @SerializedName("EC")
    @Expose
    private Integer eC;
    @SerializedName("ISEX")
    @Expose
    private Boolean iSEX;
    @SerializedName("RV")
    @Expose
    private RV rV;
    @SerializedName("AEC")
    @Expose
    private Integer aEC;

    public Integer getEC() {
        return eC;
    }

    public Boolean getISEX() {
        return iSEX;
    }

    public RV getRV() {
        return rV;
    }

    public Integer getaEC() {
        return aEC;
    }

    public void setEC(Integer eC) {
        this.eC = eC;
    }

    public void setISEX(Boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRV(RV rV) {
        this.rV = rV;
    }

    public void setaEC(Integer aEC) {
        this.aEC = aEC;
    }
}
