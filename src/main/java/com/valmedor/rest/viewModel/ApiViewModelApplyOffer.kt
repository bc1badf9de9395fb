/*
 * Applies an OfferApply for the shared ApiViewModel. onCall swaps in a new service and ApiCalls on
 * the view model, then, in a coroutine, fetches applyOfferData and posts it to offerLiveData.
 * expired skips the request and logs the user out.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.OfferApply
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelApplyOffer(private val viewModel: ApiViewModel, val offer: OfferApply)
    : AccessTokenStatus.Proceed {


    override fun onCall() {
        // Stored on the view model first because the ApiCalls on the next line reads it from
        // there.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val planViewModel=apiCalls.applyOfferData(offer)
            planViewModel.toString()
            // Posted from the coroutine, so observers of offerLiveData receive it asynchronously,
            // after onCall has returned.
            viewModel.offerLiveData.postValue( planViewModel)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context )
    }

}
