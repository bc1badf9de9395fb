/*
 * Answers the token-status check for video-call history: expired() logs the user out, and onCall()
 * points the view model's shared apiInterface and apiCalls at a different base address than the
 * hire and profile calls, then fetches one page in the view model's scope and posts it to
 * videoCallHistoryLiveData.
 */
package com.valmedor.rest.viewModel

import androidx.lifecycle.viewModelScope

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

import com.valmedor.util.ScreenHelpers

import kotlinx.coroutines.launch

class VideoCallHistoryProceed(
    private val viewModel: ApiViewModel,
    private val pageNumber: Int,
    private val pageSize: Int
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.Companion.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofit = RetrofitFactory
        // Because apiInterface and apiCalls are shared, this swap also redirects any Call class
        // that reads viewModel.apiCalls afterwards, such as the wait-time or summary calls.
        viewModel.apiInterface = ScreenHelpers.createService(
            viewModel,
            retrofit,
            "https://streamapi.readings.example/api/",
            ApiInterface::class.java
        )
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            val videoCallHistoryApiResponse =
                viewModel.apiCalls.getVideoCallHistoryResponse(
                    pageNumber,
                    pageSize
                )
            videoCallHistoryApiResponse.toString()
            viewModel.videoCallHistoryLiveData.postValue(videoCallHistoryApiResponse)
        }
    }
}
