/*
 * Pairs a required coupon code with a source, both written by Gson under lowercase keys.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class ApplyOfferUser(
    @SerializedName("couponCode")
    var couponCode: String,
    @SerializedName("source")
    var Source: String,
)
