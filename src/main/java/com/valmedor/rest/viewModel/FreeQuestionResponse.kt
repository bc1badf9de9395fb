/*
 * Fetches the free-question response for a question number into freeQuestionResult, posting null
 * whenever the call throws.
 */
package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadFreeQuestionResponse(
    question: Int
) {
    try {
        freeQuestionResult.postValue(apiCalls.getFreeQuestionResponse(question))
    } catch (e: Exception) {
        e.message
        this.javaClass
        freeQuestionResult.postValue(null)
    }
}
