/*
 * Reacts to LiveData values for a video session fragment according to selector: 0 reads the value
 * as a success flag, 1 as a page of video call history, and any other selector as a review
 * submission result. Branch 1 updates the fragment's paging state and adapter, and it starts a
 * token refresh when pendingCount equals the Unauthorized code. Each branch casts the untyped
 * value, so the observer must be registered on data of the matching type.
 */
package app.callbacks2

import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.fragments.SessionApiRetryCallback
import com.valmedor.fragments.SessionApiTokenRefresher
import com.valmedor.fragments.SubmitReviewAlertListener
import com.valmedor.fragments.VideoSessionFrag
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.SubmitReviewResponseModel
import com.valmedor.model.response.VideoCallHistoryResponseModel
import com.valmedor.tarot.card.reading.numerology.R

class VideoSessionObserver : Observer<Any?> {
    val selector: Int
    val fragment: VideoSessionFrag

    constructor(fragment: VideoSessionFrag, selector: Int) {
        this.selector = selector
        this.fragment = fragment
    }

    override fun onChanged(status: Any?) {
        when (selector) {
            0 -> {
                // A null or false value counts as failure and only shows a toast.
                val success = status as Boolean?
                if (success != null && success) {
                    fragment.actionHandler.onActionSuccess()
                } else {
                    Toast.makeText(fragment.activityInstance, fragment.getString(R.string.some_wrong_try_later), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            1 -> {
                val model = status as VideoCallHistoryResponseModel?
                val refreshLayout = fragment.binding.swipeRefreshLayout
                // The spinner and progress dialog close before the result is examined, so they
                // close on every path.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.setRefreshing(false)
                }
                if (fragment.activityInstance.dialog.isShowing()) {
                    fragment.activityInstance.dialog.dismiss()
                }
                AppController.getInstance().logger.write("VideoCallHistoryResponseModel", model.toString())
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    // Missing page data yields 0, so noMoreData becomes true. With totalPages 3,
                    // page 3 sets it true and page 2 leaves it false.
                    val value = model?.sessionList?.totalPages ?: 0
                    fragment.noMoreData = value <= fragment.page
                    // No model, or an empty page: show the empty state if nothing is loaded yet
                    if (model == null || model.sessionList?.items?.isEmpty() == true) {
                        // The empty state and early return apply only when no page is loaded yet;
                        // otherwise an empty page leaves the list as it is.
                        if (fragment.sessionList.isEmpty()) {
                            fragment.showEmptyState()
                            return
                        }
                    }
                    if (model != null) {
                        try {
                            val items = model.sessionList?.items
                            // Only a non-empty page clears loading, appends to sessionList and
                            // refreshes the whole adapter.
                            if (items != null && !items.isEmpty()) {
                                fragment.loading = false
                                val addAll = model.sessionList?.items
                                if (addAll != null) {
                                    fragment.sessionList.addAll(addAll)
                                }
                                fragment.videoCallHistoryAdapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    SessionApiTokenRefresher(fragment.activityInstance)
                        .refreshToken(SessionApiRetryCallback(fragment))
                }
            }

            else -> {
                val rm = status as SubmitReviewResponseModel?
                if (rm != null) {
                    fragment.activityInstance.dialog.dismiss()
                    AppController.getInstance().logger.write(fragment.TAG, "submitReviewObserver::$rm")
                    val okayAlert = CustomOkayCancelAlertDialog(fragment.activityInstance, SubmitReviewAlertListener(fragment))
                    okayAlert.setOkayText(fragment.getString(R.string.ok))
                    okayAlert.cancelButtonHidden = true
                    val rl = fragment.getString(R.string.review_success)
                    okayAlert.showDialog("", rl)
                } else {
                    Toast.makeText(fragment.activityInstance.mContext, fragment.getString(R.string.some_wrong_try_later), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
