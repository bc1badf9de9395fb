/*
 * Runs a JoinChannelActivity's session clock on a CountDownTimer that ticks every 1,000 ms. Each
 * tick writes the activity's lapsedTime field and posts two label updates through runOnUiThread.
 * The finish callback calls either leaveCurrentCall or stopSessionTimer, chosen by the co-host
 * flag fixed at construction.
 */
package com.valmedor.zegocloud

import android.os.CountDownTimer
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import java.util.concurrent.TimeUnit

/**
 * Session countdown started by `JoinChannelActivity.startSessionTimer`.
 *
 * Every second it shows the remaining time as HH:MM:SS and updates the
 * lapsed minutes. When it finishes, a co-host leaves the call; otherwise
 * the session timer is stopped.
 */
class JoinChannelSessionTimer(
    millisInFuture: Long,
    private val activity: JoinChannelActivity,
    private val isMeAsCoHost: Boolean
) : CountDownTimer(millisInFuture, 1_000) {

    override fun onFinish() {
        AppController.getInstance().logger.writeLog(activity.TAG, "onFinish called")
        if (isMeAsCoHost) {
            AppController.getInstance().logger.writeLog(activity.TAG, "onFinish stopSessionTimer")
            // The flag is set before leaveCurrentCall, so that call already sees it as true.
            activity.blRemoveUTCNode = true
            activity.leaveCurrentCall()
        } else {
            AppController.getInstance().logger.writeLog(activity.TAG, "onFinish stopSessionTimer")
            activity.stopSessionTimer()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Each field is the remainder after the larger unit is removed: 3,725,000 ms gives 1 hour,
        // 62 minus 60 = 2 minutes and 3725 minus 3720 = 5 seconds, so the text is 01:02:05.
        val hms = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
        activity.runOnUiThread { showTimerText(activity, hms) }
        // This holds the whole minutes still remaining, truncated; for example, 150,000 ms gives
        // 2.
        activity.lapsedTime = millisUntilFinished / 60000
        UiHelpers.logWithLong("lapsedTime: ", activity.lapsedTime, AppController.getInstance().logger, "PDS9")
        // This is posted after lapsedTime is stored, so the label shows the value just written.
        activity.runOnUiThread { showLapsedTime(activity) }
    }

    companion object {
        /** Shows the formatted remaining time. */
        @JvmStatic
        fun showTimerText(activity: JoinChannelActivity, time: String?) {
            activity.binding.tvSessionTimer.text = time
        }

        /** Shows the lapsed minutes. */
        @JvmStatic
        fun showLapsedTime(activity: JoinChannelActivity) {
            activity.binding.lapsedTimeLayout.tvLapsedTime.text = activity.lapsedTime.toString() + " m"
        }
    }
}
