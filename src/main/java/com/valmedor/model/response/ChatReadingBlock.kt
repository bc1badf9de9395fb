/*
 * Builds a suspend lambda that requests chat readings for the given page and pageSize; the call
 * runs and is awaited only when invoked.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.ChatReadingResponse

internal fun chatReadingBlock(apiCalls: ApiCalls, page: Int, pageSize: Int): suspend () -> ApiResponse<ChatReadingResponse?> {
    return {
        apiCalls.getApi().chatReading(page, pageSize).await()
    }
}
