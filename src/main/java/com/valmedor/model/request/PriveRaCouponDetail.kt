/*
 * Describes a coupon by id, code, offer hash and charge amount, each nullable and defaulting to
 * null.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization ignores Gson's SerializedName, so it writes the id as "id", while Gson
 * writes it as "couponId".
 */
@Serializable
data class PriveRaCouponDetail(
    @SerializedName("couponId")
    var id: Int? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null,
    @SerializedName("offerHash")
    var offerHash: String? = null,
    @SerializedName("chargeAmount")
    var chargeAmount: Float? = null,
)
