/*
 * Sends a chat invite for roomKey through the API and awaits an untyped BlankApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ChatInviteCreatorViewModel

suspend fun ApiCalls.sendChatInviteChatInviteResponse(roomKey: String, chatInviteCreatorViewModel: ChatInviteCreatorViewModel):BlankApiResponse =
    getApi().sendChatInvite(roomKey, chatInviteCreatorViewModel).await()
