/*
 * Holds one page of chat reading items with its paging counters, as read by Gson.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key items fills listChatReadingItem, and the other fields keep their key names.
 */
data class ChatReading(
    @SerializedName("page") val page : Int,
    @SerializedName("pageSize") val pageSize : Int,
    @SerializedName("totalPages") val totalPages : Int,
    @SerializedName("items") val listChatReadingItem : List<ChatReadingItem>,
    @SerializedName("totalRecords") val totalRecords : Int
)
