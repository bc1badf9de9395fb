/*
 * Fetches one page of message summaries as a list, with no culture id, by awaiting the API call.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.MessageSummaryViewModel

suspend fun ApiCalls.getMessages(page: Int, pageSize:Int): ApiResponse<List<MessageSummaryViewModel>> {
    return api.getMessageSummaries(page, pageSize).await()
}
