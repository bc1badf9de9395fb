/*
 * Implements AccessTokenStatus.Proceed for loading a page of questions. expired() logs the user
 * out with the view model's userId and context. onCall() rebuilds the API service and ApiCalls on
 * the view model before fetching.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.ScreenHelpers
import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class QuestionsProceed(
    val viewModel: ApiViewModel,
    val page: Int,
    val pageSize: Int
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(
            viewModel.userId,
            viewModel.context
        )
    }

    override fun onCall() {
        val retrofit = RetrofitFactory
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            RetrofitFactory.instance,
            "https://api.service.example/api/",
            ApiInterface::class.java
        )
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val it = apiCalls.getQuestions(page, pageSize)
            it.toString()
            // If several results are posted before the main thread runs, LiveData delivers only
            // the latest one to observers.
            viewModel.questionsLiveData.postValue(it)
        }
    }

}
