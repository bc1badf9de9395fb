/*
 * Gson model that reads "EC" and "RV" as boxed Long and "ISEX" as a boxed Boolean. Each field is
 * null when its key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLocalTimeStampResult {
    @SerializedName("EC")
    @Expose
    private Long eC;
    /**
     * Because the getter returns a Boolean, if (getISEX()) throws NullPointerException when the
     * key was missing, while Boolean.TRUE.equals(getISEX()) is simply false.
     */
    @SerializedName("ISEX")
    @Expose
    private Boolean iSEX;
    @SerializedName("RV")
    @Expose
    private Long rV;

    public Long getEC() {
        return eC;
    }

    public Boolean getISEX() {
        return iSEX;
    }

    public Long getRV() {
        return rV;
    }

    public void setEC(Long eC) {
        this.eC = eC;
    }

    public void setISEX(Boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRV(Long rV) {
        this.rV = rV;
    }

}
