package com.valmedor.rest.viewModel

/**
 * Arguments go to the repository unchanged; any failure posts null.
 */
suspend fun ApiViewModel.getUnusedDealResponse(dealId: Int, pageIndex: Int, pageSize: Int) {
    try{
        val response = repository.getUnusedDealRequest(dealId, pageIndex, pageSize)
        this.unusedDealLiveData.value = response
    } catch (e: Exception) {
        this.unusedDealLiveData.value = null
    }
}
