package com.valmedor.rest.viewModel

/**
 * Posts the paid-question response for questionId, or null when the fetch throws any Exception.
 */
internal suspend fun ApiViewModel.loadPaidQuestionResponse(questionId: Int) {
    try {
        val data = apiCalls.getPaidQuestionResponse(questionId)
        paidQuestionResult.postValue(data)
    } catch (ex: Exception) {
        paidQuestionResult.postValue(null)
    }
}
