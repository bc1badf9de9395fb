/*
 * Reacts to observed results for the session history fragment by changing the fragment's paging
 * fields, list and views directly. In mode 0 it treats the value as a page of sessions. It clears
 * the loading and refresh indicators, then appends items to fragment.sessionList and notifies
 * sessionAdapter, or marks the empty state or the last page. In the other mode it treats the value
 * as the result of posting a review. It hides the loader, then refreshes the token, reports a
 * failure, launches the Play in-app review or shows a success dialog.
 */
package evrenor.observers

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag
import com.valmedor.evreNor.fragment.PostReviewAlertListener
import com.valmedor.evreNor.fragment.PostReviewProceed
import com.valmedor.evreNor.fragment.PostReviewTokenStatus
import com.valmedor.evreNor.model.EvreNorGetAllSessionApiResponse
import com.valmedor.evreNor.model.EvreNorSessionItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.showMessageDialog

// mode 0: session list response, otherwise: post review response
class EvreNorHistoryObserver(
    val fragment: EvreNorHistoryFrag, val mode: Int
) : Observer<Any?>
{

    override fun onChanged(response: Any?) {
        if (this.mode == 0) {

        // Reset on every response, including null, so the flag never stays set.
        fragment.isLoading = false

        if (fragment.binding.swipeRefresh.isRefreshing)
            fragment.binding.swipeRefresh.isRefreshing = false

        if (fragment.activityInstance.dialog.isShowing()) {
            fragment.activityInstance.dialog.hideLoader()
        }

        // Whether this list is empty decides below between showing the empty state and marking the
        // last page.
        val sessions: MutableList<EvreNorSessionItems> = fragment.sessionList
        if (response != null) {
            val response1: EvreNorGetAllSessionApiResponse =
                response as EvreNorGetAllSessionApiResponse
            // Missing or empty items mean there is no data at all if nothing is loaded yet, and
            // the end of paging otherwise.
            if (response1?.items == null || response1.items!!.isEmpty()) {
                if (sessions.isEmpty())
                    fragment.showEmptyState(false)
                else
                    fragment.isLastPage = true
            } else {

                // A missing totalPages becomes 0.
                fragment.totalPages = response1.totalPages ?: 0
                // A first page replaces any earlier items, while later pages are appended. The
                // page field takes the response page, or 0 if it is absent.
                if (fragment.page == 1) {
                    fragment.page = response1.page?:0
                    sessions.clear()
                }

                fragment.binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
                fragment.binding.swipeRefresh.visibility = View.VISIBLE
                fragment.binding.sessionHistoryList.visibility = View.VISIBLE

                for (session in response1.items!!.iterator()) {
                    // Keeps sessions with a null id and skips any whose id equals
                    // Constants.selectedPlanIndex.
                    if (session.id == null || session.id != Constants.selectedPlanIndex)
                        sessions.add(session)
                }

                // If filtering removed every item and nothing was loaded before, the empty state
                // is shown instead.
                if (sessions.isNotEmpty()) {
                    try {
                        // Any exception from the notify call is printed and swallowed.
                        fragment.sessionAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else
                    fragment.showEmptyState(false)

            }
        } else {
            // A null response is handled like an empty page.
            if (sessions.isEmpty())
                fragment.showEmptyState(false)
            else
                fragment.isLastPage = true
        }
        }
        else{
            // A nullable cast, so null reaches the error branch below; a value of any other type
            // throws ClassCastException.
            val response1 = response as ReviewViewModel?
            fragment.activityInstance.dialog.hideLoader()
            // Unauthorized: refresh the token instead of handling the response
            if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                // The check reads AppController.pendingCount, not anything in the response, which
                // is ignored on this path.
                PostReviewTokenStatus(this.fragment.requireContext()).refreshToken(PostReviewProceed(fragment))
            } else {

                // Null shows a generic error. Otherwise the Play review runs only when
                // requestCount is above 3 (for example 4), the show_google_play_in_app_review
                // preference is true and Constants.isNotificationShown is set. Every other case
                // shows the review_success dialog.
                if (response1 == null) {
                    showMessageDialog(
                        fragment.activityInstance,
                        fragment.getString(R.string.something_wrong)
                    )
                } else if (fragment.requestCount > 3 && fragment?.prefUtil?.getGenericBoolean("show_google_play_in_app_review") == true && Constants.isNotificationShown) {
                    // requestReviewFlow is called before launchReviewFlow. The preference is then
                    // saved as false, so this prompt is skipped until something sets it back to
                    // true.
                    val dialog = GPlayReviewManagerUtil(fragment.activityInstance)
                    dialog.requestReviewFlow()
                    dialog.launchReviewFlow()
                    fragment.prefUtil?.saveGenericBoolean(
                        "show_google_play_in_app_review",
                        false
                    )
                } else {
                    // The cancel button is hidden, leaving a single OK button under the
                    // review_success message.
                    val alertDialog = PostReviewAlertListener()
                    CustomOkayCancelAlertDialog(fragment.activityInstance, alertDialog).apply {
                        setOkayText(fragment.getString(R.string.ok))
                        hideCancelButton = true
                    }.showDialog("", fragment.getString(R.string.review_success))

                }
            }
        }
    }

}
