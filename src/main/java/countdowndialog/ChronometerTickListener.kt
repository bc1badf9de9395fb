/*
 * Shows a five-minute countdown for CustomPromotionalPriceOfferDialog. On each tick it computes
 * the remaining time from the chronometer's base. At zero or below it stops the chronometer and
 * dismisses the dialog; otherwise it writes mm:ss plus a localized suffix.
 */
package countdowndialog

import android.os.SystemClock
import android.widget.Chronometer
import com.valmedor.communication.dialog.CustomPromotionalPriceOfferDialog
import com.valmedor.tarot.card.reading.numerology.R

class ChronometerTickListener(
    val dialog: CustomPromotionalPriceOfferDialog,
    val chronometer: Chronometer?,
) : Chronometer.OnChronometerTickListener {
    /**
     * Using the following approach for updating the countdown timer starting from 05:00 and
     * finishing with 00:00 counting the elapsedMillis from the 'chronometer.getBase()' start time.
     */
    override fun onChronometerTick(chronometer: Chronometer) {
        // The remaining time is 300000 ms minus the time elapsed since base. For example, 61500 ms
        // elapsed leaves 238500 ms, which gives 238 s and shows 03:58.
        val elapsedMillis =
            300000L -
                (SystemClock.elapsedRealtime() - chronometer.base)
        // Using <= rather than == also ends the countdown when a tick lands past the deadline.
        if (elapsedMillis <= 0) {
            chronometer.stop()
            dialog.dismiss()
            dialog.alertDialogListener
        } else {
            val minutes = ((elapsedMillis / 1000) / 60).toInt()
            val seconds = ((elapsedMillis / 1000) % 60).toInt()
            val elapsedTime =
                String.format("%02d:%02d", minutes, seconds)
            val time = elapsedTime + " " + dialog.getString(R.string.str_left)
            // The text goes to the chronometer passed to the constructor, not to the ticking one;
            // if that is null, nothing is shown.
            if (this.chronometer != null) {
                this.chronometer.text = time
            }
        }
    }
}
