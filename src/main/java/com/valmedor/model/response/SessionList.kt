/*
 * One page of VideoCallHistoryItems read from JSON; only totalPages and items are public, and
 * items starts as an empty ArrayList.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class SessionList(
    @SerializedName("page") private var page: Int? = null,
    @SerializedName("pageSize") private var pageSize: Int? = null,
    @SerializedName("totalPages") var totalPages: Int? = null,
    @SerializedName("items") var items: ArrayList<VideoCallHistoryItems> = ArrayList(),
    @SerializedName("totalRecords") private var totalRecords: Int? = null
)
