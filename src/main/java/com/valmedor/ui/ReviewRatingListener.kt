/*
 * When the rating dialog submits, reads the id of the row at the captured position and sends it
 * with the dialog's review model through the adapter's submitReviewListener.
 */
package com.valmedor.ui

import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.model.request.ReviewEditorViewModel

class ReviewRatingListener(private val adapter: ChatHistoryAdapterNew, private val position: Int) : RatingDialogListener {
    override fun onRatingSubmitted(reviewEditorViewModel: ReviewEditorViewModel) {
        val reportId = adapter.chatHistoryItems[position].id
        adapter.submitReviewListener.run {
            sendReviewToServer(
                reportId,
                reviewEditorViewModel
            )
        }
    }
}
