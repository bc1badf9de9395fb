/*
 * Fetches one page of messages for a culture id through the API and awaits the response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.MessagesResponse

suspend fun ApiCalls.getMessagesOptimized(page: Int, pageSize:Int,cultureId: Int): ApiResponse<MessagesResponse> {
    return api.getMessages(page, pageSize,cultureId).await()
}
