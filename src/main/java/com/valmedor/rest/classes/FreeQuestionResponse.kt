/*
 * Requests a free answer with no arguments and suspends until the wrapped answer arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.garlanix.model.GarlaNixChatGptApiResponse

suspend fun freeQuestionResponse(apiCalls: ApiCalls): ApiResponse<GarlaNixChatGptApiResponse> =
    apiCalls.api.getGarlaNixAnswer().await()
