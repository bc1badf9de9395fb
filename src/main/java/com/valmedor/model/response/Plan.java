/*
 * Holds one plan entry parsed by Gson, mapping the JSON keys couponid, couponcode, couponvalue,
 * planValue and planUSDValue to read-only fields. It is Serializable, so it can be put into an
 * Intent or Bundle.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Plan implements Serializable {

    /**
     * Boxed types leave a field null when its key is absent from the JSON, so callers must check
     * before unboxing.
     */
    @SerializedName("couponid")
    private Integer couponId ;

    @SerializedName("couponcode")
    private String couponCode ;

    @SerializedName("couponvalue")
    private Integer couponValue ;

    @SerializedName("planValue")
    private Integer planValue ;

    @SerializedName("planUSDValue")
    private Double planUSDValue ;

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final Integer getCouponId() {
        return this.couponId;
    }

    public final Integer getCouponValue() {
        return this.couponValue;
    }

    public final Double getPlanUSDValue() {
        return this.planUSDValue;
    }

    public final Integer getPlanValue() {
        return this.planValue;
    }
}
