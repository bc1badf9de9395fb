/*
 * Routes a time picked in a TimePickerDialog to one of three screens by selector, casting the
 * target to the expected type. Selector 0 stores the hour and minute on NewJanamCalrolixFrag and
 * shows a hand-built 12-hour text. Selector 1 builds a Calendar for today at the chosen time and
 * stores its millis on PujaFormActivity. Any other selector goes to Def for PlanTimelineActivity.
 */
package app.calrolix.vimshottari

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.valmedor.activities.newdesign.PlanTimelineActivity
import com.valmedor.calrolix.kundlifragments.NewJanamCalrolixFrag
import com.valmedor.puja.PujaFormActivity
import com.valmedor.util.Utils
import java.util.Calendar

/**
 * targetRef must match the selector: 0 NewJanamCalrolixFrag, 1 PujaFormActivity, any other
 * PlanTimelineActivity.
 */
class TimePickerListener (val targetRef: Any, val selector: Int) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when (selector) {
            0 -> {
                (targetRef as NewJanamCalrolixFrag).let {
                    it.tobHour = hourOfDay
                    // Worked cases for the text built below: 0:05 gives "12:05 AM", 15:30 gives
                    // "3:30 PM", 12:07 gives "12:07 PM" and 9:45 gives "9:45 AM".
                    it.tobMinute = minute
                    // 24-hour value shown in 12-hour AM/PM form
                    when {
                        (hourOfDay == 0) -> "${(hourOfDay + 12)}".let { hourOfDay ->
                                if (minute >= 10)  "$hourOfDay:$minute AM" else "$hourOfDay:0$minute AM"
                            }
                        (hourOfDay > 12) -> "${(hourOfDay - 12)}".let { hourOfDay ->
                                if (minute >= 10)  "$hourOfDay:$minute PM" else "$hourOfDay:0$minute PM"
                            }
                        (hourOfDay == 12) -> if (minute >= 10) {
                            "$hourOfDay:$minute PM"
                        } else {
                            "$hourOfDay:0$minute PM"
                        }
                        (minute < 10) -> "$hourOfDay:0$minute AM"
                        else -> "" + "$hourOfDay:$minute AM"
                    }.let { placeOfBirth ->
                        it.placeOfBirth = placeOfBirth
                        // The same 12-hour text is stored in placeOfBirth and shown in tvTob.
                        it.binding.tvTob.setText(placeOfBirth)
                    }
                }
            }

            1 -> {
                // Only the hour and minute are set, so the date and seconds stay at the current
                // moment; selectedDateMillis therefore holds today's date at the chosen time.
                val c: Calendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                val timeInMillis = c.getTimeInMillis()
                (targetRef as PujaFormActivity).let {
                    it.selectedDateMillis = timeInMillis
                    it.binding.tobInput.setText(Utils.formatTime12h(timeInMillis))
                }
            }

            else -> let {
                Def(hourOfDay, minute)
            }
        }
    }

    /**
     * The hour and minute are joined without padding, so 9:05 shows as "9:5".
     */
    private fun Def(hourOfDay: Int, minute: Int) {
        (targetRef as PlanTimelineActivity).let {
            it.hour = hourOfDay
            it.minute = minute
            "$hourOfDay:$minute".let { time ->
                it.tobView.setText(time)
                it.tobView.error = null
            }
        }
    }
}
