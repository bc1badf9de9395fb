/*
 * Reacts to an access-token check before reporting that a gem was viewed. On expiry it logs the
 * user out; otherwise it rebuilds the view model's API service and ApiCalls, then launches
 * sendGemViewed in the view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class GemViewedProceed(private val viewModel: ApiViewModel, private val gemId: Int) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface =
            ScreenHelpers.createService(
                viewModel,
                RetrofitFactory,
                "https://api.cards-app.example/api/",
                ApiInterface::class.java
            )
        // ApiCalls is rebuilt after the interface so the launched call goes through the new
        // service.
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.coroutineScope.launch {
            sendGemViewed(viewModel, gemId)
        }
    }

}
