package com.valmedor.rest.viewModel

class UpdateWaitTimeCall(
    private val viewModel: ApiViewModel,
    private val scheduledPoojaId: Int,
    private val userWaitTime: Int
) {
    suspend fun execute() {
        // Exceptions from the repository propagate to the caller; nothing is posted.
        val updateTimeResponse = viewModel.apiCalls.getUpdateWaitTimeResponse(scheduledPoojaId, userWaitTime)
        viewModel.updateWaitTimeResult.postValue(updateTimeResponse)
    }
}
