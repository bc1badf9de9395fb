/*
 * Maps one chat message read by Gson, with long and short JSON key sets held as separate
 * properties.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class MessageViewModel(
    @SerializedName("from")
    val from: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("timestamp")
    private val timestamp: Long?,
    @SerializedName("isSeen")
    private val isSeen: Boolean,
    @SerializedName("seenTimestamp")
    private val seenTimestamp: Long?,
    @SerializedName("cntnt")
    var cntnt: String,
    @SerializedName("tm")
    var tm: Long?,
    @SerializedName("isn")
    private var isn: Boolean,
    @SerializedName("stm")
    private var stm: Long?
)
