/*
 * Reacts to the result of submitting a chat review, for ChatActivity in mode 0 and ChatAiActivity
 * in any other mode, with the same steps in each. A null result shows a generic error message.
 * Otherwise the Google Play in-app review flow starts when extendedMinutesCount is above 3 and a
 * stored flag allows it, and the flag is then cleared. Every other case gets a thank-you dialog.
 */
package com.valmedor.communication.activities

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.showMessageDialog

class ReviewResultObserver(private val activity: BaseActivity, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(result: Any?) {
        // The value is cast to ReviewViewModel?, and null is the failure case handled at the end
        // of each branch.
        val viewModel = result as ReviewViewModel?
        when (mode) {
            MODE_CHAT_ACTIVITY -> {
                val chatActivity = activity as ChatActivity
                if (viewModel != null) {
                    // The flag is read through the activity's own SharedPrefUtil and written below
                    // through a new SharedPrefUtil on the application instance.
                    val isInAppReviewNeedToShow =
                        if (chatActivity.sharedPrefUtil.getGenericBoolean("show_google_play_in_app_review")) {
                            true
                        } else {
                            false
                        }
                    // Both conditions are needed: a count of 4 with the flag set starts the review
                    // flow, while a count of 3, or any count once the flag is false, leads to the
                    // thank-you dialog.
                    if (chatActivity.extendedMinutesCount > 3 && isInAppReviewNeedToShow) {
                        // Show Review Ui
                        val manager = GPlayReviewManagerUtil(chatActivity)
                        manager.requestReviewFlow()
                        manager.launchReviewFlow()

                        // Save To Mark as already shown
                        val sharedPrefUtil = SharedPrefUtil(AppController.getInstance())
                        // Writing false sends later successful reviews to the thank-you dialog, so
                        // the in-app flow is offered at most once while the flag stays false.
                        sharedPrefUtil.saveGenericBoolean(
                            "show_google_play_in_app_review", false
                        )
                    } else {
                        // The thank-you dialog has an empty title and an OK button, can be
                        // cancelled, and gets ThankYouRatingAlertListener as its listener.
                        val alertDialog = CustomOkayCancelAlertDialog(
                            chatActivity,
                            ThankYouRatingAlertListener(chatActivity)
                        )
                        alertDialog.setOkayText(chatActivity.getString(R.string.ok))
                        alertDialog.cancelAble = true
                        alertDialog.showDialog("", chatActivity.getString(R.string.review_success))
                    }
                } else {
                    showMessageDialog(
                        chatActivity,
                        chatActivity.getString(R.string.something_wrong)
                    )
                }
            }
            else -> {
                // Same steps as the ChatActivity branch, using the AI activity's own preferences
                // and counter.
                val chatActivity = activity as ChatAiActivity
                if (viewModel != null) {
                    val isInAppReviewNeedToShow =
                        if (chatActivity.sharedPrefUtil.getGenericBoolean("show_google_play_in_app_review")) {
                            true
                        } else {
                            false
                        }
                    if (chatActivity.extendedMinutesCount > 3 && isInAppReviewNeedToShow) {
                        // Show Review Ui
                        val manager = GPlayReviewManagerUtil(chatActivity)
                        manager.requestReviewFlow()
                        manager.launchReviewFlow()

                        // Save To Mark as already shown
                        val sharedPrefUtil = SharedPrefUtil(AppController.getInstance())
                        sharedPrefUtil.saveGenericBoolean(
                            "show_google_play_in_app_review", false
                        )
                    } else {
                        val alertDialog: CustomOkayCancelAlertDialog =
                            CustomOkayCancelAlertDialog(
                                chatActivity,
                                ThankYouRatingAlertListener(chatActivity)
                            )
                        alertDialog.setOkayText(chatActivity.getString(R.string.ok))
                        alertDialog.cancelAble = true
                        alertDialog.showDialog(
                            "",
                            chatActivity.getString(R.string.review_success)
                        )
                    }
                } else {
                    showMessageDialog(
                        chatActivity,
                        chatActivity.getString(R.string.something_wrong)
                    )
                }
            }
        }
    }

    companion object {
        private const val MODE_CHAT_ACTIVITY = 0
    }
}
