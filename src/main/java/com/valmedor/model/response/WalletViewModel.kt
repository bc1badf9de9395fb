/*
 * Carries a wallet response as one data class: balances, the last transaction, recharge plans,
 * coupon and offer details, order history and free-session flags, with field names that
 * kotlinx.serialization and Gson both map.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only fields with defaults can be left out when constructing or decoding; couponDetail,
 * offeredPlan and planCouponOffers are vars, so they can be replaced after creation.
 */
@Serializable
data class WalletViewModel(
    val balance: Float,
    val actualBalance: Float,
    val cashBackBalance: Float,
    val lastTransactedAmount: Float,
    val lastTransactionTimestamp: Long? = null,
    val rechargePlans: List<PlanViewModel>? = null,
    val offerType: Int,
    val couponId: Int,
    @SerializedName("couponDetail") var couponDetail: CouponDetail ?= CouponDetail(),
    @SerializedName("offeredPlan") var offeredPlan: OfferedPlan ?= OfferedPlan(),
    val firstOrderDate: Long?,
    val lastOrderDate: Long?,
    val orderTillDate: Int?,
    val cummulativePurchases: Double?,
    val usdToInrRate: Double?,
    val first_sale_params: String?,
    val last_sale_params: String?,
    val isSessionTaken: Boolean? = false,
    val isFirstSessionOverriden: Boolean? = false,
    val lastFreeSessionDate: Long? = 0,
    var planCouponOffers: ArrayList<PlanCouponOffers> = ArrayList(),
    val referredBy: Int?,
)
