/*
 * Wraps a question request for one stored session id as a suspend callable that returns the
 * awaited ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.askaquestion.model.ChatGptApiResponse

internal class AskQuestionSessionLambda(
    private val calls: ApiCalls,
    private val sessionId: Int
) {
    suspend operator fun invoke(): ApiResponse<ChatGptApiResponse> =
        calls.api.askQuestionSession(sessionId).await()
}
