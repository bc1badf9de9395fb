/*
 * Fetches one pageSize batch of questions for a category and passes it straight to
 * questionOptimizedLiveData, with nothing stored locally. expired() logs the user out. onCall()
 * rebuilds the service and ApiCalls, stores them on the view model, and launches the request in
 * its scope. A null result is posted as is.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class GetQuestionsOptimizedProceed(
    val viewModel: ApiViewModel,
    val categoryId: Int,
    val pageSize: Int
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            RetrofitFactory,
            "https://api.example/api/",
            ApiInterface::class.java
        ) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val result = apiCalls.getQuestionsOptimized(categoryId , pageSize)
            viewModel.questionOptimizedLiveData.postValue(result)
        }
    }

}
