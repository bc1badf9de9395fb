/*
 * Applies a coupon offer for one user by sending ApplyOfferUser for the shared ApiViewModel.
 * onCall replaces the view model's apiInterface and apiCalls, launches applyCouponForUserData in
 * the view model's scope and posts the reply to couponLiveData. expired logs the user out instead
 * of making the call.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ApiViewModelApplyOfferForUser(private val viewModel: ApiViewModel, val applyOfferUser: ApplyOfferUser)
    : AccessTokenStatus.Proceed {


    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory, "https://api.app.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        // Launched in viewModel.scope, so the request's lifetime follows that scope rather than
        // this object.
        viewModel.scope.launch {
            val response=apiCalls.applyCouponForUserData(applyOfferUser)
            response.toString()
            viewModel.couponLiveData.postValue( response)
        }
    }

    override fun expired() {
        // Uses the view model's stored userId and context, and no request is made on this path.
        MainActivity.logOut(viewModel.userId, viewModel.context )
    }

}
