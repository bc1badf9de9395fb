/*
 * Fetches one page of messages for id, passing page and pageSize to the API without checking them.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.MessageViewModel

suspend fun getPsyMessagesResponse(calls: ApiCalls,id:Int,page:Int,pageSize:Int): ApiResponse<List<MessageViewModel>>{
    return calls.getApi().getPsyMessages(id,page,pageSize).await()
}
