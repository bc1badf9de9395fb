/*
 * Gson target for a coupon applied to a user: the code, discount, amount limits, linked offer and
 * plan, and flags that mark plan offers, ranges, sources and up-to caps.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ApplyCouponForUserResponse {

    @SerializedName("ccode")
    var couponCode: String? = null

    @SerializedName("disc")
    var discount: Int? = null

    @SerializedName("maxamt")
    var maximumAmount: Double? = null

    @SerializedName("minamt")
    var minimumAmount: Double? = null

    @SerializedName("ofrid")
    var offerID: Int? = null

    @SerializedName("plnid")
    var planID: Int? = null

    @SerializedName("uptamt")
    var upToAmount: Double? = null

    /**
     * These flags fall back to false when their keys are absent, while the other fields stay null.
     */
    @SerializedName("isplnofr")
    var isPlanOffer: Boolean = false

    @SerializedName("isrng")
    var isRange: Boolean = false

    @SerializedName("issrc")
    var isSource: Boolean = false

    @SerializedName("isupto")
    var isUpTo: Boolean = false

}
