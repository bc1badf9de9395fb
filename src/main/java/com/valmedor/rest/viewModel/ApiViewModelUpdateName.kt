/*
 * Changes the display name as an AccessTokenStatus.Proceed callback: expired() logs the user out,
 * and onCall() rebuilds the shared client for the card-reading API and sends the name update
 * inside viewModelScope.
 */
package com.valmedor.rest.viewModel

import androidx.lifecycle.viewModelScope

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.DisplayNameEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import services.ApiServiceBuilder
import kotlinx.coroutines.launch

class ApiViewModelUpdateName(
    private val viewModel: ApiViewModel,
    private val displayNameModel: DisplayNameEditorViewModel?
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ApiServiceBuilder.buildService(viewModel, RetrofitFactory.instance, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            // A null displayNameModel is passed to updateName unchanged.
            val response = viewModel.apiCalls.updateName(displayNameModel)
            // profileUpdateResult also receives FCM token updates from updateFcmTokenCall, so
            // observers must tell the two kinds of response apart.
            viewModel.profileUpdateResult.postValue(response)
        }
    }


}
