/*
 * Requests the end-of-session chat log for the given request and posts it to
 * endSessionChatLogResult, posting null when the call throws.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.EndSessionApiRequest

internal suspend fun ApiViewModel.loadEndSessionChatLog(
    endSessionApiRequest: EndSessionApiRequest
) {
    try {
        val res  = apiCalls.getEndSessionChatLogApiResponse(endSessionApiRequest)
        endSessionChatLogResult.postValue(res)
    } catch (e: Exception) {
        e.message
        this.javaClass
        endSessionChatLogResult.postValue(null)
    }
}
