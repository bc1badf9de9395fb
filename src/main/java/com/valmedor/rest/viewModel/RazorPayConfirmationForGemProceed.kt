/*
 * Confirms a RazorPay payment for gems by order id. expired logs the user out. onCall builds a
 * service against the gems API base URL and stores it and a new ApiCalls on the view model. It
 * then posts the confirmation reply into paymentConfirmationResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch
import com.valmedor.util.ScreenHelpers

class RazorPayConfirmationForGemProceed(
    val viewModel: ApiViewModel,
    val orderId: String
) : AccessTokenStatus.Proceed {
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }

    override fun onCall() {
        val apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://mgems.service.example/api/", ApiInterface::class.java)
        viewModel.apiInterface = apiInterface
        val apiCalls = ApiCalls(apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // Uses the local apiCalls, so a later reassignment of viewModel.apiCalls does not
            // change this request.
            val response = apiCalls.confirmRazorPayPaymentForGem(orderId)
            viewModel.paymentConfirmationResult.postValue(response)
        }
    }
}
