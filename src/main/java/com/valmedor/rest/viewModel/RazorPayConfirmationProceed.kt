/*
 * Confirms a RazorPay payment by order id against the main API base URL, and logs the user out
 * instead when the token has expired. The reply goes to paymentConfirmationResult, the same field
 * the gem confirmation fills, so observers cannot tell the two apart by field alone.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch
import com.valmedor.util.ScreenHelpers

class RazorPayConfirmationProceed(
    val viewModel: ApiViewModel,
    val orderId: String
) : AccessTokenStatus.Proceed {
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }

    override fun onCall() {
        val apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.service.example/api/", ApiInterface::class.java)
        viewModel.apiInterface = apiInterface
        // Reads the field just set, so the two assignments must stay in this order.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.confirmRazorPayPayment(orderId)
            viewModel.paymentConfirmationResult.postValue(response)
        }
    }
}
