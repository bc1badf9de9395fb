package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.ChatReadingResponse

/**
 * Nothing is sent until the returned lambda runs; page and pageSize are captured.
 */
internal fun chatReadingBlock(apiCalls: ApiCalls, page: Int, pageSize: Int): suspend () -> ApiResponse<ChatReadingResponse?> {
    return {
        ApiCalls.getApi(apiCalls).chatReading(page, pageSize).await()
    }
}
