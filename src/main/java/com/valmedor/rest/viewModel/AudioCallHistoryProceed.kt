/*
 * Fetches one page of audio call history once the access token check passes. onCall points the
 * shared service and repository at another base URL, then launches a coroutine on the view model's
 * scope that posts the page to audioCallHistory. expired logs the user out instead.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class AudioCallHistoryProceed(
    private val viewModel: ApiViewModel,
    private val pageNumber: Int,
    private val pageSize: Int
) : AccessTokenStatus.Proceed {

    /**
     * Replaces the shared viewModel.apiInterface and repository with ones for the stream host, so
     * later fetchers that use viewModel.apiCalls also call this host.
     */
    override fun onCall() {
        val retrofitFactory = RetrofitFactory.instance
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, retrofitFactory, "https://streamapi.cardreading.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls

        // The coroutine captures the local apiCalls, so a later reassignment of viewModel.apiCalls
        // does not redirect this request.
        viewModel.scope.launch {
            val data = apiCalls.getAudioCallHistoryResponse(pageNumber, pageSize)
            viewModel.audioCallHistory.postValue(data)
        }
    }

    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }
}
