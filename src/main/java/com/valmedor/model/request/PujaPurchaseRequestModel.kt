/*
 * Purchase payload keyed by a required cart id, with fixed JSON key names set through Gson
 * annotations.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only cartId has no default; the other fields start as null, and directPurchave starts as false
 * and maps to the JSON key DirectPurchase.
 */
data class PujaPurchaseRequestModel (

    @SerializedName("cartId") val cartId : Int,
    @SerializedName("couponId") val couponId : String? = null,
    @SerializedName("orderId") val orderId : String? = null,
    @SerializedName("orderTransactionType") val orderTransactionType : Int? = null,
    @SerializedName("paymentId") val paymentId : Int? = null,
    @SerializedName("DirectPurchase") val directPurchave : Boolean = false
)
