package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

/**
 * One page of question entries; every field is nullable because Gson leaves missing keys null.
 */
data class EvreNorChatGptApiResponse(
    @SerializedName("page") var page: Int? = null,
    @SerializedName("pageSize") var pageSize: Int? = null,
    @SerializedName("totalPages") var totalPages: Int? = null,
    @SerializedName("items") var items: ArrayList<Items>? = null,
    @SerializedName("totalRecords") var totalRecords: Int? = null
)
