/*
 * Gson model of one paged batch of email reading items.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class EmailReading(
    @SerializedName("page")
    private val page: Int,

    @SerializedName("pageSize")
    private val pageSize: Int,

    @SerializedName("totalPages")
    private val totalPages: Int,

    @SerializedName("items")
    val listEmailReadingItem: MutableList<EmailReadingItems>,

    @SerializedName("totalRecords")
    private val totalRecords: Int
)
