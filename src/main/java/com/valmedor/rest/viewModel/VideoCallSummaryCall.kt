package com.valmedor.rest.viewModel

class VideoCallSummaryCall(
    private val viewModel: ApiViewModel,
    private val callSessionId: String,
    private val videoId: Int
) {
    /**
     * Repository exceptions propagate to the caller; nothing is posted on failure.
     */
    suspend fun execute() {
        val response = viewModel.apiCalls.getVideoCallSummaryApiResponse(callSessionId, videoId)
        response.toString()
        viewModel.callSummaryResult.postValue(response)
    }
}
