/*
 * Fetches one page of paid question sessions and posts it to the view model, or posts null when
 * the call throws.
 */
package com.valmedor.rest.viewModel

suspend fun fetchAllPaidSessions(
    viewModel: ApiViewModel,
    pageNumber: Int,
    pageSize: Int
) {
    try {
        val result = viewModel.apiCalls.getAllPaidQuestionSessionApiResponse(pageNumber, pageSize)
        viewModel.allPaidSessionsResult.postValue(result)
    } catch (e: Exception) {
        viewModel.allPaidSessionsResult.postValue(null)
    }
}
