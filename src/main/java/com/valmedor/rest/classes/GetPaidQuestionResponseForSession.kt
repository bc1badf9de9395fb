/*
 * Fetches the paid question for one sessionId and waits with await for its ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.evreNor.model.EvreNorChatGptApiResponse

suspend fun getPaidQuestionResponseForSession(calls: ApiCalls,sessionId:Int): ApiResponse<EvreNorChatGptApiResponse>{
    return calls.getApi().getPaidQuestionForSession(sessionId).await()
}
