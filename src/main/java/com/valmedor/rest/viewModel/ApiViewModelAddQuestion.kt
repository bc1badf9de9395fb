/*
 * Sends an AskQuestionRequest for the shared ApiViewModel through the AccessTokenStatus.Proceed
 * callbacks. onCall replaces the view model's apiInterface and apiCalls with new ones, then posts
 * addQuestion's result to questionLiveData. expired logs the user out with the view model's userId
 * and context.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.AskQuestionRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelAddQuestion(private val viewModel: ApiViewModel, val request:AskQuestionRequest)
    : AccessTokenStatus.Proceed {


    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // postValue, unlike setValue, may be called from a background thread, and LiveData
            // delivers the value to observers on the main thread.
            viewModel.questionLiveData.postValue(apiCalls.addQuestion(request))
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context )
    }

}
