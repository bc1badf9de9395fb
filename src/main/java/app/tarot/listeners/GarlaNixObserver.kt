/*
 * Routes each LiveData emission to GarlaNixActivity, with the integer type given at construction
 * deciding how the untyped value is read, so each stream needs its own observer instance. Type 1
 * carries a review result, type 2 a count, type 0 a session log string, and any other type a
 * psychic card list. The review and card branches first compare AppController.pendingCount with
 * the Unauthorized status code. On a match they start a token refresh with a proceed callback
 * instead of using the data. All work runs in the activity's scope, using its fields, dialogs and
 * view model.
 */
package app.tarot.listeners

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.garlanix.activity.PostReviewAccessTokenStatus
import com.valmedor.garlanix.activity.PostReviewAlertListener
import com.valmedor.garlanix.activity.PostReviewProceed
import com.valmedor.garlanix.activity.PsychicCardAccessTokenStatus
import com.valmedor.garlanix.activity.PsychicCardProceed
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.showMessageDialog

class GarlaNixObserver(val activity: GarlaNixActivity, val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        with<GarlaNixActivity, Unit>(activity) {
            when (type) {
                1 -> {
                    // The progress dialog is dismissed before any branch, so it closes on every
                    // outcome, including the token refresh path.
                    val data = t as ReviewViewModel?
                    dialog.dismiss()
                    // The Unauthorized check comes before the null check, so a refresh is started
                    // even when no review data arrived.
                    if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                        PostReviewAccessTokenStatus(activity).refreshToken(PostReviewProceed(activity))
                    } else if (data == null) {
                        showMessageDialog(activity, getString(R.string.something_wrong))
                    } else {
                        var canShowDialog = true
                        // The Play in-app review runs only when all three hold: a rating above 3
                        // (so 4 or 5), the saved flag set to true, and
                        // Constants.isNotificationShown. A rating of 3 always falls through to the
                        // success dialog.
                        if (ratingValue > 3 && (sharedPrefUtil?.getGenericBoolean("show_google_play_in_app_review") == true) && Constants.isNotificationShown) {
                            canShowDialog = false
                            val reviewManager = GPlayReviewManagerUtil(activity)
                            reviewManager.requestReviewFlow()
                            reviewManager.launchReviewFlow()
                            // Clearing the flag makes the in-app review a one-time prompt; later
                            // reviews get the success dialog instead.
                            sharedPrefUtil?.saveGenericBoolean("show_google_play_in_app_review", false)

                        }
                        // Shows an OK dialog with an empty title and the review success text, with
                        // PostReviewAlertListener handling the buttons.
                        if (canShowDialog) {
                            with(
                                CustomOkayCancelAlertDialog(
                                    this,
                                    PostReviewAlertListener(activity)
                                )
                            ) {
                                setOkayText(getString(R.string.ok))
                                hideCancelButton = false
                                showDialog("", getString(R.string.review_success))
                            }
                        }
                    }
                }

                2 -> {
                    val data = t as Int?
                    if (data != null && data < 1) {
                        showStartMessage()
                    } else {
                        // A null count is not expected here
                        data!!
                        apiViewModel?.getGarlaNixData()
                    }
                }

                // This stream is only logged; nothing in the UI changes.
                0 -> {
                    val data = t as String?
                    AppController.getInstance().logger.writeLog(
                        logTag,
                        "startSessionChatLogApiResponse: ${data}"
                    )
                }

                else -> {
                    // Any type other than 0, 1 or 2 is treated as a psychic card list response.
                    val data = t as GetPsychicCardListAsyncResponse?
                    if (AppController.pendingCount == StatusCode.Unauthorized.value) {
                        PsychicCardAccessTokenStatus(activity).refreshToken(PsychicCardProceed(activity))
                    } else {
                        // A null response after the authorization check is ignored without any
                        // message.
                        data?.run {
                            AppController.getInstance().logger.writeDebugLog(
                                logTag,
                                "fetching psy listing method loadMoreDataPsychicCardListAsync 2"
                            )
                            handlePsychicCardResponse(
                                data, data.card.items as ArrayList<Items>
                            )
                        }
                    }

                }
            }
        }
    }
}
