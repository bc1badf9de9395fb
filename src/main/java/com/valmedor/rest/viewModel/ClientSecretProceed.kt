/*
 * Requests a payment gateway client secret, passing secretKey and the gateway request, and
 * publishes the result on clientSecretResult. As in the other Proceed classes here, onCall
 * overwrites the shared apiInterface and apiCalls before launching the call on viewModel.scope,
 * while expired logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ClientSecretProceed(
    private val viewModel: ApiViewModel,
    private val secretKey: String,
    private val gatewayRequest: ClientSecretForPaymentGateway
) : AccessTokenStatus.Proceed {
    override fun onCall() {
        // The repository is built before the coroutine starts, which uses this local copy.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.app-backend.example/api/", ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            val result = apiCalls.clientSecretForPaymentGateway(secretKey, gatewayRequest)
            // Posted without inspection, so observers of clientSecretResult receive exactly what
            // clientSecretForPaymentGateway returned.
            viewModel.clientSecretResult.postValue(result)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
