/*
 * Requests the last expert sessions for the given count, after rebinding the shared view model's
 * service to the general API base. A non-null response sets the global live-session flag and
 * stores the response as JSON under last_session_data. It then saves the expert ids, refreshes the
 * global discount percent and posts the response to last5ExpertResult. expired() logs the user out
 * instead.
 */
package com.valmedor.rest.viewModel

import com.google.gson.GsonBuilder
import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

/*
class for  proceed Get last expert sessions
 */
class Last5ExpertSessionProceed(/*initializing values*/
    private val apiViewModel: ApiViewModel, private val count: Int
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(apiViewModel.userId, apiViewModel.context)
    }

    override fun onCall() {
        apiViewModel.apiInterface = ScreenHelpers.createService(apiViewModel, RetrofitFactory, "https://api.app-host.example/api/", ApiInterface::class.java)
        apiViewModel.apiCalls = ApiCalls(apiViewModel.apiInterface)
        apiViewModel.scope.launch {
            // apiCalls is read when the coroutine runs, so the coroutine uses whichever instance
            // the view model holds at that moment.
            val last5ExpertSessionAsyncResponseModelResponse = apiViewModel.apiCalls.getLast5ExpertSessionAsync(count)
            // A null response posts nothing, so observers of last5ExpertResult keep their previous
            // value.
            if (last5ExpertSessionAsyncResponseModelResponse != null) try {
                Constants.isLiveSessionActive = true
                val jsonObject = GsonBuilder().create().toJson(last5ExpertSessionAsyncResponseModelResponse)
                Utils.tinyDb.putString("last_session_data", jsonObject)
                Utils.saveLastSessionExpertIds(last5ExpertSessionAsyncResponseModelResponse)
                Constants.discountPercent = UtilsKotlin.getLastSessionRate()
                last5ExpertSessionAsyncResponseModelResponse.toString()
                apiViewModel.last5ExpertResult.postValue(last5ExpertSessionAsyncResponseModelResponse)
            } catch (e: Exception) {
                // The steps run in order, so a failure partway through leaves the earlier ones
                // applied (for example, the live-session flag stays true) and skips the post.
                e.printStackTrace()
            }
        }
    }
}
