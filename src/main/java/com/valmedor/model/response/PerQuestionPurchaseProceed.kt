/*
 * Submits a per-question purchase as an AccessTokenStatus.Proceed. onCall replaces the view
 * model's ApiInterface and ApiCalls with ones built for a fixed base URL, then posts the purchase
 * response to perQuestionResult from a coroutine. expired logs the user out via MainActivity.
 */
package com.valmedor.model.response

import com.valmedor.rest.viewModel.ApiViewModel

import com.valmedor.activities.MainActivity
import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class PerQuestionPurchaseProceed(private val viewModel: ApiViewModel,private val request: PaymentRequest) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val client = RetrofitFactory
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, client, "https://api.cardreader.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // request is sent exactly as given, with no validation here, so the PaymentRequest
            // must be complete before this class is constructed.
            var response = apiCalls.perQuestionPurchase(request)
            viewModel.perQuestionResult.postValue(response)
        }
    }
}
