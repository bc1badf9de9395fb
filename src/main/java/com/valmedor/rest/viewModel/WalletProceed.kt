/*
 * Fetches wallet data behind the access-token check: expired() logs the user out with the view
 * model's userId and context, and onCall() replaces the view model's apiInterface and apiCalls
 * with fresh instances before requesting the wallet in a coroutine on viewModel.scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.WalletRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

/**
 * Gets the wallet data.
 * Result is exposed via viewModel.walletResult.
 */
class WalletProceed(
    private val viewModel: ApiViewModel,
    private val walletRequest: WalletRequest
) : AccessTokenStatus.Proceed {

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofitClient = RetrofitFactory
        viewModel.apiInterface =
            ScreenHelpers.createService(viewModel, retrofitClient, "https://api.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // The request finishes after onCall returns, so walletResult is the only place the
        // response appears.
        viewModel.scope.launch {
            val result = apiCalls.wallet(walletRequest)
            viewModel.walletResult.postValue(result)
        }
    }
}
