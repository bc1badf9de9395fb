/*
 * Turns LiveData results for the call-session screen into changes on CallSessionFragment. The
 * selector fixed at construction picks which stream an instance handles: call readings, a posted
 * review, a Boolean outcome, or audio call history. Call readings and audio history are merged
 * into the fragment's callSessions list, which both branches append to and re-sort before the
 * adapter is told to redraw. After a call-readings page, audio history is fetched once until
 * audioHistoryLoaded turns true. If AppController.pendingCount equals
 * StatusCode.Unauthorized.value, a branch skips its data and starts a token refresh whose proceed
 * object retries that request.
 */
package app.callbacks2

import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.fragments.AudioHistoryDescendingComparator
import com.valmedor.fragments.AudioHistoryProceed
import com.valmedor.fragments.AudioHistoryTokenStatus
import com.valmedor.fragments.CallReadingDescendingComparator
import com.valmedor.fragments.CallReadingProceed
import com.valmedor.fragments.CallReadingTokenStatus
import com.valmedor.fragments.CallSessionFragment
import com.valmedor.fragments.PostReviewAlertListener
import com.valmedor.fragments.PostReviewProceed
import com.valmedor.fragments.PostReviewTokenStatus
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AudioCallHistoryResponseModel
import com.valmedor.model.response.CallReadingItem
import com.valmedor.model.response.CallReadingResponse
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showMessageDialog
import java.util.Collections

/** Observer for CallSessionFragment data observations */
class CallSessionObserver(private val fragment: CallSessionFragment, private val selector: Int) :
    Observer<Any?> {
    /**
     * The selector must match the LiveData this observer is attached to, because each branch casts
     * data to its own type. A mismatched selector throws ClassCastException. A null value is
     * allowed by every cast and is handled as a failed or empty result.
     */
    override fun onChanged(data: Any?) {
        when (selector) {
            0 -> {
                // callReadingObserver
                val callReadingResponse = data as CallReadingResponse?
                if (fragment.binding.swipeRefresh.isRefreshing) {
                    // The refresh spinner stops before the authorization check, so it also stops
                    // when the response only triggers a token refresh.
                    fragment.binding.swipeRefresh.setRefreshing(false)
                }
                // In every branch that has this check, equality with the Unauthorized code means
                // the payload is ignored and the token-refresh path runs instead.
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    val totalCount = callReadingResponse?.callSummary?.totalPages ?: 0
                    // When totalPages is at or below the current page, this marks the readings as
                    // exhausted. For example, totalPages 3 with page 3 gives true, and page 2
                    // gives false. A null response counts as 0 pages, which also gives true.
                    fragment.audioHistoryMode = totalCount <= fragment.page
                    // Kotlin's && binds tighter than ||, so this reads (new items arrived) or
                    // (earlier pages are already listed). Either way the list goes on to the
                    // audio-history step rather than the empty state.
                    if (callReadingResponse != null && !callReadingResponse.callSummary
                            .listCallReadingItem.isEmpty() || !fragment.callSessions.isEmpty()
                    ) {
                        if (callReadingResponse != null && !callReadingResponse.callSummary
                                .listCallReadingItem.isEmpty()
                        ) {
                            fragment.loading = false
                            // Pages accumulate: items are appended to the existing list, so a
                            // pull-to-refresh has to clear callSessions elsewhere or rows repeat.
                            fragment.callSessions.addAll(callReadingResponse.callSummary.listCallReadingItem)
                            // The list is re-sorted after every append, so rows from different
                            // pages and sources stay in one descending order.
                            if (fragment.callSessions.size > 1) Collections.sort(
                                fragment.callSessions,
                                CallReadingDescendingComparator()
                            )
                            fragment.adapter?.notifyDataSetChanged()
                        }
                        // Audio history is requested after each readings response until that
                        // stream reports its last page. Its own branch then merges the rows and
                        // handles the empty state.
                        if (!fragment.audioHistoryLoaded) {
                            fragment.fetchAudioHistory()
                        }
                    } else {
                        AppController.getInstance().logger
                            .writeLog(fragment.logTag, "No chat history")
                        // Even with no readings at all, audio history is tried first. The empty
                        // state appears only once that source is also exhausted.
                        if (!fragment.audioHistoryLoaded) {
                            fragment.fetchAudioHistory()
                        } else {
                            fragment.showEmptyState()
                        }
                    }
                } else {
                    // CallReadingProceed receives the fragment, so the readings request can be
                    // re-issued once the token refresh finishes.
                    CallReadingTokenStatus(fragment.activityInstance).refreshToken(
                        CallReadingProceed(
                            fragment
                        )
                    )
                    // On this path the progress dialog is closed here. On the authorized path this
                    // branch leaves it open, and the audio-history branch closes it.
                    if (fragment.activityInstance.dialog.isShowing()) {
                        fragment.activityInstance.dialog.dismiss()
                    }
                }
            }
            1 -> {
                // postReviewObserver
                val reviewViewModel = data as ReviewViewModel?
                fragment.activityInstance.dialog.dismiss()
                // The dialog is dismissed before this check, so the token-refresh path also runs
                // without it.
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    if (reviewViewModel != null) {
                        val showGooglePlayReview =
                            fragment.prefs?.getGenericBoolean("show_google_play_in_app_review")
                                ?: false

                        // The Play in-app review is used only when pageCount exceeds 3, the stored
                        // flag is set, and the survey-style review is not requested. In every
                        // other case the in-app success dialog is shown.
                        if (fragment.pageCount > 3 && showGooglePlayReview && !fragment.showReviewWithSurvey) {
                            val gPlayReviewManager = GPlayReviewManagerUtil(fragment.activityInstance)
                            gPlayReviewManager.requestReviewFlow()
                            gPlayReviewManager.launchReviewFlow()
                            // Clearing the flag right after launching stops the Play review flow
                            // from being offered again on later reviews until something sets the
                            // flag back to true.
                            SharedPrefUtil(AppController.getInstance()).saveGenericBoolean(
                                "show_google_play_in_app_review",
                                false
                            )
                        } else {
                            // Only the OK button is shown, and PostReviewAlertListener receives
                            // the fragment to handle the press.
                            CustomOkayCancelAlertDialog(
                                fragment.activityInstance,
                                PostReviewAlertListener(fragment)
                            ).run {
                                setOkayText(fragment.getString(R.string.ok))
                                hideCancelButton = true
                                showDialog("", fragment.getString(R.string.review_success))
                            }
                        }
                    } else {
                        // A null ReviewViewModel with a valid token is treated as a failed post
                        // and shows only a generic error.
                        showMessageDialog(
                            fragment.activityInstance,
                            fragment.getString(R.string.something_wrong)
                        )
                    }
                } else {
                    PostReviewTokenStatus(fragment.activityInstance).refreshToken(
                        PostReviewProceed(
                            fragment
                        )
                    )
                }
            }
            2 -> {
                // A null value falls into the failure toast just like false, because only an exact
                // true triggers the refresh.
                val isSuccess = data as Boolean?
                if (isSuccess == true) {
                    // On success the list is reloaded through the fragment's own refresh listener,
                    // the same path a pull-to-refresh takes.
                    fragment.refreshListener.onRefresh()
                } else {
                    Toast.makeText(
                        fragment.activityInstance,
                        fragment.getString(R.string.some_wrong_try_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // getAudioHistoryObserver
                val responseModel = data as AudioCallHistoryResponseModel?
                if (fragment.binding.swipeRefresh.isRefreshing) {
                    fragment.binding.swipeRefresh.setRefreshing(false)
                }
                // This branch closes the progress dialog that the readings branch left open on its
                // authorized path.
                if (fragment.activityInstance.dialog.isShowing()) {
                    fragment.activityInstance.dialog.dismiss()
                }
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    val totalPages = responseModel?.audioCallHistorySessionList?.totalPages ?: 0
                    // Same rule as the readings branch: totalPages 2 at page 2 marks history as
                    // loaded, so branch 0 stops calling fetchAudioHistory. A null response gives 0
                    // pages and also counts as loaded.
                    fragment.audioHistoryLoaded = totalPages <= fragment.page
                    if (responseModel?.audioCallHistorySessionList?.items
                            .isNullOrEmpty().not()
                    ) {
                        // Each audio item becomes a CallReadingItem so both sources share one list
                        // and adapter. Missing numbers default to 0 or 0.0. The offer type decides
                        // how pm and offerMinutsConsum are split. For example, with pm 10 and
                        // offerMinutsConsum 5, a free-credit type gives 10.0 in the fourth
                        // argument, 5.0 in the eleventh and 0 in the offer-minutes argument. Any
                        // other type gives 15.0, 0.0 and 5. crpm fills three separate arguments.
                        responseModel?.audioCallHistorySessionList?.items?.let { items ->
                            fragment.callSessions.addAll(items.map { call ->
                                // Map AudioCallHistoryItems to CallReadingItem
                                CallReadingItem(
                                    call.id ?: 0,
                                    call.ename.toString(),
                                    call.st ?: 0L,
                                    if (UtilsKotlin.isFreeExotelCredit(
                                            call.ofr?.offerType ?: 0
                                        )
                                    )
                                        call.pm?.toDouble() ?: 0.0
                                    else
                                        ((call.pm ?: 0) + (call.ofr?.offerMinutsConsum ?: 0)).toDouble(),
                                    0.0,
                                    call.ctc?.toDouble() ?: 0.0,
                                    "",
                                    call.epic.toString(),
                                    "",
                                    false,
                                    if (UtilsKotlin.isFreeExotelCredit(
                                            call.ofr?.offerType ?: 0
                                        )
                                    )
                                        call.ofr?.offerMinutsConsum?.toDouble() ?: 0.0
                                    else
                                        0.0,
                                    call.id,
                                    null,
                                    call.rating?.toInt() ?: 0,
                                    null,
                                    call.crpm?.toDouble() ?: 0.0,
                                    call.crpm?.toInt() ?: 0,
                                    call.eid,
                                    "",
                                    0,
                                    0,
                                    "",
                                    call.crpm?.toDouble() ?: 0.0,
                                    call.ofr?.offerId,
                                    (if (UtilsKotlin.isFreeExotelCredit(
                                            call.ofr?.offerType ?: 0
                                        )
                                    )
                                        0
                                    else
                                        call.ofr?.offerMinutsConsum),
                                    call.ofr?.offerPrice?.toDouble() ?: 0.0,
                                    call.dc ?: 0,
                                    OperationType.AUDIOCALL.value,
                                    call.ihh,
                                    call.eb
                                )
                            })
                            // The raw items stay in callHistory: a row's history link finds its item there by id.
                            fragment.callHistory.addAll(items)
                        }
                    }
                    // Emptiness is checked on the merged list, so the empty state appears only
                    // when neither readings nor audio history produced a row.
                    if (fragment.callSessions.isEmpty()) {
                        fragment.showEmptyState()
                    } else {
                        try {
                            // The merged list is sorted here with the audio-history comparator, so
                            // its order, not the readings comparator's, holds after this branch
                            // runs.
                            if (fragment.callSessions.size > 1) Collections.sort(
                                fragment.callSessions,
                                AudioHistoryDescendingComparator()
                            )
                            // An exception from sorting or notifying is only printed. The list
                            // keeps whatever order it had, and the screen is not redrawn here.
                            fragment.adapter?.notifyDataSetChanged()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    // AudioHistoryProceed receives the fragment, so the history request can be
                    // retried after the token refresh.
                    AudioHistoryTokenStatus(fragment.activityInstance).refreshToken(
                        AudioHistoryProceed(
                            fragment
                        )
                    )
                }
            }
        }
    }
}
