/*
 * Fetches one page of free question sessions and posts it to the view model, or posts null when
 * the call throws.
 */
package com.valmedor.rest.viewModel

suspend fun fetchAllFreeSessions(
    viewModel: ApiViewModel,
    pageNumber: Int,
    pageSize: Int
) {
    try {
        val result = viewModel.apiCalls.getAllFreeQuestionSessionApiResponse(pageNumber, pageSize)
        viewModel.allFreeSessionsResult.postValue(result)
    } catch (e: Exception) {
        viewModel.allFreeSessionsResult.postValue(null)
    }
}
