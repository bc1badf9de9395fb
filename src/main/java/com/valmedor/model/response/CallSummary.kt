/*
 * Holds one page of call readings with its paging counts. The JSON key "items" fills
 * listCallReadingItem.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallSummary(
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("items") val listCallReadingItem: List<CallReadingItem>,
    @SerializedName("totalRecords") val totalRecords: Int
)
