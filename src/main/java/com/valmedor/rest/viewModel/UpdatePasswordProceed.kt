/*
 * Changes the user's password once the access-token check allows it: expired() logs the user out,
 * and onCall() builds a fresh ApiInterface, wraps it in ApiCalls, stores both on the shared
 * ApiViewModel, then sends the request from a coroutine in viewModel.scope and posts the result to
 * passwordUpdateResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.PasswordEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class UpdatePasswordProceed(
    private val viewModel: ApiViewModel,
    private val passwordEditor: PasswordEditorViewModel
) : AccessTokenStatus.Proceed {
    override fun expired() {
        // Access token is expired
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofitClient = RetrofitFactory

        // Overwrites the view model's shared service, so later users of viewModel.apiCalls, such
        // as updateTokens, get this client.
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            retrofitClient,
            "https://api.app.example/api/",
            ApiInterface::class.java
        ) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val result = apiCalls.updatePassword(passwordEditor)
            viewModel.passwordUpdateResult.postValue(result)
        }
    }
}
