package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadEndSessionResponse(
    sessionId: Int
) {
    try {
        val res = apiCalls.getEndSessionApiResponse(sessionId)
        endSessionResult.postValue(res)
    } catch (e: Exception) {
        // A failed request posts null, replacing whatever value was there before.
        endSessionResult.postValue(null)
    }
}
