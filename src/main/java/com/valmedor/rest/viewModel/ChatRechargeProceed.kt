/*
 * Sends a chat recharge for planId with the BuyPlanViewModel body and publishes the server's
 * answer on chatRechargeResult. onCall replaces the view model's apiInterface and apiCalls, then
 * makes the call in a coroutine on viewModel.scope; expired logs the user out with the view
 * model's userId and context.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.BuyPlanViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ChatRechargeProceed(
    private val viewModel: ApiViewModel,
    private val planId: String,
    private val buyPlan: BuyPlanViewModel
) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // The coroutine uses the instance built here, since other Proceed classes also overwrite
        // viewModel.apiCalls on the same view model.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.app-backend.example/api/", ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        viewModel.scope.launch {
            // Only the coroutine suspends here; onCall itself has already returned once launch was
            // called.
            val result = apiCalls.chatRecharge(planId, buyPlan)

            result.toString()

            //expose api response
            viewModel.chatRechargeResult.postValue(result)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
