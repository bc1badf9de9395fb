/*
 * Request body for applying a promo code. Gson writes each property under its SerializedName key,
 * such as couponId as CouponId.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.promocode

import com.google.gson.annotations.SerializedName

data class PromoCodeRequest(
    @SerializedName("CouponId")
    val couponId: Int,

    @SerializedName("CouponCode")
    val couponCode: String,

    @SerializedName("Source")
    val source: String,
) {
    /**
     * Produces the same text a data class generates by default.
     */
    override fun toString(): String {
        return "PromoCodeRequest(couponId=$couponId, couponCode=$couponCode, source=$source)"
    }
}
