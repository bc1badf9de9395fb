/*
 * Fetches the EvreNor question detail for the given request by passing it to the API from calls
 * and waiting on the result with await.
 */
package com.valmedor.rest.classes

import com.valmedor.evreNor.model.EvreNorGetQuestionDetailResponse
import com.valmedor.evreNor.model.EvreNorQuestionDetailRequest

suspend fun getEvreNorQuestionDetailResponse(calls: ApiCalls,answerRequest:EvreNorQuestionDetailRequest): ApiResponse<EvreNorGetQuestionDetailResponse>{
    return calls.getApi().getEvreNorQuestionDetail(answerRequest).await()
}
