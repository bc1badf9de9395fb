/*
 * Implements AccessTokenStatus.Proceed for loading one page of offers for a question. expired()
 * logs the user out. onCall() rebuilds the service, stores a new ApiCalls on the view model and
 * fetches the page in its scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.ScreenHelpers
import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class QuestionOffersProceed(
    val viewModel: ApiViewModel,
    val questionId: Int,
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
            // questionId, page and pageSize are passed through as given. Each call posts only its
            // own page result and does not append to earlier ones.
            val it = apiCalls.getQuestionOffersOptimized(questionId, page, pageSize)
            it.toString()
            viewModel.questionOffersLiveData.postValue(it)
        }
    }
}
