/*
 * Counts down the accept window with a one second tick, logging the remaining milliseconds on each
 * tick. On finish it cancels and clears the timer stored on the fragment, resets
 * Constants.oneMinuteMillis to 60000, collapses and then hides the wait list sheet, and passes the
 * timeout to the activity's session queue helper.
 */
package com.valmedor.fragments

import android.os.CountDownTimer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.util.Constants

//Handle Accept Tooltip Timer
class AcceptTooltipCountDownTimer(
    private val fragment: PsychicFragment,
    millisecondsToBeTicks: Long
) : CountDownTimer(millisecondsToBeTicks, 1000) {

    override fun onFinish() {
        if (fragment.acceptTooltipTimer != null) {
            fragment.acceptTooltipTimer?.cancel()
            fragment.acceptTooltipTimer = null
        }
        Constants.oneMinuteMillis = 1000L * 60
        // Reading the sheet behavior can throw before that property is set. That case is ignored
        // so that the timeout handler below still runs.
        try {
            fragment.waitListBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            fragment.waitListBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } catch (e: UninitializedPropertyAccessException) {
            // wait list sheet not set up yet, nothing to hide
        }
        fragment.activityInstance.userSessionQueueHelper?.handleAcceptTimeout()
    }

    override fun onTick(millisUntilFinished: Long) {
        UiHelpers.logWithLong(
            "start timer for UTC timeout ",
            millisUntilFinished,
            AppController.getInstance().logger,
            fragment.logTag
        )
    }
}
