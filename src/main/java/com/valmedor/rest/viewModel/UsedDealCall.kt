package com.valmedor.rest.viewModel

class UsedDealCall(
    private val viewModel: ApiViewModel,
    private val firstInt: Int,
    private val secondInt: Int,
    private val thirdInt: Int
) {
    /**
     * execute() never rethrows an Exception, so observers must treat a null value as failure.
     */
    suspend fun execute() {
        try {
            val response = viewModel.apiCalls.getUsedDealRequest(firstInt, secondInt, thirdInt)
            viewModel.usedDealResult.postValue(response)
        } catch (e: Exception) {
            // Any failure is reported to observers as a null result
            viewModel.usedDealResult.postValue(null)
        }
    }
}
