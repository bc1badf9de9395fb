/*
 * Routes clicks from the AI chat screen to one action, chosen by the mode passed in at
 * construction, so one class serves several buttons. Each branch works on state held by
 * ChatAiActivity: its file picker, dialogs, chat screen views, tracking object and handler.
 * Closing the low-price or cashback sheet reports 0 to the tracking object, while going ahead from
 * the low-price sheet reports 1. The auto-renewal branch shows a confirmation dialog and also
 * schedules a delayed task on the activity's handler.
 */
package com.valmedor.communication.activities

import android.app.Dialog
import android.view.View
import com.valmedor.model.enums.FromNavigation
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showConfirmationDialog
import com.valmedor.util.showTitledMessageDialog

class ChatAiClickListener(private val activity: ChatAiActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Any mode outside the listed constants, such as 7, falls to the last branch and cancels
        // the session subscription.
        when (mode) {
            CANCEL_SPLIT_ALERT -> {
                // pickiT must already be set on the activity when this mode is used, or the
                // non-null assertion throws.
                val pickiT = activity.pickiT!!
                // The running task (if any) is cancelled, and then the temporary file is deleted.
                pickiT.cancelTask()
                pickiT.deleteTemporaryFile()
                // The dialog is cancelled only when it exists and is on screen, so a repeated
                // click or an already closed dialog does nothing here.
                if (activity.alertDialog != null && activity.alertDialog!!.isShowing) {
                    activity.alertDialog!!.cancel()
                }
            }

            FINISH_CHAT -> {
                // Hanging up needs the network; without it the user only sees a titled no-internet
                // message and the chat stays open.
                if (isNetworkAvailable(activity)) {
                    activity.hangUp()
                } else {
                    showTitledMessageDialog(
                        activity,
                        activity.getString(R.string.no_internet_title),
                        activity.getString(R.string.no_internet_desc)
                    )
                }
            }

            FREE_TEXT -> {
                val activity = this.activity
                // The typed text is trimmed of spaces and control characters (every char up to '
                // ') and then compared with the redeem string ignoring case, so padded or
                // differently cased input still matches.
                val trim = activity.chatScreen!!.continueChatText
                    .text
                    .toString()
                    .trim { it <= ' ' }
                val allOff = trim.substring(0, trim.length)
                if (allOff.equals(
                        activity.resources.getString(R.string.redeem_free_chat),
                        ignoreCase = true
                    )
                ) {
                    activity.openMainActivity()
                } else {
                    // Any other text starts the blocked-user check with the low-price add-to-queue
                    // navigation code, and the choice is tracked with action 1.
                    activity.checkBlockedUsers(FromNavigation.FromRechargeLowPriceOfferAddToQueue.value.toInt())
                    // Tracking runs only when both the tracking object and items are present;
                    // activityContext is still assumed non-null.
                    if (activity.cleverTapTrackingEvent != null && activity.items != null) {
                        activity.cleverTapTrackingEvent!!.trackLowPriceBottomPopupAction(
                            activity.activityContext!!, activity.items!!, 1
                        )
                    }
                }
            }

            CLOSE_LOW_PRICE_APP_SHEET -> {
                // The countdown is stopped before the sheet is hidden and the review layout takes
                // its place; the close is tracked with action 0.
                activity.chatScreen!!.timerView.stop()
                activity.chatScreen!!.discountPriceSheet.visibility = View.GONE
                activity.chatScreen!!.reviewLayout.visibility = View.VISIBLE

                if (activity.cleverTapTrackingEvent != null && activity.items != null) {
                    activity.cleverTapTrackingEvent!!.trackLowPriceBottomPopupAction(
                        activity.activityContext!!, activity.items!!, 0
                    )
                }
            }

            BACK_PRESSED -> {
                activity.onBackPressed()
            }

            CLOSE_CASH_BACK_SHEET -> {
                // The cashback sheet is dismissed first, then the close is tracked with 0, as with
                // the low-price sheet.
                activity.cancelCashbackSheetDialog()
                if (activity.cleverTapTrackingEvent != null && activity.items != null) {
                    activity.cleverTapTrackingEvent!!.trackCashbackAction(
                        activity.activityContext!!, activity.items!!, 0
                    )
                }
            }

            TURN_OFF_AUTO_SUBSCRIPTION -> {
                // The dialog's answer goes to ChatAiResultHandler with mode 3; the dialog is kept
                // on the activity as alertDialog2 so code there can reach it.
                val alertDialog = showConfirmationDialog(
                    activity.activityContext!!,
                    activity.getString(R.string.cancel_auto_renewal),
                    activity.getString(R.string.chat_not_extend),
                    false,
                    false,
                    activity.getString(R.string.yes),
                    activity.getString(R.string.no),
                    false,
                    1,
                    ChatAiResultHandler(activity, 3)
                )
                activity.alertDialog2 = alertDialog

                // A ChatAiTask with mode 7 is kept on the activity and posted to run 10000 ms (10
                // seconds) after the dialog opens; if uiHandler is null nothing is scheduled.
                val countdownRunnable = ChatAiTask(activity, 7)
                activity.countdownRunnable = countdownRunnable
                activity.uiHandler?.postDelayed(countdownRunnable, 10000L)
            }

            else -> activity.cancelSessionSubscription()
        }
    }

    companion object {
        const val CANCEL_SPLIT_ALERT: Int = 0
        const val FINISH_CHAT: Int = 1
        const val FREE_TEXT: Int = 2
        const val CLOSE_LOW_PRICE_APP_SHEET: Int = 3
        const val BACK_PRESSED: Int = 4
        const val CLOSE_CASH_BACK_SHEET: Int = 5
        const val TURN_OFF_AUTO_SUBSCRIPTION: Int = 6
    }
}
