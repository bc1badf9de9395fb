package com.valmedor.rest.viewModel

suspend fun fetchAskQuestionResponse(viewModel: ApiViewModel, questionId: Int) {
    try {
        val result = viewModel.repository.getAskQuestionResponse(questionId)
        viewModel.chatGptResponseLiveData.postValue(result)
    } catch (e: Exception) {
        // The message is read but not used
        e.message
        // A failure posts null so observers still see that the request ended.
        viewModel.chatGptResponseLiveData.postValue(null)
    }
}
