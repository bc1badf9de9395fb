/*
 * Holds the nested payment-update result that Gson fills from the keys AEC, EC, ISEX and RV. It
 * has plain getters and setters and no logic.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.updatepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAndroidIosPaymentIntentResult {

    /**
     * A primitive int, so a missing key reads as 0. The other three fields are boxed and come back
     * null when their key is missing, so callers must check them before unboxing.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Boolean getRv() {
        return rv;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

}
