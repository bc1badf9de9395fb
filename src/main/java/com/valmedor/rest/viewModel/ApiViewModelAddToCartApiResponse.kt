/*
 * Submits an AddToCartRequest for the shared ApiViewModel and publishes the reply on cartLiveData.
 * Unlike the other calls here, it builds its service against the store host. It also overwrites
 * the view model's apiInterface and apiCalls, so later users of those fields reach that host until
 * another callback replaces them.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelAddToCartApiResponse(private val viewModel: ApiViewModel, val request: AddToCartRequest)
    : AccessTokenStatus.Proceed {


    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://store.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // This runs inside the coroutine, so the network request does not block onCall's
            // caller.
            val response=apiCalls.getAddToCartApiResponse(request)
            response.toString()
            viewModel.cartLiveData.postValue( response)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context )
    }

}
