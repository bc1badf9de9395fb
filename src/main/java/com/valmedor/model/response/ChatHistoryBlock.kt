package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.ChatViewModel

/**
 * Nothing is sent until the returned lambda runs; page and pageSize are captured.
 */
internal fun chatHistoryBlock(apiCalls: ApiCalls, page: Int, pageSize: Int): suspend () -> ApiResponse<List<ChatViewModel?>?> {
    return {
        ApiCalls.getApi(apiCalls).chatHistory(page, pageSize).await()
    }
}
