/*
 * Looks up cities matching a name once the access token check passes and posts them to cityList;
 * expired logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class CityProceed(
    private val viewModel: ApiViewModel,
    private val cityName: String,
    private val showProgress: Boolean
) : AccessTokenStatus.Proceed {

    /**
     * The repository is swapped to the main API host before the launch, and the coroutine uses the
     * instance built here.
     */
    override fun onCall() {
        val retrofitFactory = RetrofitFactory.instance
        // The local apiInterface is kept so the ApiCalls below is built from this exact instance
        // rather than by rereading the shared field.
        val apiInterface = ScreenHelpers.createService(viewModel, retrofitFactory, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        viewModel.apiInterface = apiInterface
        val apiCalls = ApiCalls(apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            // showProgress is only passed through to getCity; this class does not use it
            // otherwise.
            val data = apiCalls.getCity(cityName, showProgress)
            viewModel.cityList.postValue(data)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
