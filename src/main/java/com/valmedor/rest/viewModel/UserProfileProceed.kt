/*
 * Answers the token-status check for loading the user profile: expired() logs the user out, and
 * onCall() rebuilds the shared service and ApiCalls, then fetches the profile in the view model's
 * scope, stores it and publishes it.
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

class UserProfileProceed(private val viewModel: ApiViewModel) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.Companion.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofit = RetrofitFactory
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            retrofit,
            "https://api.readings.example/api/",
            ApiInterface::class.java
        )
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            val response = viewModel.apiCalls.getUserProfile()
            response.toString()
            // Order matters for observers: saveUser has already returned by the time the new
            // profile is posted to userProfileLiveData.
            viewModel.saveUser(response)
            viewModel.userProfileLiveData.postValue(response)
        }
    }
}
