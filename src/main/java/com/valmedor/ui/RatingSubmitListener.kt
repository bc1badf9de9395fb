/*
 * Handles a submitted rating for one call-history row by posting the review for that row's item
 * through the fragment-scoped ApiViewModel. It reads the fragment, its activity and the current
 * user through the adapter's submitReviewListener. It stores the rating in the fragment's
 * pageCount, shows a progress dialog for survey reviews or low ratings, and then posts the review
 * and observes the result with the fragment's deleteObserver.
 */
package com.valmedor.ui

import com.google.gson.Gson
import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import androidx.lifecycle.ViewModelProvider

class RatingSubmitListener(
    val adapter: CallHistoryAdapterNew,
    val holder: CallHistoryAdapterNew.ViewHolder,
    val position: Int
): RatingDialogListener {
    /**
     * The item is looked up once, when the listener is constructed, so later changes to the list
     * do not change which call is reviewed.
     */
    private val item = adapter.callHistoryItems[position]

    override fun onRatingSubmitted(reviewEditorViewModel: ReviewEditorViewModel) {
        // A null operationType is sent as the CALL value. The type and the id below both come from
        // the item captured at the bind-time position.
        reviewEditorViewModel.operationType = item.operationType ?:
                OperationType.CALL.value
        val id = item.id.toString()
        // The rating is stored in the fragment's pageCount and drives the dialog choice below.
        adapter.submitReviewListener.fragment.pageCount = reviewEditorViewModel.rating
        // ViewModelProvider scoped to the fragment returns the same ApiViewModel instance for as
        // long as that fragment lives.
        val viewModel = ViewModelProvider(adapter.submitReviewListener.fragment).get(
            ApiViewModel::class.java
        )
        viewModel.activity = adapter.submitReviewListener.fragment.activityInstance
        // The user info must be set before submission, because the !! throws otherwise.
        viewModel.userId = adapter.submitReviewListener.fragment.activityInstance.userInfo!!.user.userId
        // The progress dialog shows for any rating when the survey flag is set, and otherwise only
        // for ratings below 4. For example, a 5 without the survey flag posts with no dialog.
        if (adapter.submitReviewListener.fragment.showReviewWithSurvey) {
            adapter.submitReviewListener.fragment.activityInstance.dialog.setMessage(
                adapter.submitReviewListener.fragment.getString(
                    R.string.please_wait
                )
            )
            adapter.submitReviewListener.fragment.activityInstance.dialog.show()
        } else if (adapter.submitReviewListener.fragment.pageCount < 4) {
            adapter.submitReviewListener.fragment.activityInstance.dialog.setMessage(
                adapter.submitReviewListener.fragment.getString(
                    R.string.please_wait
                )
            )
            adapter.submitReviewListener.fragment.activityInstance.dialog.show()
        }

        viewModel.postReview(
            id,
            reviewEditorViewModel
        )
        // The result is observed on the fragment's lifecycle with the fragment's own
        // deleteObserver.
        viewModel.postReviewResult.observe(
            adapter.submitReviewListener.fragment,
            adapter.submitReviewListener.fragment.deleteObserver
        )
        Gson().toJson(reviewEditorViewModel)

    }
}
