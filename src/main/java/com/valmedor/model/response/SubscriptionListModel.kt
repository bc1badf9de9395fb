/*
 * Pairs a customer id with its subscriptions; the JSON key "subscriptions" fills
 * subscriptionViewModel, which stays an empty list when the key is absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class SubscriptionListModel(
    @SerializedName("razorPayCustomerId") val razorPayCustomerId :String? = null,
    @SerializedName("subscriptions") val subscriptionViewModel :ArrayList<SubscriptionViewModel> = arrayListOf()
)
