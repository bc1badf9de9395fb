package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ChatPlansProceed(
    private val viewModel: ApiViewModel,
    private val planType: String
) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // Replaces the shared apiInterface and repository on the view model before launching, so
        // any code started below that reads viewModel.apiCalls gets these instances.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.app-backend.example/api/", ApiInterface::class.java)
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)

        viewModel.scope.launch {
            ChatPlansOnCall(viewModel, planType)
        }
    }

    /**
     * If the access token has expired, the user is logged out instead of fetching plans.
     */
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
