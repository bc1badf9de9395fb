/*
 * Sends the email editor's content through the API, or logs the user out when the token has
 * expired. onCall builds a new service and ApiCalls and stores both on the shared ApiViewModel. It
 * then sends the emails on viewModel.scope and posts the result to emailResult. expired only calls
 * MainActivity.logOut with the view model's user id and context.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.EmailEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class SendEmailsProceed ( private val viewModel: ApiViewModel, private val emailEditor: EmailEditorViewModel) :
    AccessTokenStatus.Proceed {

    override fun expired() {
        MainActivity.logOut(viewModel.userId,viewModel.context)
    }

    override fun onCall() {
        // Rebuilt on each call; the coroutine uses the instance built here.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.service.example/api/", ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        // Stored so that SignupCall and the audio call classes find it set, because they read
        // viewModel.apiCalls and never build one.
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            val result = apiCalls.sendEmails(emailEditor)
            result.toString()
            viewModel.emailResult.postValue(result)
        }
    }
}
