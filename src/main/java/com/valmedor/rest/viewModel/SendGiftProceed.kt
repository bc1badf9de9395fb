/*
 * Submits a gift request as an AccessTokenStatus.Proceed with two outcomes. expired logs the view
 * model's user out. onCall rebuilds the Retrofit service against the stream API base URL, installs
 * it on the view model and sends the request in the view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class SendGiftProceed(val viewModel: ApiViewModel, val request: SendGiftRequestModel) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = RetrofitFactory.instance.createService(
            viewModel,
            "https://streamapi.example/api/",
            ApiInterface::class.java
        )
        // The new ApiCalls is stored on the view model, so the ApiViewModel extension fetchers
        // that read viewModel.apiCalls also use this service afterwards.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.sendGiftRequest(request)
            response.toString()
            // postValue is used because this runs inside a coroutine.
            viewModel.sendGiftLiveData.postValue(response)
        }
    }

}
