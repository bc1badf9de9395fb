/*
 * Sends an email reply for the given replyId as an AccessTokenStatus.Proceed callback. expired()
 * logs the user out without sending; onCall() installs a fresh API client on the shared
 * ApiViewModel, then calls replyEmails in the view model's scope and hands the result to
 * replyResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.EmailReplyEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class PostReplyProceed(private val viewModel: ApiViewModel, private val replyId: Long, private val reply: EmailReplyEditorViewModel): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.backend.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        // Stored before the coroutine starts, so the view model already holds this ApiCalls when
        // the request runs.
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.replyEmails(replyId, reply)
            response.toString()
            viewModel.replyResult.postValue(response)
        }
    }

}
