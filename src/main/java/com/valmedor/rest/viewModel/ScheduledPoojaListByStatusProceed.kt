package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.Constants
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ScheduledPoojaListByStatusProceed(private val viewModel: ApiViewModel,
                                        private val poojaStatus: Int,
                                        private val pageIndex: Int,
                                        private val pageSize: Int
                                        ) : AccessTokenStatus.Proceed {



    override fun onCall() {
        // Replaces the view model's shared client with one on the puja host; later requests
        // through viewModel.apiCalls also go there.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://pujaapi.readings.example/api/",ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val scheduledPoojaListResponse =
                apiCalls.getScheduledPoojaListByStatusResponse(poojaStatus, pageIndex,pageSize)
            // Keep the puja config values globally available
            Constants.currentPujaName = scheduledPoojaListResponse?.config?.cdnExpertUrl
            Constants.currentSankalpId = scheduledPoojaListResponse?.config?.cdnImgUrl
            // Published after the Constants writes, so observers read the updated values.
            viewModel.pujaConfigLiveData.postValue(scheduledPoojaListResponse)
        }
    }

    // Access token expired: log the user out
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
