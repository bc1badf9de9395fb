/*
 * Has the same paging shape as CallSummary, but items is a var holding Items, so it can be swapped
 * after parsing.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("items") var items: List<Items>,
    @SerializedName("totalRecords") val totalRecords: Int
)
