/*
 * Builds a suspend lambda that fetches the customer's chat summary for a chat id, which may be
 * null, and awaits the result.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.ChatViewModel

internal fun chatSummaryCustomerBlock(apiCalls: ApiCalls, chatId: String?): suspend () -> ApiResponse<ChatViewModel> {
    return {
        apiCalls.getApi().chatSummaryCustomer(chatId).await()
    }
}
