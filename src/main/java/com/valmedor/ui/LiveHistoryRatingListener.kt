/*
 * Handles a rating submitted from the live-history rating dialog. It reads the session id of the
 * row the holder currently shows and stores the rating on the fragment. It may show a wait dialog,
 * then posts the review through an ApiViewModel scoped to the fragment and observes the result
 * with the fragment's own observer.
 */
package com.valmedor.ui

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R

class LiveHistoryRatingListener(val adapter: LiveHistoryAdapterNew, val holder: LiveHistoryAdapterNew.ViewHolder) :
    RatingDialogListener {
    override fun onRatingSubmitted(reviewEditorViewModel: ReviewEditorViewModel) {
        // absoluteAdapterPosition is read at submit time; the string concatenation turns sesid
        // into text.
        val sesid = ""+adapter.liveHistoryItems[holder.absoluteAdapterPosition].sesid
        val liveSessionFragment = adapter.liveNavigation

        liveSessionFragment.lastLoadedPage=reviewEditorViewModel.rating

        // A provider keyed on the fragment returns the same ApiViewModel for every submission from
        // that fragment.
        val viewModel = ViewModelProvider(liveSessionFragment).get(ApiViewModel::class.java)
        viewModel.activity = liveSessionFragment.activityInstance

        // userInfo must already be set, otherwise the !! throws.
        viewModel.userId = liveSessionFragment.activityInstance.userInfo!!.user.userId

            if(liveSessionFragment.showReviewWithSurvey) {
                liveSessionFragment.activityInstance.dialog.setMessage(liveSessionFragment.getString(R.string.please_wait))
                liveSessionFragment.activityInstance.dialog.show()
            }
            else if(liveSessionFragment.lastLoadedPage < 4) {
                liveSessionFragment.activityInstance.dialog.setMessage(liveSessionFragment.getString(R.string.please_wait))
                liveSessionFragment.activityInstance.dialog.show()
            }

        viewModel.postReview(sesid,reviewEditorViewModel)
        viewModel.postReviewResult.observe(liveSessionFragment, liveSessionFragment.postReviewObserver)

        val test = Gson()
        test.toJson(reviewEditorViewModel)
    }
}
