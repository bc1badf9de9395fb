/*
 * Gson-mapped reply whose RV key holds a nested Rv object of purchase flags, alongside EC, AEC and
 * ISEX. Each field has a getter and a setter. @Keep stops code shrinking from removing or renaming
 * the class, so reflective mapping still finds it.
 */
package com.valmedor.valmedor.models.UserPurchaseOffer;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetUserPurchaseResult {
    @SerializedName("RV")
    private Rv rv;

    @SerializedName("EC")
    private Integer ec;

    /**
     * Unlike the nullable fields around it, AEC is a primitive int and reads 0 when the key is
     * absent.
     */
    @SerializedName("AEC")
    private int AEC;

    @SerializedName("ISEX")
    private Boolean isex;

    public Rv getRv() {
        return rv;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }

    public Integer getEc() {
        return ec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public int getAEC() {
        return AEC;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public Boolean getIsex() {
        return isex;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

}
