/*
 * Gson-mapped paged reply whose paging counts are private, so outside code can reach only the
 * nullable items list.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class ChatGptApiResponse constructor(
    @SerializedName("page") private var page: Int? = null,
    @SerializedName("pageSize") private var pageSize: Int? = null,
    @SerializedName("totalPages") private var totalPages: Int? = null,
    @SerializedName("items") var items: ArrayList<Items>? = null,
    @SerializedName("totalRecords") private var totalRecords: Int? = null
)
