/*
 * Holds a JSON list object for refunds via Gson: its entries plus has_more, total_count and url.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * data expects JSON strings, so entries sent as objects make Gson fail.
 */
data class Refunds(
    @SerializedName("object") private var objectTypeForRefund: Any? = null,
    @SerializedName("data") private var data: ArrayList<String> = arrayListOf(),
    @SerializedName("has_more") private var hasMore: Boolean? = null,
    @SerializedName("total_count") private var totalCount: Int? = null,
    @SerializedName("url") private var url: Any? = null
)
