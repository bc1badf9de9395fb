/*
 * Holds the JSON result object that Gson fills from its AEC, EC, ISEX and RV keys, with plain
 * getters and setters and no logic. @Keep stops the shrinker from removing or renaming the class
 * and fields that Gson finds by reflection.
 */
package com.valmedor.tarot.card.reading.numerology.models.UserPurchaseOffer;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetUserPurchaseResult {

    /**
     * A primitive int, so an absent AEC key leaves 0 rather than the null that the boxed fields
     * below get.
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
    private Rv rv;

    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Rv getRv() {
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

    public void setRv(Rv rv) {
        this.rv = rv;
    }

}
