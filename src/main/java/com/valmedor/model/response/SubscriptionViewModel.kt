/*
 * Describes one entry of the subscriptions list that Gson reads into SubscriptionListModel.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only lastCardNo and gatewayMethod are nullable; with no parameter defaults there is no
 * no-argument constructor, so Gson allocates the object without running Kotlin's constructor.
 */
data class SubscriptionViewModel(
    @SerializedName("createdOn"      ) val createdOn      : Long,
    @SerializedName("gatewayType"    ) val gatewayType    : Int,
    @SerializedName("lastCardNo"     ) val lastCardNo     : String?,
    @SerializedName("lastPaymentDate") val lastPaymentDate: Long,
    @SerializedName("paymentGatewayId") val paymentGatewayId: Int,
    @SerializedName("subscription"   ) val subscription   : String,
    @SerializedName("subscriptionStatus") val subscriptionStatus: Int,
    @SerializedName("gatewayMethod"  ) val gatewayMethod  : String?,
    @SerializedName("statusText"   ) val statusText   : String

)
