/*
 * Carries the user and session half of a cart request as a Gson-mapped data class, with
 * totalAmount sent under the key "total_amount" and isTest under "IsTest".
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property except isTest is nullable and defaults to null, while isTest is non-null and
 * defaults to false.
 */
data class CartGemsUserDetails (
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("ip") var ip: String? = null,
    @SerializedName("platform") var platform: Int? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("currency") var currency: Int? = null,
    @SerializedName("gUid") var gUid: String? = null,
    @SerializedName("total_amount") var totalAmount: Double? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("isNewCart") var isNewCart: Boolean? = null,
    @SerializedName("IsTest") var isTest: Boolean = false
)
