/*
 * Fetches the summary for callSessionId and role through the view model's current apiCalls,
 * posting it to callSummaryResult.
 */
package com.valmedor.rest.viewModel

class VideoCallSummaryCall(
    private val viewModel: ApiViewModel,
    private val callSessionId: String,
    private val role: Int
) {
    suspend fun execute() {
        val response = viewModel.apiCalls.getVideoCallSummaryApiResponse(callSessionId, role)
        response.toString()
        viewModel.callSummaryResult.postValue(response)
    }
}
