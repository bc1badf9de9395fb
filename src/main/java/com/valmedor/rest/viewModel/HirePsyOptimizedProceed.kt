/*
 * Answers the token-status check for hiring the expert with expertId: expired() logs the user out,
 * while onCall() rebuilds the view model's service and ApiCalls wrapper, then runs the hire
 * request in the view model's coroutine scope and posts its response to hirePsyOptimizedResult.
 */
package com.valmedor.rest.viewModel

import androidx.lifecycle.viewModelScope

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

import com.valmedor.util.ScreenHelpers

import kotlinx.coroutines.launch

class HirePsyOptimizedProceed(
    private val viewModel: ApiViewModel,
    private val expertId: Int
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.Companion.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofit = RetrofitFactory
        // Overwrites the view model's shared apiInterface and apiCalls, so later calls made
        // through them use this service.
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            retrofit,
            "https://api.readings.example/api/",
            ApiInterface::class.java
        )
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            val response = viewModel.apiCalls.psyHireOptimized(expertId)
            response.toString()
            viewModel.hirePsyOptimizedResult.postValue(response)
        }
    }
}
