/*
 * Sends an OTP request for the given SendOtpRequestModel once the access token allows it, and logs
 * out otherwise. Each onCall replaces the view model's service and ApiCalls. The later call
 * classes reuse these stored instances. The request runs in viewModel.scope and its result goes to
 * sendOtpResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.SendOtpRequestModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class SendOtpProceed ( private val viewModel: ApiViewModel, private val otpRequest: SendOtpRequestModel) :
    AccessTokenStatus.Proceed {

    override fun expired() {
        MainActivity.logOut(viewModel.userId,viewModel.context)
    }

    override fun onCall() {
        // Rebuilt on each call; the coroutine uses the instance built here.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.service.example/api/", ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            val result = apiCalls.sendOtpRequests(otpRequest)
            result.toString()
            // This is the only output of the request. Nothing is returned to the code that called
            // onCall.
            viewModel.sendOtpResult.postValue(result)
        }
    }
}
