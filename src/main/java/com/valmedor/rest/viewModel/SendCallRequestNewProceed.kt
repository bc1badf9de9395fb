/*
 * Sends a call request. expired logs the user out. onCall rebuilds the view model's service and
 * ApiCalls, then, in the view model's scope, sends callRequest through sendCallsNew and posts the
 * reply to callNowResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.CallRequestModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch
import com.valmedor.util.ScreenHelpers

class SendCallRequestNewProceed(
    val viewModel: ApiViewModel,
    val callRequest: CallRequestModel
):AccessTokenStatus.Proceed {
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }

    override fun onCall() {
        val apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.service.example/api/", ApiInterface::class.java)
        viewModel.apiInterface = apiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // launch returns at once, so the reply arrives later through callNowResult and not as a
        // result of onCall.
        viewModel.scope.launch {
            val response = apiCalls.sendCallsNew(callRequest)
            viewModel.callNowResult.postValue(response)
        }
    }
}
