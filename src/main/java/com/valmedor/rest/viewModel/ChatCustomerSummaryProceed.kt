/*
 * Implements AccessTokenStatus.Proceed for fetching a chat summary by chatId: expired logs the
 * user out, and onCall rebuilds the shared API client and launches chatCustomerSummaryCall in the
 * view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class ChatCustomerSummaryProceed(val viewModel: ApiViewModel, private val chatId : String): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        // Overwrites the view model's apiInterface on every onCall, so whichever Proceed ran last
        // decides the client the view model holds.
        viewModel.apiInterface = RetrofitFactory.getInstance("https://api.readings.example/api/", viewModel.context).create(ApiInterface::class.java)
        // Set before launch because chatCustomerSummaryCall reads viewModel.apiCalls.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            chatCustomerSummaryCall(viewModel, chatId)
        }
    }
}
