/*
 * Gson model for one page of a puja list, with paging counters, a cdnImgUrl string and that page's
 * GetPujaList items.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Absent keys fall back to zero, an empty string or an empty list.
 */
data class GetPujaDetailListResponseModel(
    @SerializedName("cdnImgUrl")
    val cdnImgUrl: String = "",
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("totalPages")
    val totalPages: Int = 0,
    @SerializedName("items")
    val items: ArrayList<GetPujaList> = ArrayList(),
    @SerializedName("totalRecords")
    val totalRecords: Int = 0
)
