/*
 * Submits the caller's review report and suspends until the blank API response returns, with no
 * retry or error handling here.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ReviewReportRequest

class PostReportReview(
    private val calls: ApiCalls,
    private val reviewReportRequest: ReviewReportRequest
) {
    suspend operator fun invoke(): BlankApiResponse {
        return calls.api.postReportReview(
            reviewReportRequest
        ).await()
    }
}
