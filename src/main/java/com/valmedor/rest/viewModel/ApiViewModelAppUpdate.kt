/*
 * Posts an AppUpdateRequest for the shared ApiViewModel when onCall is invoked, and logs the user
 * out when expired is invoked. onCall installs a new service and ApiCalls on the view model before
 * launching. The result arrives later on appUpdateLiveData.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.AppUpdateRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelAppUpdate(private val viewModel: ApiViewModel, val request: AppUpdateRequest)
    : AccessTokenStatus.Proceed {


    override fun onCall() {
        // The as cast throws ClassCastException if createService returns an object that does not
        // implement ApiInterface.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // The reply is posted unchanged, so observers of appUpdateLiveData receive exactly
            // what appUpdate returned.
            viewModel.appUpdateLiveData.postValue(apiCalls.appUpdate(request))
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context )
    }

}
