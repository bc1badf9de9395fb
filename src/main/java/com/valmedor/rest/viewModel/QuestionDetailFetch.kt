/*
 * Fetches a question's detail and posts it to questionDetailResult, or posts null when the call
 * throws.
 */
package com.valmedor.rest.viewModel

import com.valmedor.askaquestion.model.QuestionDetailRequest

suspend fun ApiViewModel.fetchQuestionDetail(request: QuestionDetailRequest) {
    try {
        questionDetailResult.postValue(apiCalls.getQuestionDetailResponse(request))
    } catch (e: Exception) {
        questionDetailResult.postValue(null)
    }
}
