/*
 * Gson fills these four fields from the short JSON keys AEC, EC, ISEX and RV. The accessors are
 * named after those keys rather than after the Java fields, so getAEC returns apiErrorCode and
 * isISEX returns isSex.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse;

import com.google.gson.annotations.SerializedName;

public class CreateOfferResult {

    @SerializedName("AEC")
    private int apiErrorCode;

    @SerializedName("EC")
    private int errorCode;

    @SerializedName("ISEX")
    private boolean isSex;

    @SerializedName("RV")
    private RV rv;

    public int getAEC() {
        return apiErrorCode;
    }

    public int getEC() {
        return errorCode;
    }

    public RV getRV() {
        return rv;
    }

    public boolean isISEX() {
        return isSex;
    }

    public void setAEC(int apiErrorCode) {
        this.apiErrorCode = apiErrorCode;
    }

    public void setEC(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setISEX(boolean sex) {
        isSex = sex;
    }

    public void setRV(RV rv) {
        this.rv = rv;
    }
}
