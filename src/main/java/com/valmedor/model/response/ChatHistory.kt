/*
 * Fetches chat history by handing safeApiCall a history block for page 0 and page size 0, along
 * with a fixed error message.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.ChatViewModel

internal suspend fun chatHistory(apiCalls: ApiCalls): List<ChatViewModel?>? {
    return apiCalls.safeApiCall(chatHistoryBlock(apiCalls, 0, 0), "Error while fetching chat history")
}
