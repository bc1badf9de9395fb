/*
 * Posts a chat interruption for the room named by roomKey and suspends until the blank API
 * response arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ChatInterruptionViewModel

class PostChatInterruptsChatInviteResponse(
    private val calls: ApiCalls,
    private val roomKey: String,
    private val chatInterruptionViewModel: ChatInterruptionViewModel
) {
    suspend operator fun invoke(): BlankApiResponse {
        // The room key goes first and the interruption body second, matching the parameter order
        // of the api method.
        return calls.api.postChatInterrupt(
            roomKey,
            chatInterruptionViewModel
        ).await()
    }
}
