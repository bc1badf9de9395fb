/*
 * Fetches one page of call readings as a suspend function; page and pageSize are fixed at
 * construction, so another page needs a new instance.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.CallReadingResponse

class CallReadingLambda(
    private val calls: ApiCalls,
    private val page: Int,
    private val pageSize: Int
) : suspend () -> ApiResponse<CallReadingResponse> {

    override suspend fun invoke(): ApiResponse<CallReadingResponse> {
        return calls.api.callReading(page, pageSize).await()
    }
}
