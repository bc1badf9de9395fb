/*
 * Implements the AccessTokenStatus.Proceed callbacks for fetching referral transaction history.
 * onCall rebuilds the view model's Retrofit service on the main API host and stores it and a fresh
 * ApiCalls on the view model. It then fetches the history in the view model's scope and posts it
 * to referralHistoryResult, while expired logs out viewModel.userId.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ReferralTransactionsHistoryProceed(private val viewModel: ApiViewModel) : AccessTokenStatus.Proceed {
    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance,
            "https://api.readings.example/api/",ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val referralSettings = apiCalls.getReferralTransactionsHistory()
            viewModel.referralHistoryResult.postValue(referralSettings)
        }
    }

    // Access token expired: log the user out
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
