/*
 * Answers the token-status check for the wallet balance and expert price: expired() logs the user
 * out, and onCall() rebuilds the shared service and ApiCalls against the same base address as
 * video-call history, then sends the request in the view model's scope and posts the response to
 * walletBalanceLiveData.
 */
package com.valmedor.rest.viewModel

import androidx.lifecycle.viewModelScope

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.WalletBalanceAndExpertPriceRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

import com.valmedor.util.ScreenHelpers

import kotlinx.coroutines.launch

class WalletBalanceProceed(
    private val viewModel: ApiViewModel,
    private val request: WalletBalanceAndExpertPriceRequest
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.Companion.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofit = RetrofitFactory
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            retrofit,
            "https://streamapi.readings.example/api/",
            ApiInterface::class.java
        )
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            // request is passed through exactly as the caller built it, and nothing here checks
            // its fields.
            val response = viewModel.apiCalls.getPoojaWalletBalanceAndExpertPrice(request)
            response.toString()
            viewModel.walletBalanceLiveData.postValue(response)
        }
    }
}
