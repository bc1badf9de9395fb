/*
 * Requests one page of unused deals for dealId and posts it to unusedDealResult, or posts null on
 * any exception.
 */
package com.valmedor.rest.viewModel

suspend fun ApiViewModel.getUnusedDealResponse(dealId: Int, pageIndex: Int, pageSize: Int) {
    try{
        val response = apiCalls.getUnusedDealRequest(dealId, pageIndex, pageSize)
        this.unusedDealResult.postValue(response)
    } catch (e: Exception) {
        this.unusedDealResult.postValue(null)
    }
}
