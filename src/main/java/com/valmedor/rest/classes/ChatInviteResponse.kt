/*
 * Invoking this suspend function passes the stored id to calls.api.chatInvite and returns the
 * awaited BlankApiResponse.
 */
package com.valmedor.rest.classes

class ChatInviteResponse(
    private val calls: ApiCalls,
    private val id: Int,
) : suspend () -> BlankApiResponse {
    override suspend fun invoke(): BlankApiResponse {
        return calls.api.chatInvite(id).await()
    }
}
