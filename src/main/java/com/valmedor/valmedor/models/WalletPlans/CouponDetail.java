/*
 * Maps a coupon object, such as the one under WalletViewModel's CouponDetail key, onto private
 * fields. No accessors are declared, so the values can be read only reflectively, for example by
 * Gson itself.
 */
package com.valmedor.valmedor.models.WalletPlans;

import com.google.gson.annotations.SerializedName;

public class CouponDetail {

    /**
     * Every field here uses a wrapper type, so a key absent from the JSON stays null instead of 0
     * or false. Readers must check for null before unboxing.
     */
    @SerializedName("Id")
    private Integer id;

    @SerializedName("OfferType")
    private Integer offerType;

    @SerializedName("AllowOnce")
    private Boolean allowOnce;

    @SerializedName("ApplicablePlanId")
    private Integer applicablePlanId;

    @SerializedName("IsWithSource")
    private Boolean isWithSource;

    @SerializedName("CookieOffer")
    private Boolean cookieOffer;

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("UptoAmount")
    private Integer uptoAmount;

    @SerializedName("Discount")
    private Integer discount;

    @SerializedName("IsUpto")
    private Boolean isUpto;

    @SerializedName("MinRangeAmt")
    private Integer minRangeAmt;

    @SerializedName("MaxRangeAmt")
    private Integer maxRangeAmt;

    @SerializedName("IsRange")
    private Boolean isRange;

    @SerializedName("CurrencyId")
    private Integer currencyId;

    @SerializedName("IsPlanOffer")
    private Boolean isPlanOffer;

    @SerializedName("PlanId")
    private Integer planId;

}
