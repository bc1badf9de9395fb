/*
 * Holds one page of mall items with its paging counters.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for missing keys.
 */
data class MallItemsList(
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("pageSize")
    var pageSize: Int= 0,
    @SerializedName("totalPages")
    var totalPages: Int= 0,
    @SerializedName("items")
    var items: ArrayList<AstroMallItems> = ArrayList(),
    @SerializedName("totalRecords")
    var totalRecords: Int = 0
)
