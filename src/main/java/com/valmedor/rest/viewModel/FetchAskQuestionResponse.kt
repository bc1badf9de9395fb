/*
 * Fetches the ask-question response for one question id and posts it to the view model, or posts
 * null when the call throws.
 */
package com.valmedor.rest.viewModel

suspend fun fetchAskQuestionResponse(viewModel: ApiViewModel, questionId: Int) {
    try {
        val result = viewModel.apiCalls.getAskQuestionResponse(questionId)
        viewModel.askQuestionResult.postValue(result)
    } catch (e: Exception) {
        // The message is read but not used
        e.message
        viewModel.askQuestionResult.postValue(null)
    }
}
