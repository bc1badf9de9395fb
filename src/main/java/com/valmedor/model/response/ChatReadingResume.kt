/*
 * Fetches chat readings through ApiCalls.chatReading with page 0 and pageSize 0.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.ChatReadingResponse

internal suspend fun chatReadingResume(apiCalls: ApiCalls): ApiResponse<ChatReadingResponse?>? {
    return apiCalls.chatReading(0, 0)
}
