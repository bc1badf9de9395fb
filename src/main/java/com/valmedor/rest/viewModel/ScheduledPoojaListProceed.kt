/*
 * Implements the AccessTokenStatus.Proceed callbacks for loading a page of scheduled poojas for
 * viewModel.userId. onCall moves the view model's shared service and ApiCalls to the puja host and
 * fetches the page in the view model's scope. It copies two config values into Constants and then
 * posts the response to pujaConfigLiveData; expired logs the user out.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.Constants
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class ScheduledPoojaListProceed(private val viewModel: ApiViewModel,
                                private val pageIndex: Int, private val pageSize: Int) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // Points the shared client at the puja host; later calls through viewModel.apiCalls use
        // it too.
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://pujaapi.readings.example/api/",ApiInterface::class.java)
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val scheduledPoojaListResponse =
                apiCalls.getScheduledPoojaListResponse(pageIndex, pageSize,viewModel.userId)
            // Keep the puja config values globally available
            Constants.currentPujaName = scheduledPoojaListResponse?.config?.cdnExpertUrl
            Constants.currentSankalpId = scheduledPoojaListResponse?.config?.cdnImgUrl
            // Constants are written before posting, so an observer of pujaConfigLiveData finds
            // them already set; a null response or config leaves both null.
            viewModel.pujaConfigLiveData.postValue(scheduledPoojaListResponse)
        }
    }

    // Access token expired: log the user out
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
