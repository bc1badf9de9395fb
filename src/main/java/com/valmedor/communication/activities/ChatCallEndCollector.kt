/*
 * Handles the end-chat request's states and, once it succeeds, chains a second request for the
 * chat summary. An error at this first step hides the progress view, logs the status code and
 * returns to the main screen; loading is ignored. On success a new flow emits LOADING, performs a
 * summary call on the IO dispatcher and emits SUCCESS or ERROR. ChatEndResponseCollector consumes
 * those states.
 */
package com.valmedor.communication.activities

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

class ChatCallEndCollector(activity: ChatAiActivity, chatId: String):FlowCollector<ReqResponse<Any?>> {
    private val activity: ChatAiActivity
    private val chatId : String
    init {
        this.activity = activity
        this.chatId = chatId
    }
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
            // collect suspends this emit until the second flow completes, so the two requests
            // always run in order.
            // Second step: the chat summary (ChatViewModel) of the ended chat.
            flow<ReqResponse<Any?>> {
                emit(ReqResponse.LOADING)
                try {
                    val api = RetrofitFactory.createRetrofit(
                        activity,
                        "https://api.app-backend.example/api/"
                    ).create(ApiInterface::class.java)
                    // execute() blocks the calling thread, which is why this flow is moved to
                    // Dispatchers.IO below.
                    val response = api.getCustomerChatSummary(chatId).execute()
                    val summary = response.body()?.getResult()
                    // A successful HTTP response with a null result is still treated as an error,
                    // carrying the HTTP message and code.
                    if (response.isSuccessful && summary != null) {
                        emit(ReqResponse.SUCCESS(summary))
                    } else {
                        emit(ReqResponse.ERROR(response.message(), response.code()))
                    }
                } catch (e: Exception) {
                    // Any exception from building the client or running the call becomes an ERROR
                    // with status code 0, and an empty message when the exception has none.
                    emit(ReqResponse.ERROR(e.message ?: "", 0))
                }
            }.flowOn(Dispatchers.IO).collect(ChatEndResponseCollector(activity))

        }
    }
}
