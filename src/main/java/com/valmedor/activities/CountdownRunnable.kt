/*
 * Updates a text view once a second with an offer's remaining time and re-posts itself on the
 * handler. When the end time has passed, it dismisses the dialog and navigates back.
 */
package com.valmedor.activities

import android.app.Dialog
import android.os.Handler
import android.widget.TextView
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

class CountdownRunnable(
    private val endTimeMillis: Long,
    private val activity: CheckoutStripeActivityNew,
    private val timerTextView: TextView,
    private val handler: Handler,
    private val dialog: Dialog
) : Runnable {

    override fun run() {
        val currentTimeMillis = System.currentTimeMillis()
        val remainingMillis = endTimeMillis - currentTimeMillis

        if (remainingMillis > 0) {
            // Integer division floors, so 61999 ms left gives 61 s, which is shown as 1:01.
            val remainingSeconds = (remainingMillis / 1000).toInt()
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60

            // Format minutes and seconds into a M:SS format
            val timerText = String.format("%d:%02d", minutes, seconds)
            val text = activity.resources.getString(R.string.offer_expires_within, timerText)
            timerTextView.text = StringUtils.fromHtml(text)

            // Update the timer every second
            handler.postDelayed(this, 1000)
        } else {
            // Nothing is re-posted on this branch, so the countdown loop stops after the dismissal
            // and back navigation.
            dialog.dismiss()
            activity.handleBackNavigation()
        }
    }

}
