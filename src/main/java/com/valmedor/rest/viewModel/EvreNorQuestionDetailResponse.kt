/*
 * Fetches EvreNor question detail for a possibly null request and posts the result to
 * evreNorResult, or posts null when the call throws.
 */
package com.valmedor.rest.viewModel

import com.valmedor.evreNor.model.EvreNorQuestionDetailRequest

suspend fun evreNorQuestionDetailResponse(
    apiViewModel: ApiViewModel,
    questionDetailRequest: EvreNorQuestionDetailRequest?
) {
    try {
        val evreNorResponse = apiViewModel.apiCalls.getEvreNorQuestionDetailResponse(questionDetailRequest)
        apiViewModel.evreNorResult.postValue(evreNorResponse)

    } catch (ex: Exception) {
        apiViewModel.evreNorResult.postValue(null)
    }
}
