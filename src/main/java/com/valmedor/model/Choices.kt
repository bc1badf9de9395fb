/*
 * Wraps one reply choice; message defaults to an empty MessageChatGptResponse, while index and
 * finish reason stay private.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class Choices(
    @SerializedName("index") private var index: Int? = null,
    @SerializedName("message") var message: MessageChatGptResponse? = MessageChatGptResponse(),
    @SerializedName("finish_reason") private var finishReason: String? = null
)
