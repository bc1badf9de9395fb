package com.valmedor.rest.viewModel

import com.valmedor.askaquestion.model.QuestionDetailRequest

suspend fun ApiViewModel.fetchQuestionDetail(request: QuestionDetailRequest) {
    try {
        val resp = apiCalls.getQuestionDetailResponse(request)
        questionDetailResult.postValue(resp)
    } catch (e: Exception) {
        questionDetailResult.postValue(null)
    }
}
