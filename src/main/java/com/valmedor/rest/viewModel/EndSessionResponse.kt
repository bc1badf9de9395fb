/*
 * Fetches the end-session response for a session id into endSessionResult, posting null on any
 * exception.
 */
package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadEndSessionResponse(
    sessionId: Int
) {
    try {
        endSessionResult.postValue(apiCalls.getEndSessionApiResponse(sessionId))
    } catch (e: Exception) {
        endSessionResult.postValue(null)
    }
}
