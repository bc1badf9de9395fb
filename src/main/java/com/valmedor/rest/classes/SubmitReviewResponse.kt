/*
 * Delays submitting a chat review for the given id, and each invocation of the returned lambda
 * sends the request again.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.response.SubmitReviewResponseModel

internal suspend fun ApiCalls.submitReviewResponse(
    id: Int,
    reviewEditorViewModel: ReviewEditorViewModel
): suspend () -> ApiResponse<SubmitReviewResponseModel> {
    return { getApi().submitChatReview(id, reviewEditorViewModel).await() }
}
