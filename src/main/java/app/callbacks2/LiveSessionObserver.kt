/*
 * An observer handles two LiveSessionFragment responses: a page of live-session history (kind 0)
 * and the result of posting a review (any other kind). Each branch first clears its loading
 * indicators and then compares AppController.pendingCount with the Unauthorized code. When they
 * match, it starts a token refresh with a retry object wrapping the fragment instead of handling
 * the data. History pages are appended to the fragment's items and update reachedEnd and
 * isLoadingMore. A successful review leads to either the Play in-app review flow or a confirmation
 * dialog.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.fragments.LiveSessionFragment
import com.valmedor.fragments.LiveSessionHistoryRefresher
import com.valmedor.fragments.LiveSessionHistoryRetry
import com.valmedor.fragments.ReviewAlertListener
import com.valmedor.fragments.ReviewRefresher
import com.valmedor.fragments.ReviewRetry
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.LiveSessionHistoryResult
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.showMessageDialog

public class LiveSessionObserver(val fragment: LiveSessionFragment, val observerKind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val observer = fragment
        when (observerKind) {
            // Live session history page
            0 -> {
                val response = value as LiveSessionHistoryResult?
                val binding = observer.binding
                val liveHistorySwipe = binding.liveHistorySwipe
                // The refresh spinner stops whether or not data arrived.
                if (liveHistorySwipe.isRefreshing) {
                    liveHistorySwipe.setRefreshing(false)
                }
                val activity = observer.activityInstance
                if (activity.dialog.isShowing) {
                    activity.dialog.dismiss()
                }
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    val totalPages = response?.liveSessionlist?.totalPages ?: 0
                    // For example, totalPages 3 with page 3 sets reachedEnd, and a missing list
                    // gives 0, which marks the end for any non-negative page.
                    observer.reachedEnd = totalPages <= observer.page
                    val sessionList = response?.liveSessionlist
                    val items = sessionList?.items
                    // Nothing received and nothing shown yet
                    if (response == null || (sessionList != null && items != null && items.isEmpty())) {
                        if (observer.items.isEmpty()) {
                            observer.loadLiveSessions()
                            return
                        }
                    }
                    // Any exception here is printed and swallowed, so the observer keeps running.
                    try {
                        observer.isLoadingMore = false
                        val responseItems = response?.liveSessionlist?.items
                        responseItems?.let { observer.items.addAll(it) }
                        // The whole adapter is refreshed, not just the appended range.
                        observer.liveHistoryAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
                // Session expired: refresh the token, then retry
                val activity2 = observer.activityInstance
                LiveSessionHistoryRefresher(activity2).refreshToken(
                    LiveSessionHistoryRetry(observer)
                )
            }

            // Review posted
            else -> {
                val response = value as ReviewViewModel?
                val activity3 = observer.activityInstance
                // The dialog is dismissed before the status check, so it closes on the
                // token-refresh path as well.
                activity3.dialog.dismiss()
                if (AppController.pendingCount !=
                    StatusCode.Unauthorized.value
                ) {
                    // A null response shows the generic error message.
                    if (response == null) {
                        showMessageDialog(
                            observer.activityInstance,
                            observer.getString(R.string.something_wrong)
                        )
                    } else {
                        val sharedPrefUtil = observer.sharedPrefUtil
                        // The flag is false when sharedPrefUtil is null or the key was never
                        // saved.
                        val genericBoolean = sharedPrefUtil?.getGenericBoolean("show_google_play_in_app_review") ?: false
                        // For example, lastLoadedPage 4 with the flag set and no survey review
                        // starts the Play review flow, while lastLoadedPage 3 shows the
                        // confirmation dialog instead.
                        if ((observer.lastLoadedPage > 3) && genericBoolean && !observer.showReviewWithSurvey) {
                            val recoverReviewHelper = GPlayReviewManagerUtil(observer.activityInstance)
                            recoverReviewHelper.requestReviewFlow()
                            recoverReviewHelper.launchReviewFlow()
                            // Clearing the flag keeps the Play flow from being offered again until
                            // something sets the flag back to true.
                            SharedPrefUtil(AppController.getInstance()).saveGenericBoolean(
                                "show_google_play_in_app_review", false)
                        } else {
                            val customOkayCancelAlertDialog =
                                CustomOkayCancelAlertDialog(
                                    observer.activityInstance,
                                    ReviewAlertListener(observer)
                                )
                            customOkayCancelAlertDialog.setOkayText(observer.getString(R.string.ok))
                            // Only the OK button is shown, and the ReviewAlertListener built on
                            // the fragment is the dialog's listener.
                            customOkayCancelAlertDialog.hideCancelButton = true
                            customOkayCancelAlertDialog.showDialog(
                                "",
                                observer.getString(R.string.review_success)
                            )
                        }
                    }
                } else {
                    // Session expired: refresh the token, then retry
                    val activity4 = observer.activityInstance
                    // The review response is not shown on this path, and ReviewRetry is handed to
                    // the token refresh.
                    ReviewRefresher(activity4).refreshToken(
                        ReviewRetry(observer)
                    )
                }
            }
        }
    }
}
