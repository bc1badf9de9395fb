/*
 * Holds one page of consumed deals with its paging counts; when a key is absent, Gson leaves the
 * zero or empty-list default.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ConsumedDealResult(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("totalPages") val totalPages: Int = 0,
    @SerializedName("items") val items: ArrayList<ConsumeItem> = ArrayList(),
    @SerializedName("totalRecords") val totalRecords: Int = 0
)
