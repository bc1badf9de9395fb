package com.valmedor.rest.viewModel

class UpdateWaitTimeCall(
    private val viewModel: ApiViewModel,
    private val firstInt: Int,
    private val secondInt: Int
) {
    suspend fun execute() {
        // Exceptions from the repository propagate to the caller; nothing is posted.
        val updateTimeResponse = viewModel.apiCalls.getUpdateWaitTimeResponse(firstInt, secondInt)
        viewModel.updateWaitTimeResult.postValue(updateTimeResponse)
    }
}
