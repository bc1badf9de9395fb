/*
 * Holds a cart response that Gson decodes from JSON, and each @SerializedName key matches its
 * property name. Every property has a default, so Kotlin emits a no-argument constructor. Keys
 * missing from the payload leave their fields null, or leave the item list empty.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so instances compare by reference and get no
 * generated copy. The gross, discount, tax, net and shipping amounts are stored separately, and
 * nothing here computes one from another.
 */
class CreateGemsCartResponseModel(
    @SerializedName("planId")
    var planId: Int? = null,
    @SerializedName("cdnImgUrl")
    var cdnImgUrl: String? = null,
    @SerializedName("cartId")
    var cartId: Int? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("cartItemQueryModel")
    var cartItemQueryModel: MutableList<CartItemQueryModel> = arrayListOf(),
    @SerializedName("grossAmount")
    var grossAmount: Double? = null,
    @SerializedName("discountAmount")
    var discountAmount: Double? = null,
    @SerializedName("taxAmount")
    var taxAmount: Double? = null,
    @SerializedName("netAmount")
    var netAmount: Double? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("transactionId")
    var transactionId: Int? = null,
    @SerializedName("paymentId")
    var paymentId: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("shippingCharges")
    var shippingCharges: Double? = null,
    @SerializedName("estDelHour")
    var estDelHour: Int? = null
)
