/*
 * Posts a review under reviewId as an AccessTokenStatus.Proceed callback. expired() logs out the
 * view model's user; onCall() rebuilds the client on the shared ApiViewModel, sends the review
 * from a coroutine in the view model's scope and publishes the reply on postReviewResult for
 * observers.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class PostReviewProceed(private val viewModel: ApiViewModel, private val reviewId: String, private val review: ReviewEditorViewModel): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    /**
     * Returns as soon as the coroutine is launched, and the result arrives later through
     * postReviewResult.
     */
    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.backend.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            val response = apiCalls.postReview(reviewId, review)
            response.toString()
            viewModel.postReviewResult.postValue(response)
        }
    }

}
