/*
 * Fetches the summary for a chat room and end reason, suspending at await() for the ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ChatEndReason
import com.valmedor.model.response.ChatViewModel

suspend fun ApiCalls.summaryPsyResponse(roomKey: String, chatEndReason: ChatEndReason): ApiResponse<ChatViewModel> {
    return api.getChatEndSummary(roomKey, chatEndReason).await()
}
