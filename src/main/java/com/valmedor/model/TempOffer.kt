/*
 * Holds temporary offer data read by Gson: a flag, a coupon code and a plan id, each exposed
 * through its own read-only getter.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class TempOffer(
    @SerializedName("isTempOffer")
    private val isTempOffer: Boolean,
    @SerializedName("tempOfferCouponcode")
    private val tempOfferCouponcode: String,
    @SerializedName("tempOfferPlanId")
    private val tempOfferPlanId: Long,
) {
    public fun getTempOfferCouponcode(): String {
        return tempOfferCouponcode
    }

    public fun getTempOfferPlanId(): Long {
        return tempOfferPlanId
    }

    /**
     * The getter shares the property's name, so callers test the flag with isTempOffer().
     */
    public fun isTempOffer(): Boolean {
        return isTempOffer
    }

}
