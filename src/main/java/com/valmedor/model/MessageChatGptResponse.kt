/*
 * Gson maps the JSON keys role and content here; either may be null.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class MessageChatGptResponse(
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("content")
    val content: String? = null,
)
