/*
 * Ends a question session by its id and suspends until the call's result arrives.
 */
package com.valmedor.rest.classes

suspend fun endSessionResponse(
    apiCalls: ApiCalls,
    sessionId: Int
) = apiCalls.api.endQuestionSession(sessionId).await()
