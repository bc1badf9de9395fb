package com.valmedor.rest.viewModel

import com.valmedor.model.request.StartChatCreator

/**
 * Requests start-chat data for psychicId and stores the response in startChatResult.
 */
suspend fun getStartChatData(viewModel: ApiViewModel, psychicId: String, params: StartChatCreator) {
    viewModel.startChatResult.value =
        viewModel.apiCalls.getStartChatApi(psychicId, params).also {
            // string form is computed but not used
            it.toString()
        }
}
