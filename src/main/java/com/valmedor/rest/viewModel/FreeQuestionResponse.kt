package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadFreeQuestionResponse(
    question: Int
) {
    try {
        val res = apiCalls.getFreeQuestionResponse(question)
        freeQuestionResult.postValue(res)
    } catch (e: Exception) {
        e.message
        this.javaClass
        // A failure posts null, and observers read it as a failed request.
        freeQuestionResult.postValue(null)
    }
}
