/*
 * Holds one coupon record read from JSON: its code, discount amount, flags for one-time use, caps
 * and ranges, and the plan and currency ids it applies to, with no logic of its own.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys, while kotlinx.serialization reads the property names; each
 * pair matches, so both libraries map the same JSON keys. Every property has a default, so an
 * absent key yields 0, 0.0, false or an empty string.
 */
@Serializable
data class CouponDetails(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("couponCode")
    val couponCode: String = "",

    @SerializedName("discount")
    val discount: Double = 0.0,

    @SerializedName("allowOnce")
    val allowOnce: Boolean = false,

    @SerializedName("cookieOffer")
    val cookieOffer: Boolean = false,

    @SerializedName("offerType")
    val offerType: Int = 0,

    @SerializedName("applicablePlanId")
    val applicablePlanId: Int = 0,

    @SerializedName("isUpto")
    val isUpto: Boolean = false,

    @SerializedName("uptoAmount")
    val uptoAmount: Double = 0.0,

    @SerializedName("isRange")
    val isRange: Boolean = false,

    @SerializedName("minRangeAmt")
    val minRangeAmt: Double = 0.0,

    @SerializedName("maxRangeAmt")
    val maxRangeAmt: Double = 0.0,

    @SerializedName("currencyId")
    val currencyId: Int = 0,

    @SerializedName("isWithSource")
    val isWithSource: Boolean = false,

    @SerializedName("planId")
    val planId: Int = 0,

    @SerializedName("isPlanOffer")
    val isPlanOffer: Boolean = false
)
