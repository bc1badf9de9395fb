package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadFreeQuestionResponse(
    question: Int
) {
    try {
        val res = repository.getFreeQuestionResponse(question)
        freeQuestionLiveData.postValue(res)
    } catch (e: Exception) {
        e.message
        this.javaClass
        // A failure posts null, and observers read it as a failed request.
        freeQuestionLiveData.postValue(null)
    }
}
