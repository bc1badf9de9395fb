/*
 * Builds a suspend lambda that requests one page of chat history, passing page and pageSize
 * through unchanged, and awaits the wrapped response.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.ChatViewModel

internal fun chatHistoryBlock(apiCalls: ApiCalls, page: Int, pageSize: Int): suspend () -> ApiResponse<List<ChatViewModel?>?> {
    return {
        apiCalls.getApi().chatHistory(page, pageSize).await()
    }
}
