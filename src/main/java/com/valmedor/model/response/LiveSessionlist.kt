/*
 * Carries the paging counters and the records for one page.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * If the JSON has no items key, items stays an empty list, not null.
 */
data class LiveSessionlist(

    @SerializedName("page")
	val page: Int? = null,

    @SerializedName("pageSize")
	val pageSize: Int? = null,

    @SerializedName("totalPages")
	val totalPages: Int? = null,

    @SerializedName("items")
	val items: ArrayList<LiveSessionItems> = arrayListOf(),

    @SerializedName("totalRecords")
	val totalRecords: Int? = null
)
