/*
 * Wraps one page of gem recommendations with its page number, page size and totals. An absent
 * items key leaves the default empty list, not null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class RecommendGemsResponseModel(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("totalPages") val totalPages: Int = 0,
    @SerializedName("items") val items: ArrayList<RecommendGemsItems> = arrayListOf(),
    @SerializedName("totalRecords") val totalRecords: Int = 0
)
