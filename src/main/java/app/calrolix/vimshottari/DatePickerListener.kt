/*
 * Routes a date picked in a DatePickerDialog to one of several screens, chosen by the integer
 * selector passed in together with the target object. onDateSet casts the target to the type that
 * selector expects and writes the date into that screen's fields and text view; the final branch
 * hands off to Def. Each branch formats the date its own way, so the same pick can look different
 * on different screens.
 */
package app.calrolix.vimshottari

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.valmedor.SignUpActivity
import com.valmedor.activities.newdesign.AccountSettingsNew
import com.valmedor.activities.newdesign.PlanTimelineActivity
import com.valmedor.activities.newdesign.ProfileActivityNew
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundlifragments.NewJanamCalrolixFrag
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Utils
import java.util.Calendar

/**
 * targetRef must be the type the selector expects (0 NewJanamCalrolixFrag, 1 SignUpActivity, 2
 * DatePickerHelper, 3 AccountSettingsNew, 4 PlanTimelineActivity, else ProfileActivityNew); any
 * other type throws ClassCastException.
 */
class DatePickerListener (val targetRef: Any, val selector: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based
        val displayMonth: Int = monthOfYear + 1
        when (selector) {
            // Constants.formatDate gets the one-based month, so 5 March 2024 arrives as
            // monthOfYear 2 and is passed as 3.
            0 -> Constants.formatDate(dayOfMonth, displayMonth, year).let { dateText ->
                (targetRef as NewJanamCalrolixFrag).let {
                    it.dobDay = dayOfMonth
                    it.dobMonth = displayMonth
                    it.dobYear = year
                    it.binding.tvDob.apply {
                        setText(dateText)
                        // Clearing error removes any validation message left on the field from an
                        // earlier attempt.
                        error = null
                    }
                }
            }

            1 -> {
                (targetRef as SignUpActivity).let {
                    it.myCalendar.set(java.util.Calendar.YEAR, year)
                    // Calendar.MONTH is zero-based like the picker, so monthOfYear is stored
                    // unchanged, while the text adds one: 2024, 2, 5 is shown as "2024/3/5".
                    it.myCalendar.set(java.util.Calendar.MONTH, monthOfYear)
                    it.myCalendar.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat: String = "$year/${monthOfYear + 1}/$dayOfMonth"
                    it.binding.dobText.setText(myFormat)
                }
            }

            // The callback gets the day first and the zero-based month unchanged; when callback is
            // null nothing happens.
            2 -> (targetRef as DatePickerHelper)?.callback?.onDateSet(
                dayOfMonth,
                monthOfYear,
                year
            )

            3 -> {
                (targetRef as AccountSettingsNew).let {
                    it.calendar.set(java.util.Calendar.YEAR, year)
                    it.calendar.set(java.util.Calendar.MONTH, monthOfYear)
                    it.calendar.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
                    it.dobYear = year
                    // dobMonth stays zero-based here, unlike NewJanamCalrolixFrag.
                    it.dobMonth = monthOfYear
                    it.dobDay = dayOfMonth
                    // The text shows the one-based month even though dobMonth above keeps the
                    // zero-based value.
                    it.dobText.setText("$year/${monthOfYear + 1}/$dayOfMonth")
                }
            }

            4 -> let {
                (targetRef as PlanTimelineActivity).let {
                    // Calendar.getInstance starts at the current moment and only the date fields
                    // are replaced; just the date part reaches the view through the "dd-MM-yyyy"
                    // pattern.
                    val c: Calendar = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, monthOfYear)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    }
                    it.dobView.setText(
                        Utils.formatDateWithPattern(
                            c.getTimeInMillis(),
                            "dd-MM-yyyy"
                        )
                    )
                    it.dobView.error = null
                }
            }

            else -> let {
                Def(year, monthOfYear, dayOfMonth)
            }
        }
    }

    /**
     * Writes year/month/day with a one-based month into ProfileActivityNew's tvDob, for example
     * "2024/3/5", without clearing any error.
     */
    private fun Def(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        "$year/${monthOfYear + 1}/$dayOfMonth"
            .let { myFormat -> (targetRef as ProfileActivityNew).let { it.binding.tvDob.setText(myFormat) } }
    }

}
