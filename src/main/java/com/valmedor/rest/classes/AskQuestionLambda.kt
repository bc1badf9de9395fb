/*
 * Wraps the parameterless question request as a suspend callable that returns the awaited
 * ChatGptApiResponse inside ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.askaquestion.model.ChatGptApiResponse

internal class AskQuestionLambda(
        private val calls: ApiCalls
    ) {
        suspend operator fun invoke(): ApiResponse<ChatGptApiResponse> =
            calls.api.askQuestion().await()
    }
