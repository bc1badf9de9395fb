package com.valmedor.rest.classes

import com.valmedor.model.StartSessionApiRequest

/**
 * The outer function does no work, and the request starts only when the returned lambda runs.
 */
internal suspend fun ApiCalls.startSessionChatLogApiResponse(
    startSessionApiRequest: StartSessionApiRequest
): suspend () -> ApiResponse<String> {
    // the interface call itself suspends and yields a Deferred that is then awaited
    return { getApi().startAiChat(startSessionApiRequest).await() }
}
