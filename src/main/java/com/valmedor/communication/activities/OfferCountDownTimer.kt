/*
 * Counts down the extension offer started by ChatChargeCountDownTimer, refreshing the
 * auto-recharge or manual-extension strip each second with the time left and re-showing it if
 * hidden. At zero both strips hide, and at finish the activity runs its subscription inactivity
 * check.
 */
package com.valmedor.communication.activities

import android.os.CountDownTimer
import android.view.View.GONE
import android.view.View.VISIBLE
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

class OfferCountDownTimer internal constructor(
    private val chatActivity: ChatActivity,
    millis: Long
) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        val a = this.chatActivity
        a.checkSubscriptionInactivity()
    }

    override fun onTick(millisUntilFinished: Long) {
        // minutesLeft holds whole seconds: 29400 ms gives 29, the number shown in the strip text.
        val minutesLeft = millisUntilFinished / 1000
        val a = this.chatActivity
        // A tick with under one second left yields 0 and hides both strips.
        if (minutesLeft == 0L) {
            a.chatScreen.bottomStripContainer.setVisibility(GONE)
            a.chatScreen.bottomStripManualExtension.setVisibility(GONE)
        } else {
            // The mode is checked again on each tick, so only the strip matching
            // isAutoPaymentAllowed is updated.
            if (a.isAutoPaymentAllowed) {
                a.chatScreen.autoChargeTimerText.text =
                    StringUtils.fromHtml(
                        a.getString(
                            R.string.auto_recharge_in,
                            minutesLeft.toString()
                        )
                    )
                if (a.chatScreen.bottomStripContainer.getVisibility() == GONE) {
                    a.chatScreen.bottomStripContainer.setVisibility(VISIBLE)
                }
            } else {
                a.chatScreen.manualChargeTimerText.text =
                    StringUtils.fromHtml(
                        a.getString(
                            R.string.manual_chat_timer_content,
                            minutesLeft.toString()
                        )
                    )
                if (a.chatScreen.bottomStripManualExtension.getVisibility() == GONE) {
                    a.chatScreen.bottomStripManualExtension.setVisibility(VISIBLE)
                }
            }
        }
    }
}
