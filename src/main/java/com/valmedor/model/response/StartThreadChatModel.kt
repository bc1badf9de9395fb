/*
 * Gson maps a response onto these read-only vals; only chatId and threadId are public. Its
 * timestamps are Int, whereas StartChatCreatorResponse stores the same keys as Long.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class StartThreadChatModel(
    @SerializedName("beginTimeStamp") private val beginTimeStamp: Int,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("ept") private val ept: Int,
    @SerializedName("freeMin") private val freeMin: Int,
    @SerializedName("inviteCreated") private val inviteCreated: Boolean,
    @SerializedName("inviteTimeStamp") private val inviteTimeStamp: Int,
    @SerializedName("moduleOfferId") private val moduleOfferId: Int,
    @SerializedName("threadId") val threadId: String
)
