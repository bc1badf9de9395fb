/*
 * Submits an edited review for reviewId as an AccessTokenStatus.Proceed with two outcomes. expired
 * logs the view model's user out. onCall rebuilds the Retrofit service against the main API base
 * URL, not the stream URL used for gifts and issues, and submits the review in the view model's
 * scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import kotlinx.coroutines.launch

class SubmitReviewProceed(val viewModel: ApiViewModel, val reviewId: Int, val review: ReviewEditorViewModel) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = RetrofitFactory.instance.createService(
            viewModel,
            "https://api.example/api/",
            ApiInterface::class.java
        )
        // The new ApiCalls replaces viewModel.apiCalls, so later extension fetchers on this view
        // model reach the main API base URL.
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.getSubmitReviewResponse(reviewId, review)
            response.toString()
            // The response is posted from the coroutine to submitReviewResult.
            viewModel.submitReviewResult.postValue(response)
        }
    }

}
