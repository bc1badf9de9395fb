/*
 * Drives the chat's recharge countdown from a CountDownTimer. Each tick shows the remaining
 * seconds in either the auto-recharge strip or the manual-extension strip. When the timer
 * finishes, control passes to checkIdleAndExtend on the activity.
 */
package com.valmedor.communication.activities

import android.os.CountDownTimer
import android.view.View
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils

class DodoCountdownTimer(
    private val activity: ChatAiActivity,
    durationMillis: Long,
    tickIntervalMillis: Long
) : CountDownTimer(durationMillis, tickIntervalMillis) {
    override fun onFinish() {
        activity.checkIdleAndExtend()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 1999 ms gives 1 and anything under 1000 ms gives 0, which
        // hides both strips.
        val secondsRemaining = millisUntilFinished / 1000

        if (secondsRemaining == 0L) {
            activity.chatScreen!!.bottomStripContainer.visibility = View.GONE
            activity.chatScreen!!.bottomStripManualExtension.visibility = View.GONE
        } else {
            // isAutoPaymentAllowed is checked on every tick, so the strip shown can change
            // mid-countdown; each strip is made visible only if it is currently GONE.
            if (activity.isAutoPaymentAllowed()) {
                activity.chatScreen!!.autoChargeTimerText.text = StringUtils.formatText(activity.getString(R.string.auto_recharge_in, secondsRemaining.toString()))
                if (activity.chatScreen!!.bottomStripContainer.visibility == View.GONE) {
                    activity.chatScreen!!.bottomStripContainer.visibility = View.VISIBLE
                }
            } else {
                activity.chatScreen!!.manualChargeTimerText.text =
                    StringUtils.formatText(activity.getString(R.string.manual_chat_timer_content, secondsRemaining.toString()))
                if (activity.chatScreen!!.bottomStripManualExtension.visibility == View.GONE) {
                    activity.chatScreen!!.bottomStripManualExtension.visibility = View.VISIBLE
                }
            }
        }
    }
}
