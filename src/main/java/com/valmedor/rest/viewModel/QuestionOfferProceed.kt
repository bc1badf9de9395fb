/*
 * Implements AccessTokenStatus.Proceed for loading a single question offer by its Long id.
 * expired() logs the user out. onCall() replaces the view model's apiInterface and apiCalls, then
 * launches the request.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.ScreenHelpers
import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class QuestionOfferProceed(
    val viewModel: ApiViewModel,
    val offerId: Long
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
            val it = apiCalls.getQuestionOfferOptimized(offerId)
            it.toString()
            // postValue hands the result to the main thread, so observers of questionOfferLiveData
            // get it even though the coroutine may run on another thread.
            viewModel.questionOfferLiveData.postValue(it)
        }
    }
}
