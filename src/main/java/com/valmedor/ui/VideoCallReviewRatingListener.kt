/*
 * Handles a submitted rating for one row of the video call history. It marks the review as a video
 * call operation and submits it through the view model of the adapter's listener, under that row's
 * call id. It then observes the result and closes the rating dialog.
 */
package com.valmedor.ui

import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.ReviewEditorViewModel

class VideoCallReviewRatingListener(private val psychicCardClickListener: VideoCallHistoryAdapter,
                           private val position: Int
) : RatingDialogListener {
    override fun onRatingSubmitted(reviewEditorViewModel: ReviewEditorViewModel) {
        reviewEditorViewModel.operationType = OperationType.VIDEOCALL.value
        // A row without an id submits under call id 0.
        val callId = psychicCardClickListener.videoCallHistoryItems[position].id
            ?: 0
        psychicCardClickListener.onPsychicCardClickListener.viewModel?.getSubmitReviewResponse(
            callId,
            reviewEditorViewModel
        )
        // Each submission adds the observer again, on the listener's lifecycle.
        psychicCardClickListener.onPsychicCardClickListener.viewModel?.submitReviewResult?.observe(
            psychicCardClickListener.onPsychicCardClickListener,
            psychicCardClickListener.onPsychicCardClickListener.submitReviewObserver
        )
        psychicCardClickListener.onPsychicCardClickListener.activityInstance.dialog.dismiss()
    }
}
