package com.valmedor.activities

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog

/**
 * Observer of the review screens' API results; mode picks the screen: 10 the posted review of
 * PostReviewActivity, 12 a page of an expert's reviews for ReviewActivity. The HTTP status of the
 * call is read from AppController.pendingCount; an expired token is refreshed and the call
 * repeated.
 */
class ResponseObserver(private val host: BaseActivity, private val mode: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        host.dialog.dismiss()
        val code = AppController.pendingCount
        when (mode) {
            // Review posted
            10 -> {
                val activity = host as PostReviewActivity
                if (code == StatusCode.Unauthorized.value) {
                    AccessTokenStatus(activity).checkTokenAndProceed(PostReviewActivityProceedListener(activity))
                } else if (value != null) {
                    // Okay takes the user back to the main screen.
                    val alertDialog = CustomOkayCancelAlertDialog(activity, PostReviewActivityAlertListener(activity))
                    alertDialog.hideCancelButton = true
                    alertDialog.setOkayText(activity.getString(R.string.ok))
                    alertDialog.showDialog("", activity.getString(R.string.review_added))
                } else {
                    showMessageDialog(activity, activity.getString(R.string.some_wrong_try_later))
                }
            }

            // A message sent to an expert
            13 -> {
                val activity = host as SendMsgActivity
                if (value != null) {
                    activity.showMessageSent()
                } else {
                    showMessageDialog(activity, activity.getString(R.string.some_wrong_try_later))
                }
            }

            // A page of reviews
            else -> {
                val activity = host as ReviewActivity
                if (code == StatusCode.Unauthorized.value) {
                    ReviewsTokenStatus(activity).checkTokenAndProceed(ReviewsTokenProceed(activity))
                    return
                }
                val page = value as? List<*>
                if (page != null && page.isNotEmpty()) {
                    activity.reviews.addAll(page.filterNotNull())
                    activity.adapter.notifyDataSetChanged()
                    activity.page++
                    // The next page may load once this one is shown.
                    activity.isLoading = false
                    activity.binding.totalReviewCount.visibility = View.VISIBLE
                }
            }
        }
    }
}
