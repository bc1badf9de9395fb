package com.valmedor.rest.viewModel

/**
 * Fetches the customer summary for chatId into chatSummaryResult.
 */
suspend fun chatCustomerSummaryCall(viewModel: ApiViewModel, chatId : String) {
    viewModel.chatSummaryResult.postValue(viewModel.apiCalls.chatSummaryCustomer(chatId).also {
        // string form is computed but not used
        it.toString()
    })
}
