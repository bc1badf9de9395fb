/*
 * Observes two kinds of androidx Observer results for GarlaNixHistoryFrag, chosen by value: 0
 * handles a page of session history, and any other value handles the response to a posted review.
 * The history path stops the loading indicators, then replaces the list on page 1 or appends to it
 * on later pages, and sets reachedEnd when a later reply is empty. The review path refreshes the
 * token on an unauthorized status and shows an error for a null response. Otherwise it opens
 * either the Google Play in-app review or a success dialog.
 */
package app.garlanix

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.garlanix.fragment.GarlaNixHistoryFrag
import com.valmedor.garlanix.fragment.PostReviewAlertListener
import com.valmedor.garlanix.fragment.PostReviewProceed
import com.valmedor.garlanix.fragment.PostReviewTokenStatus
import com.valmedor.garlanix.model.GetAllGarlaNixSessionApiResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.showMessageDialog

class GarlaNixHistoryObserver(val frag: GarlaNixHistoryFrag, private val value: Int) :
    Observer<Any?> {

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(any: Any?) {
        when (value) {
            0 -> { // session history response
                val response: GetAllGarlaNixSessionApiResponse? =
                    any as GetAllGarlaNixSessionApiResponse?
                try {
                    // The loading flag, swipe spinner and progress dialog are cleared first, so
                    // they stop even when the response is null or empty.
                    frag.isLoading = false
                    if (frag.binding.swipeRefresh.isRefreshing) {
                        frag.binding.swipeRefresh.setRefreshing(false)
                    }
                    if (frag.activityInstance.dialog.isShowing()) {
                        frag.activityInstance.dialog.dismiss()
                    }
                    if (response != null &&
                        response.items.isNotEmpty()
                    ) {
                        // totalPages and page fall back to 0 when the response leaves them null.
                        frag.totalPages = response.totalPages ?: 0
                        // Page 1 replaces the list: a refresh at page 1 returning 10 items clears
                        // the old sessions and leaves exactly those 10. Later pages append.
                        if (frag.page == 1) {
                            frag.page = response.page ?: 0
                            frag.sessions.clear()
                        }
                        frag.binding.noRecordsLayout.noRecordsLayout.setVisibility(View.GONE)
                        frag.binding.swipeRefresh.setVisibility(View.VISIBLE)
                        frag.binding.sessionHistoryList.setVisibility(View.VISIBLE)
                        for (items in response.items) {
                            frag.sessions.add(items)
                        }
                        if (frag.sessions.isNotEmpty()) {
                            frag.adapter.notifyDataSetChanged()
                        } else {
                            frag.showEmptyState(false)
                        }
                    } else {
                        // A null or empty reply with nothing listed yet shows the empty state.
                        // When sessions are already listed, it only sets reachedEnd.
                        if (frag.sessions.isEmpty()) {
                            frag.showEmptyState(false)
                        } else {
                            frag.reachedEnd = true
                        }
                    }
                } catch (e: Exception) {
                    // Errors are only printed, leaving whatever UI state was set before the
                    // failure.
                    e.printStackTrace()
                }
            }
            else -> { // postReview
                val response = any as ReviewViewModel?
                frag.activityInstance.dialog.dismiss()
                // The unauthorized check comes before the null check, so a null response with that
                // pending count still goes to the token refresh, which continues through
                // PostReviewProceed(frag).
                val isSnackBarUnauthorizedErrorResponse = AppController.pendingCount ==
                        StatusCode.Unauthorized.value
                if (isSnackBarUnauthorizedErrorResponse) {
                    val postReviewTokenRefresher = PostReviewTokenStatus(frag.requireContext())
                    postReviewTokenRefresher.refreshToken(PostReviewProceed(frag))
                } else if (response == null) {
                    val message = frag.getString(R.string.something_wrong)
                    showMessageDialog(frag.activityInstance, message)
                } else {
                    // The pref counts as false when prefUtil is null.
                    val isInAppReviewShownAlready: Boolean = frag.prefUtil?.getGenericBoolean("show_google_play_in_app_review") ?: false
                    // All three conditions must hold. For example, savedPosition 4 with the pref
                    // and Constants.isNotificationShown both true opens the review flow, while
                    // savedPosition 3 shows the success dialog instead.
                    if (frag.savedPosition > 3 && isInAppReviewShownAlready && Constants.isNotificationShown) {
                        val reviewManager = GPlayReviewManagerUtil(frag.activityInstance).apply {
                            requestReviewFlow()
                            launchReviewFlow()
                        }
                        // Clearing the pref after launching means the Play review path runs once,
                        // until something sets the pref to true again.
                        frag.prefUtil?.saveGenericBoolean("show_google_play_in_app_review",
                            false
                        )
                    } else {
                        val callback = PostReviewAlertListener()
                        val confirmDialog = CustomOkayCancelAlertDialog(frag.activityInstance, callback)
                        confirmDialog.setOkayText(frag.getString(R.string.ok))
                        // The confirmation shows only an OK button and an empty title.
                        confirmDialog.hideCancelButton = true
                        confirmDialog.showDialog("", frag.getString(R.string.review_success))
                    }
                }
            }
        }
    }
}
