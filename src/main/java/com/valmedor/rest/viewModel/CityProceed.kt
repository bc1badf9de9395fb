package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.HashUtil
import kotlinx.coroutines.launch

class CityProceed(
    private val viewModel: ApiViewModel,
    private val cityName: String,
    private val showProgress: Boolean
) : AccessTokenStatus.Proceed {

    /**
     * The repository is swapped to the main API host before the launch, so the coroutine reads it
     * from viewModel.
     */
    override fun onCall() {
        val retrofitFactory = RetrofitFactory.instance
        viewModel.apiInterface = HashUtil.createApiService(viewModel, retrofitFactory, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)

        viewModel.scope.launch {
            // showProgress is passed to getCity unchanged.
            val data = viewModel.apiCalls.getCity(cityName, showProgress)
            viewModel.cityList.postValue(data)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
