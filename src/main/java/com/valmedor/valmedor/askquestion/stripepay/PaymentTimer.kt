/*
 * Counts down in one-second ticks and writes the time left as minutes and seconds into timerText.
 * When the countdown ends it hides that text and dismisses the activity's timerDialog, but only if
 * the activity is not finishing and the dialog is showing.
 */
package com.valmedor.valmedor.askquestion.stripepay

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit

internal class PaymentTimer(private val activity: StripeSaveCardListActivity,
                            millisInFuture: Long,
                            private val timerText: TextView
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        timerText.visibility = View.GONE
        if (!activity.isFinishing && activity.timerDialog.isShowing) {
            activity.timerDialog.dismiss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 =
        // 5 seconds, shown as "02 : 05 ".
        val timestamp = String.format("%02d : %02d ",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
        timerText.text = timestamp
    }
}
