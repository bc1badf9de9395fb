package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

/**
 * Session answer of the ask-a-question start call; PriveRaActivity reads only the chat session id.
 */
data class ChatNowResponse(
        @SerializedName("chatSessionId")
        private var chatSessionId: Int? = null
) {
    fun getChatSessionId(): Int? = chatSessionId
}
