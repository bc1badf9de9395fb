/*
 * Implements AccessTokenStatus.Proceed for an apply-offer request: expired logs the user out, and
 * onCall rebuilds the API client on the view model and sends the request in the view model's
 * coroutine scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class ApplyOfferForUserProceed (val viewModel: ApiViewModel,val applyOfferUser: ApplyOfferUser) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        // Replaces the view model's shared apiInterface with one built for its context on every
        // onCall.
        viewModel.apiInterface = RetrofitFactory.getInstance("https://api.readings.example/api/", viewModel.context).create(ApiInterface::class.java)
        // Set before launch, because applyOfferForUserCall reads viewModel.apiCalls, which must
        // wrap the interface built above.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.scope.launch {
            applyOfferForUserCall(viewModel,applyOfferUser)
        }
    }
}
