/*
 * Submits a user issue report as an AccessTokenStatus.Proceed with two outcomes. expired logs the
 * view model's user out. onCall rebuilds the Retrofit service against the stream API base URL,
 * installs it on the view model and sends the report in the view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.SubmitUserIssueRequestModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class SubmitUserIssueProceed(val viewModel: ApiViewModel, val request: SubmitUserIssueRequestModel) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = RetrofitFactory.instance.createService(
            viewModel,
            "https://streamapi.example/api/",
            ApiInterface::class.java
        )
        // Stored as viewModel.apiCalls, so later extension fetchers on this view model also go
        // through this stream API service.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.getSubmitUserIssueResponse(request)
            response.toString()
            // The result is posted from the coroutine to submitUserIssueLiveData.
            viewModel.submitUserIssueLiveData.postValue(response)
        }
    }

}
