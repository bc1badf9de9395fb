/*
 * Implements the AccessTokenStatus.Proceed callbacks for loading one scheduled puja's detail.
 * onCall moves the view model's service and ApiCalls onto the puja host, fetches the detail for
 * the given agent, puja, schedule and user, and posts it to schedulePujaDetailResult; expired logs
 * the user out.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class SchedulePujaDetailProceed(private val viewModel: ApiViewModel,
                                private val userId: Int,
                                private val agentId: Int,
                                private val pujaId: Int,
                                private val scheduleId: Int
) : AccessTokenStatus.Proceed {



    override fun onCall() {
        // Replaces the view model's shared client with one on the puja host; later calls through
        // viewModel.apiCalls go there too.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance,
            "https://pujaapi.readings.example/api/",ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // Arguments go in agentId, pujaId, scheduleId, userId order, not the constructor's
            // userId-first order.
            val schedulePujaDetailResponse =
                apiCalls.getSchedulePujaDetailResponse(agentId,pujaId,scheduleId, userId)
            viewModel.schedulePujaDetailResult.postValue(schedulePujaDetailResponse)
        }
    }

    // Access token expired: log the user out
    override fun expired() {
        // Logs out the constructor's userId rather than viewModel.userId, which the other Proceed
        // classes use.
        MainActivity.logOut(userId, viewModel.context)
    }
}
