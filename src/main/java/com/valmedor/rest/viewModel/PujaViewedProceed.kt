/*
 * Reports a puja as viewed through the AccessTokenStatus.Proceed callbacks. expired logs the user
 * out with the view model's userId and context. onCall rebuilds the view model's service objects
 * and then launches pujaViewedCall in the view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch
import com.valmedor.util.ScreenHelpers

class PujaViewedProceed(val viewModel: ApiViewModel, val pujaId:Int):
    AccessTokenStatus.Proceed {
    override fun expired() {
        val context = viewModel.context
        MainActivity.logOut(viewModel.userId, context)
    }

    override fun onCall() {
        val apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory,
            "https://api.service.example/api/",ApiInterface::class.java)
        // This field must be set first, because the next line builds ApiCalls from it rather than
        // from the local.
        viewModel.apiInterface = apiInterface
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            viewModel.pujaViewedCall(pujaId)
        }
    }
}
