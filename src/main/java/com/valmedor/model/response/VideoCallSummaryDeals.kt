/*
 * Gson-mapped deal record with integer dealid and min and Double disc and amount, all defaulting
 * to null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class VideoCallSummaryDeals(
    @SerializedName("dealid")
    val dealid: Int? = null,
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("disc")
    val disc: Double? = null,
    @SerializedName("amount")
    val amount: Double? = null
)
