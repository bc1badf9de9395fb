/*
 * Handles logout as an AccessTokenStatus.Proceed. expired sends the user to MainActivity.logOut.
 * onCall rebuilds the view model's ApiInterface and ApiCalls, then posts the logout call's
 * response to logoutResult from a coroutine.
 */
package com.valmedor.model.response

import com.valmedor.rest.viewModel.ApiViewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class LogoutProceed(private val viewModel: ApiViewModel) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val client = RetrofitFactory
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, client, "https://api.cardreader.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // onCall returns before the request completes, so callers must observe logoutResult rather
        // than expect a result on return.
        viewModel.scope.launch {
            var response = apiCalls.logout()
            viewModel.logoutResult.postValue(response)
        }
    }
}
