/*
 * Implements AccessTokenStatus.Proceed for a call-reading request keyed by category and spreadId:
 * expired logs the user out, and onCall rebuilds the API client and launches callReadingCall.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class CallReadingProceed(
    val viewModel: ApiViewModel,
    private val category: Int,
    private val spreadId: Int
) : AccessTokenStatus.Proceed {

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = RetrofitFactory.getInstance("https://api.readings.example/api/", viewModel.context).create(ApiInterface::class.java)
        // Assigned before launch because callReadingCall reads viewModel.apiCalls inside the
        // coroutine.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            callReadingCall(viewModel,category,spreadId)
        }
    }
}
