/*
 * Receives a chat-completion reply parsed by Gson; only choices is public, so callers reach the
 * generated text through each Choices message.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ChatGptCompletionResponse(
    @SerializedName("id") private var id: String? = null,
    @SerializedName("object") private var objectt: String? = null,
    @SerializedName("created") private var created: Long? = null,
    @SerializedName("model") private var model: String? = null,
    @SerializedName("choices") var choices: ArrayList<Choices> = arrayListOf(),
    @SerializedName("usage") private var usage: Usage? = Usage()
)
