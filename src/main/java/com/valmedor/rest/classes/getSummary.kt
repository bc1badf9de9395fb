/*
 * Awaits the api summary request for one chat id, wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.ChatReadingItem

suspend fun ApiCalls.getSummary(chatId: String): ApiResponse<ChatReadingItem> =
    api.fetchChatSummary(chatId).await()
