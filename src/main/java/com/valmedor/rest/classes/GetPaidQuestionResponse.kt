/*
 * Fetches the paid question without any parameters and waits with await.
 */
package com.valmedor.rest.classes

import com.valmedor.evreNor.model.EvreNorChatGptApiResponse

suspend fun getPaidQuestionResponse(calls: ApiCalls): ApiResponse<EvreNorChatGptApiResponse>{
    return calls.getApi().getPaidQuestion().await()
}
