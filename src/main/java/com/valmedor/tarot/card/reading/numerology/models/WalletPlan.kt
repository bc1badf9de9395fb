/*
 * Holds one wallet plan as Gson reads it from JSON: charges in two currencies, discount, cashback,
 * coupon, range and cap values, and a selection flag kept alongside them.
 */
package com.valmedor.tarot.card.reading.numerology.models

import com.google.gson.annotations.SerializedName

data class WalletPlan(
    @SerializedName("id") var id: Int,
    @SerializedName("usdCharge") var usdCharge: Double,
    @SerializedName("inrCharge") var inrCharge: Double,
    @SerializedName("discount") var discount: Double,
    @SerializedName("cashback") var cashback: Double,
    @SerializedName("cashbackAmount") var cashbackAmount: Double,
    @SerializedName("gstVal") var gstVal: Int,
    @SerializedName("currencyId") var currencyId: Int,
    @SerializedName("offerType") var offerType: Int,
    @SerializedName("planType") var planType: Int,
    @SerializedName("code") var code: String? = null,
    @SerializedName("currency_symbole") var currencySymbole: String? = null,
    @SerializedName("currencyISO") var currencyISO: String? = null,
    @SerializedName("couponId") var couponId: Int,
    @SerializedName("couponCode") var couponCode: String? = null,
    @SerializedName("planOrder") var planOrder: Int,
    @SerializedName("planId") var planId: Int,
    @SerializedName("dealId") var dealId: Int,
    @SerializedName("planName") var planName: String? = null,
    @SerializedName("isUpto") var isUpto: Boolean,
    @SerializedName("uptoAmount") var uptoAmount: Int? = null,
    @SerializedName("isRange") var isRange: Boolean,
    @SerializedName("minRangeAmt") var minRangeAmt: Int,
    @SerializedName("maxRangeAmt") var maxRangeAmt: Int,
    @SerializedName("discountedAmount") var discountedAmount: Int,
    @SerializedName("maxUptoAmount") var maxUptoAmount: Int,
    @SerializedName("badge") var badge: Int,
    var isSelected: Boolean
)
