/*
 * Consumes the chat-summary request's states. An error hides the progress view, logs and goes back
 * to the main screen, and loading is ignored. A successful summary starts a customer offer data
 * load whose DownloadCallback carries that summary response.
 */
package com.valmedor.communication.activities

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import kotlinx.coroutines.flow.FlowCollector

class ChatEndResponseCollector(activity: ChatAiActivity): FlowCollector<ReqResponse<Any?>> {
    private val activity = activity
    override suspend fun emit(value: ReqResponse<Any?>) {
        if (value is ReqResponse.ERROR) {
            activity.hideProgress()
            AppController.getInstance().getLogger()
                .writeLog(ChatAiActivity.Companion.LOG_TAG!!,
                    "Response code is: " + value.statusCode)
            activity.openMainActivity()
            return
        }
        if (value == ReqResponse.LOADING) {  //=====do nothing
            return
        }
        if (value is ReqResponse.SUCCESS) {
            val response = value
            activity.aiChatViewModel.customerOfferLoader.getCustomerOfferData(
                DownloadCallback(activity, response, 2))
        }
    }
}
