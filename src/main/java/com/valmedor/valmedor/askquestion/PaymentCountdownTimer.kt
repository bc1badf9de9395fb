/*
 * Counts down a payment wait, writing the remaining minutes and seconds into the activity's timer
 * text once per second. When time runs out, it hides the timer. If the payment progress dialog is
 * still showing, it also closes it and toasts a payment-failed message.
 */
package com.valmedor.valmedor.askquestion

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import java.util.concurrent.TimeUnit

/**
 * The minutes argument is passed as CountDownTimer's total duration in milliseconds.
 */
class PaymentCountdownTimer(private val activity:NewChatActivity,minutes:Long) : CountDownTimer(minutes, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are the total seconds minus whole minutes; for example, 125000 ms gives 2 and
        // 125 - 120 = 5, shown as "02 : 05 ".
        activity.timerText.text =
            String.format(
                "%02d : %02d ",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
            )
    }

    override fun onFinish() {
        activity.timerText.visibility = View.GONE
        // paymentProgressDialog must be non-null whenever the activity is not finishing, or the !!
        // throws.
        if (!activity.isFinishing && activity.paymentProgressDialog!!.isShowing) {
            activity.paymentProgressDialog!!.dismiss()
            activity.failureMessage =
                activity.context.getString(com.valmedor.tarot.card.reading.numerology.R.string.payment_failed)
            Toast.makeText(
                activity.context,
                activity.failureMessage, Toast.LENGTH_SHORT
            )
                .show()
        }
    }

}
