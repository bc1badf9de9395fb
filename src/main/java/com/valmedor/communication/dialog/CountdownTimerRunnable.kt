/*
 * Counts down to a fixed expiry instant by posting itself back onto the given Handler once a
 * second and rewriting the TextView with the minutes and seconds left. When no time is left it
 * stops rescheduling, dismisses the dialog and calls proceedAfterOffer; one post from the caller
 * starts the loop.
 */
package com.valmedor.communication.dialog

import android.app.Dialog
import android.os.Handler
import android.widget.TextView
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.RepaymentOfferAction
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

// Shows the remaining offer time every second; closes the dialog once it has run out
class CountdownTimerRunnable(
    private val expiryTimeMillis: Long,
    private val activity: CheckoutAllPayments,
    private val timerText: TextView,
    private val handler: Handler,
    private val dialog: Dialog,
    private val onExpired: RepaymentOfferAction
) : Runnable {

    override fun run() {
        val currentTime = System.currentTimeMillis()
        val remainingTime = expiryTimeMillis - currentTime

        if (remainingTime > 0) {
            // Integer division drops partial seconds, so 125_900 ms shows "2:05"; minutes are not
            // capped, so two hours shows "120:00".
            val secondsTotal = (remainingTime / 1000).toInt()
            val minutes = secondsTotal / 60
            val seconds = secondsTotal % 60

            val formattedTime = String.format("%d:%02d", minutes, seconds)
            val htmlBolded = activity.resources.getString(R.string.offer_expires_within, formattedTime)
            val spannedBolded = StringUtils.toSpanned(htmlBolded)
            timerText.text = spannedBolded

            // Rescheduling happens only in this branch, which is what ends the loop after expiry.
            handler.postDelayed(this, 1_000)
        } else {
            dialog.dismiss()
            onExpired.proceedAfterOffer()

        }
    }
}
