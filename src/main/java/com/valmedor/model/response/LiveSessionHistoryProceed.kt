/*
 * Fetches one page of live session history as an AccessTokenStatus.Proceed. expired logs the user
 * out via MainActivity. onCall installs a fresh ApiInterface and ApiCalls on the view model, then
 * posts the response to liveSessionHistoryLiveData from a coroutine.
 */
package com.valmedor.model.response

import com.valmedor.rest.viewModel.ApiViewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class LiveSessionHistoryProceed(private val viewModel: ApiViewModel,private val page:Int,private val pageSize:Int) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val client = RetrofitFactory
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, client, "https://api.cardreader.example/api/", ApiInterface::class.java) as ApiInterface
        // Rebuilding the repository here makes every later viewModel.apiCalls call use this api
        // instance.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            var response = apiCalls.getLiveSessionHistory(page,pageSize)
            // postValue lets the coroutine deliver from off the main thread; if posts overlap,
            // observers get only the latest.
            viewModel.liveSessionHistoryLiveData.postValue(response)
        }
    }
}
