/*
 * Handles two LiveData streams for ChatSessionFragment: the result of posting a review and a
 * Boolean outcome that either reloads the list or shows a toast. The review branch mirrors the one
 * in CallSessionObserver, but it gates the Play in-app review on selectedPosition and reads and
 * clears the flag through the fragment's own sharedPrefUtil.
 */
package app.callbacks2

import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.fragments.ChatReviewAlertListener
import com.valmedor.fragments.ChatReviewRetry
import com.valmedor.fragments.ChatReviewTokenRefresh
import com.valmedor.fragments.ChatSessionFragment
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.showMessageDialog

/** Observer for ChatSessionFragment data observations */
class ChatSessionObserver(private val fragment: ChatSessionFragment, private val selector: Int) :
    Observer<Any?> {
    /**
     * A selector of 0 means the review result, and any other value means the Boolean outcome. The
     * data cast must match the observed LiveData, or a ClassCastException is thrown.
     */
    override fun onChanged(data: Any?) {
        when (selector) {
            0 -> {
                // postReviewObserver
                val reviewViewModel = data as ReviewViewModel?
                fragment.activityInstance.dialog.dismiss()
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    if (reviewViewModel != null) {
                        val showGooglePlayReview =
                            fragment.sharedPrefUtil?.getGenericBoolean("show_google_play_in_app_review")
                                ?: false
                        // The Play review is shown only when selectedPosition exceeds 3, the
                        // stored flag is true, and showReviewWithSurvey is false. A null
                        // sharedPrefUtil counts as a false flag.
                        if (fragment.selectedPosition > 3 && showGooglePlayReview && !fragment.showReviewWithSurvey) {
                            val gPlayReviewManager =
                                GPlayReviewManagerUtil(fragment.activityInstance)
                            gPlayReviewManager.requestReviewFlow()
                            gPlayReviewManager.launchReviewFlow()
                            // Clearing the flag limits the Play review to one launch. When
                            // sharedPrefUtil is null this call is skipped, and the flag was read
                            // as false anyway.
                            fragment.sharedPrefUtil?.saveGenericBoolean(
                                "show_google_play_in_app_review",
                                false
                            )
                        } else {
                            CustomOkayCancelAlertDialog(
                                fragment.activityInstance,
                                ChatReviewAlertListener(fragment)
                            ).run {
                                setOkayText(fragment.getString(R.string.ok))
                                hideCancelButton = true
                                showDialog("", fragment.getString(R.string.review_success))
                            }
                        }
                    } else {
                        showMessageDialog(
                            fragment.activityInstance,
                            fragment.getString(R.string.something_wrong)
                        )
                    }
                } else {
                    // On an Unauthorized pendingCount, the token is refreshed and ChatReviewRetry
                    // is given the fragment so the review post can be retried.
                    ChatReviewTokenRefresh(fragment.activityInstance).refreshToken(
                        ChatReviewRetry(fragment)
                    )
                }
            }
            else -> {
                // Only an exact true triggers the refresh; false or null shows the toast instead.
                val isSuccess = data as Boolean?
                if (isSuccess == true) {
                    fragment.refreshListener.onRefresh()
                } else {
                    Toast.makeText(
                        fragment.activityInstance,
                        fragment.getString(R.string.some_wrong_try_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
