/*
 * Holds one page of audio call history sessions from JSON, with paging counts beside the items.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * When the items key is absent, items stays an empty list rather than null.
 */
data class AudioCallHistorySessionList(
	@SerializedName("page") private val page: Int? = null,
	@SerializedName("pageSize") private val pageSize: Int? = null,
	@SerializedName("totalPages") val totalPages: Int? = null,
	@SerializedName("items") val items: ArrayList<AudioCallHistoryItems> = arrayListOf(),
	@SerializedName("totalRecords") private val totalRecords: Int? = null
)
