/*
 * Carries the identifiers of a gem purchase (coupon, order, payment, cart, transaction type,
 * direct-purchase flag and user) for Gson serialization.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its property name, so renaming a property keeps its JSON key.
 */
data class GemsPurchaseRequestModel(
    @SerializedName("couponId")
    var couponId: String? = null,

    @SerializedName("orderId")
    var orderId: String? = null,

    @SerializedName("paymentId")
    var paymentId: String? = null,

    @SerializedName("cartId")
    var cartId: Int? = null,

    @SerializedName("orderTransactionType")
    var orderTransactionType: Int? = null,

    @SerializedName("directPurchase")
    var directPurchase: Boolean? = null,

    @SerializedName("userId")
    var userId: Int? = null
)
