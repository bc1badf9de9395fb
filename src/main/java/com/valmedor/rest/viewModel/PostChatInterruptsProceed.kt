/*
 * Posts a chat interruption for one chat as an AccessTokenStatus.Proceed callback: expired() logs
 * out the view model's user, and onCall() builds the API client, stores it on the shared
 * ApiViewModel and publishes the server response to chatInterruptResult from a coroutine in the
 * view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ChatInterruptionViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class PostChatInterruptsProceed(private val viewModel: ApiViewModel, private val chatId: String, private val interruption: ChatInterruptionViewModel): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        // Each call replaces the view model's service and ApiCalls, so code that later reads
        // viewModel.apiCalls uses this instance.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.backend.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.postChatInterrupts(chatId, interruption)
            viewModel.chatInterruptResult.postValue(response)
        }
    }

}
