/*
 * Counts down a pending status for the activity and writes the time left, as minutes and seconds,
 * into the activity's timer view once a second. When the count ends, the timer view is hidden and
 * the given dialog is dismissed. Both timer-view updates are skipped while the activity has no
 * timer view.
 */
package com.valmedor.valmedor

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("DefaultLocale")
internal class PendingStatusTimer(
    private val activity: ParentAdActivity,
    private val dialog: Dialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are what remains after whole minutes: 125000 ms gives 2 minutes and 125 - 120 =
        // 5 seconds, shown as "02 : 05 ". The English locale keeps the digits ASCII.
        val string = String
            .format(
                Locale.ENGLISH,
                "%02d : %02d ",
                *arrayOf<Any>(
                    // Long
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    ),
                    // Long
                    TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished
                    ) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
                )
            )
        activity.timerView?.text = string
    }

    override fun onFinish() {
        activity.timerView?.visibility = View.GONE
        // The dismiss is skipped when the activity is finishing or the dialog is already closed.
        if (!activity.isFinishing && dialog.isShowing) dialog.dismiss()
    }
}
