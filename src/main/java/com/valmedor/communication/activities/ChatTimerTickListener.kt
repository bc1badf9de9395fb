/*
 * Drives a five-minute countdown on the discount sheet's timer view from chronometer ticks, for
 * ChatActivity in mode 0 and for ChatAiActivity in any other mode. Each tick derives the time left
 * from the chronometer's base and writes it as mm:ss followed by the "left" string. At zero it
 * stops the chronometer, hides the sheet and moves to the main screen.
 */
package com.valmedor.communication.activities

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import com.valmedor.activities.BaseActivity
import com.valmedor.tarot.card.reading.numerology.R

class ChatTimerTickListener(private val activity: BaseActivity, private val mode: Int) :
    Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {

        when (mode) {
            MODE_CHAT_ACTIVITY -> {
                val context = activity as ChatActivity
                val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
                // 300000 ms is five minutes from the base; for example, 61500 ms elapsed leaves
                // 238500 ms, shown as "03:58".
                val timeLeft = 300000L - elapsedMillis

                // At or past zero the chronometer is stopped before leaving, so no later tick
                // rewrites the text.
                if (timeLeft <= 0) {
                    chronometer.stop()
                    context.chatScreen.discountPriceSheet.visibility = View.GONE
                    context.navigateToMain()
                } else {
                    val minutes: Int
                    val seconds: Int
                    minutes = (timeLeft / (60 * 1000)).toInt()
                    seconds = (timeLeft % (60 * 1000) / 1000).toInt()

                    // %02d pads each part to two digits, and String.format uses the default locale
                    // here.
                    val displayedTime = String.format("%02d:%02d", minutes, seconds)
                    val finalString = "$displayedTime ${
                        context.getString(
                            R.string.str_left
                        )
                    }"

                    context.chatScreen.timerView.text = finalString
                }
            }
            else -> {
                val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
                val timeLeft = 300000L - elapsedMillis

                val context = activity as ChatAiActivity

                if (timeLeft <= 0) {
                    chronometer.stop()
                    context.chatScreen!!.discountPriceSheet.visibility = View.GONE
                    context.openMainActivity()
                } else {
                    val minutes =
                        (timeLeft / 60000L).toInt()

                    val seconds =
                        (timeLeft % 60000L / 1000).toInt()

                    val displayedTime = String.format("%02d:%02d", minutes, seconds)

                    val finalString =
                        displayedTime + " " + context.getString(R.string.str_left)

                    context.chatScreen!!.timerView.text = finalString
                }
            }
        }
    }

    companion object {
        private const val MODE_CHAT_ACTIVITY = 0
    }
}
