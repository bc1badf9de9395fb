/*
 * Passes expertId and waitMinutes to the view model's current apiCalls and posts the response to
 * updateWaitTimeResult.
 */
package com.valmedor.rest.viewModel

class UpdateWaitTimeCall(
    private val viewModel: ApiViewModel,
    private val expertId: Int,
    private val waitMinutes: Int
) {
    suspend fun execute() {
        val updateTimeResponse = viewModel.apiCalls.getUpdateWaitTimeResponse(expertId, waitMinutes)
        viewModel.updateWaitTimeResult.postValue(updateTimeResponse)
    }
}
