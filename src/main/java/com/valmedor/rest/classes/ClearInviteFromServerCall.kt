/*
 * Removes the chat invite for one room, sending the reason the chat ended.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ChatEndReason

class ClearInviteFromServerCall(private val calls: ApiCalls, private val roomKey: String, private val reason: ChatEndReason) {
    suspend operator fun invoke(): BlankApiResponse = calls.api.removeChatInvite(roomKey,reason).await()
}
