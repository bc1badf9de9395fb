/*
 * Suspends until the chat-invite logout call returns its blank response.
 */
package com.valmedor.rest.classes

class LogoutChatInviteResponse(private val calls: ApiCalls) {
    suspend operator fun invoke(): BlankApiResponse {
        return calls.api.logoutChatInvite().await()
    }
}
