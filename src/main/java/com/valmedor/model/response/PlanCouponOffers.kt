/*
 * Pairs saleOnwards with the coupon details of a plan offer.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class PlanCouponOffers(
    @SerializedName("saleOnwards") val saleOnwards: Int? = null,
    @SerializedName("couponDetail") val couponDetail: CouponDetails? = CouponDetails(),
)
