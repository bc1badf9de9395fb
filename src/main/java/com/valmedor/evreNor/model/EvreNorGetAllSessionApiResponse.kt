package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

/**
 * One page of sessions; items starts empty rather than null when the key is missing.
 */
data class EvreNorGetAllSessionApiResponse(
    @SerializedName("page") var page: Int? = null,
    @SerializedName("pageSize") var pageSize: Int? = null,
    @SerializedName("totalPages") var totalPages: Int? = null,
    @SerializedName("items") var items: ArrayList<EvreNorSessionItems> = arrayListOf(),
    @SerializedName("totalRecords") var totalRecords: Int? = null
)
