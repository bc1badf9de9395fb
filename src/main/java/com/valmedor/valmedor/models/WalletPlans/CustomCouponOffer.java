/*
 * Maps the object under WalletViewModel's CustomCouponOffer key. It declares the same sixteen JSON
 * keys and types as CouponDetail, so one payload shape fills either class. The fields are private
 * and have no accessors, so they can be read only by reflection.
 */
package com.valmedor.valmedor.models.WalletPlans;

import com.google.gson.annotations.SerializedName;

public class CustomCouponOffer {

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

    /**
     * CouponCode is the only String. Every other field is a nullable Integer or Boolean that stays
     * null when its key is missing.
     */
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
