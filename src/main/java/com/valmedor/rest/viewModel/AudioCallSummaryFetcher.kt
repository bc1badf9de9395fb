/*
 * Posts one audio call's summary to callSummaryResult through whichever repository
 * viewModel.apiCalls currently holds.
 */
package com.valmedor.rest.viewModel

suspend fun fetchAudioCallSummary(viewModel: ApiViewModel, channelId: String, audioCallId: Int) {
    viewModel.callSummaryResult.postValue(
        viewModel.apiCalls.getAudioCallSummaryApiResponse(channelId, audioCallId)
    )
}
