/*
 * Works like the argument-free answer call, but asks for the answer of one session by id.
 */
package com.valmedor.rest.classes

import com.valmedor.garlanix.model.GarlaNixChatGptApiResponse

suspend fun freeQuestionResponseForSession(
    apiCalls: ApiCalls,
    sessionId: Int
): ApiResponse<GarlaNixChatGptApiResponse> =
    apiCalls.api.getGarlaNixAnswerForSession(sessionId).await()
