/*
 * Sends a review report as an AccessTokenStatus.Proceed callback: on expiry the user is logged
 * out, and otherwise a new API client is placed on the shared ApiViewModel and the report is
 * submitted from the view model's scope.
 */
package com.valmedor.rest.viewModel

import com.valmedor.activities.MainActivity
import com.valmedor.model.request.ReviewReportRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.ScreenHelpers
import kotlinx.coroutines.launch

class PostReportReviewProceed(private val viewModel: ApiViewModel, private val report: ReviewReportRequest): AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        viewModel.apiInterface = ScreenHelpers.createService(viewModel, RetrofitFactory.instance, "https://api.backend.example/api/", ApiInterface::class.java) as ApiInterface
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            // The report object is the only argument, and the returned response goes unchanged to
            // reportReviewResult.
            val response = apiCalls.getReportReview(report)
            viewModel.reportReviewResult.postValue(response)
        }
    }

}
