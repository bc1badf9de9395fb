/*
 * Requests page pageNo, holding pageSize items, for chargeType through the view model's current
 * apiCalls and posts the response to usedDealResult, so observers never receive a thrown
 * exception.
 */
package com.valmedor.rest.viewModel

class UsedDealCall(
    private val viewModel: ApiViewModel,
    private val chargeType: Int,
    private val pageNo: Int,
    private val pageSize: Int
) {
    suspend fun execute() {
        try {
            val response = viewModel.apiCalls.getUsedDealRequest(chargeType, pageNo, pageSize)
            viewModel.usedDealResult.postValue(response)
        } catch (e: Exception) {
            // Any failure is reported to observers as a null result
            viewModel.usedDealResult.postValue(null)
        }
    }
}
