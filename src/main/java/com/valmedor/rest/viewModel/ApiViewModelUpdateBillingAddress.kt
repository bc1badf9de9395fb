/*
 * Updates the billing address as an AccessTokenStatus.Proceed callback: expired() logs the user
 * out, and onCall() points the shared view-model client at the card-reading API, then posts the
 * result to billingAddressResult.
 */
package com.valmedor.rest.viewModel

import androidx.lifecycle.viewModelScope

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import services.ApiServiceBuilder
import kotlinx.coroutines.launch

class ApiViewModelUpdateBillingAddress(
    private val viewModel: ApiViewModel,
    private val paymentIntentModel: PaymentIntentViewModel?
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        // Replaces the shared apiInterface, so any later call on this view model also uses this
        // service; the as-cast throws if the builder returns another type.
        viewModel.apiInterface = ApiServiceBuilder.buildService(viewModel, RetrofitFactory.instance, "https://api.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            val response = viewModel.apiCalls.updateBillingAddress(paymentIntentModel)
            viewModel.billingAddressResult.postValue(response)
        }
    }

}
