package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadEndSessionResponse(
    sessionId: Int
) {
    try {
        val res = repository.getEndSessionResponse(sessionId)
        endSessionLiveData.postValue(res)
    } catch (e: Exception) {
        // A failed request posts null, replacing whatever value was there before.
        endSessionLiveData.postValue(null)
    }
}
