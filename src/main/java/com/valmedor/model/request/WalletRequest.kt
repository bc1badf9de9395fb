/*
 * Collects the inputs for a wallet request, covering platform, gateway type, country, currency,
 * discount, coupon, plan, user and expert; Gson writes each property under its annotated key.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null except IncludeCustomPlan (default true) and utmSource, which are
 * non-null; expertRate is written under the key expertcharges.
 */
data class WalletRequest(
    @SerializedName("platForm")
    var platForm: Int? = null,
    @SerializedName("paymentGateWayType")
    var paymentGateWayType: Int? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("currencyId")
    var currencyId: Int? = null,
    @SerializedName("discount")
    var discount: Int? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null,
    @SerializedName("planId")
    var planId: Int? = null,
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("expertcharges")
    var expertRate: Double? = null,
    @SerializedName("expertId")
    var expertId: Int? = null,
    @SerializedName("IncludeCustomPlan")
    var IncludeCustomPlan: Boolean = true,
    @SerializedName("utm_source")
    var utmSource: String = ""
)
