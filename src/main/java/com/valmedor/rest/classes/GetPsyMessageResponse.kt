/*
 * Fetches one MessageViewModel by id and waits with await; the id here is a Long.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.MessageViewModel

suspend fun getPsyMessageResponse(calls: ApiCalls,id:Long): ApiResponse<MessageViewModel>{
    return calls.getApi().getPsyMessage(id).await()
}
