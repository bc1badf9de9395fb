/*
 * Carries the plan id, coupon code and offer parameters for applying an offer; only customAmount
 * is optional and defaults to null.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class OfferApply(
    @SerializedName("planId")
    var planId: Long,
    @SerializedName("couponCode")
    var couponCode: String,
    @SerializedName("offer_params")
    var offer_params: String,
    @SerializedName("customAmount")
    var customAmount: Double? = null
)
