/*
 * Coupon model that carries both Gson @SerializedName keys and the kotlinx.serialization
 * @Serializable marker.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * Every field is a nullable var with a null default, so an empty object is valid.
 */
@Serializable
data class CouponDetail(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null,
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("allowOnce")
    var allowOnce: Boolean? = null
) {
    /**
     * Sets allowOnce to false in place, replacing true or null alike.
     */
    fun resetAllowOnce() {
        this.allowOnce = false
    }
}
