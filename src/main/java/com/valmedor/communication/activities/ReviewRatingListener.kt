/*
 * After the user submits a rating, mirrors it on the chat screen and locks the review layout
 * against further edits. It then posts the review for the current chat and observes the result
 * with the activity's lifecycle.
 */
package com.valmedor.communication.activities

import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.model.request.ReviewEditorViewModel

class ReviewRatingListener(private val activity: ChatAiActivity): RatingDialogListener {
    override fun onRatingSubmitted(reviewEditorViewModel: ReviewEditorViewModel) {
        val rating = reviewEditorViewModel.rating
        activity.chatScreen!!.ratingBar.rating = rating.toFloat()
        activity.chatScreen!!.reviewLayout.setEnabled(false)
        activity.extendedMinutesCount = rating.toInt()
        activity.apiViewModel!!.postReview(activity.aiChatViewModel.chatId,
            reviewEditorViewModel)
        activity.apiViewModel!!.postReviewResult.observe(activity, activity.reviewResultObserver)
    }
}
