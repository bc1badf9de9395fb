/*
 * Returns a lambda that starts a chat in the room named by roomKey, posts startChatCreator and
 * awaits the reply.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.response.StartChatCreatorResponse

internal suspend fun ApiCalls.startChatInviteResponse(
    roomKey: String,
    startChatCreator: StartChatCreator
): suspend () -> ApiResponse<StartChatCreatorResponse> {
    return { getApi().startChat(roomKey, startChatCreator).await() }
}
