/*
 * Posts the review editor model for the given id and suspends until a response carrying a review
 * view model arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.response.ReviewViewModel

class PostReviewChatInviteResponse(
    private val calls: ApiCalls,
    private val id: String,
    private val reviewEditorViewModel: ReviewEditorViewModel
) {
    suspend operator fun invoke(): ApiResponse<ReviewViewModel> {
        // The id goes before the body, as the api method expects.
        return calls.api.postReview(
            id,
            reviewEditorViewModel
        ).await()
    }
}
