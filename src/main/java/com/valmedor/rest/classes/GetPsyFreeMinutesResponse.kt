/*
 * Fetches a single integer for id through getPsyFreeMinutes and waits with await.
 */
package com.valmedor.rest.classes

suspend fun getPsyFreeMinutesResponse(calls: ApiCalls,id:Int): ApiResponse<Int>{
    return calls.getApi().getPsyFreeMinutes(id).await()
}
