/*
 * Builds a chat-completion request body that Gson writes under each SerializedName key; every
 * property has a default and is mutable, so a caller can pass only messages and adjust the rest.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ChatGptCompletionRequest(
    @SerializedName("model") var model: String = "gpt-3.5-turbo",
    @SerializedName("messages") var messages: ArrayList<MessagesRequest> = arrayListOf(),
    @SerializedName("temperature") var temperature: Double = 0.7,
    @SerializedName("max_tokens") var maxTokens: Int = 1500,
    @SerializedName("frequency_penalty") var frequencyPenalty: Double = 0.7,
    @SerializedName("presence_penalty") var presencePenalty: Int = 0,
    @SerializedName("top_p") var topP: Int = 0,
)
