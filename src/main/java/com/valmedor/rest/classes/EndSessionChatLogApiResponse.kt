/*
 * Ends an AI chat by sending the whole request and suspending until its ApiResponse of Int
 * arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.EndSessionApiRequest

suspend fun endSessionChatLogApiResponse(
    apiCalls: ApiCalls, endSessionApiRequest: EndSessionApiRequest
): ApiResponse<Int> = apiCalls.api.endAiChat(endSessionApiRequest).await()
