package com.valmedor.rest.viewModel

import com.valmedor.askaquestion.model.QuestionDetailRequest

suspend fun ApiViewModel.fetchQuestionDetail(request: QuestionDetailRequest) {
    try {
        val resp = repository.getQuestionDetailResponse(request)
        questionDetailLiveData.value = resp
    } catch (e: Exception) {
        questionDetailLiveData.value = null
    }
}
