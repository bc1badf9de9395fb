/*
 * Turns a date chosen in a DatePickerDialog into a birth date on one of three hosts, picked when
 * the handler is built. The constructors fix host, mode and target. onDateSet casts host to the
 * class its mode expects, then stores or shows the date in the field that target selects. A host
 * of the wrong class for its mode throws ClassCastException at that cast.
 */
package app.activityresult.dispatch

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundlifragments.NewMatchKundaliFrag
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh
import com.valmedor.valmedor.tarotutil.UtilDate

import java.util.Calendar

// Shared date picker callback; mode selects the screen: 0 = resolution plan, 1 = match calrolix, else love compatibility.
class DateSetHandler : DatePickerDialog.OnDateSetListener {
    /**
     * In mode 0 and the last branch, 1 selects the first person's field and any other value the
     * second; in mode 1 it is compared with R.id.tv_boy_dob, so any other id lands on the girl
     * fields.
     */
    val target: Int
    val host: Any
    val mode: Int

    /**
     * Mode is fixed at 1, so a fragment host always takes the calrolix branch.
     */
    constructor(target: Int, frag: NewMatchKundaliFrag) {
        mode = 1
        this.target = target
        host = frag
    }

    /**
     * The host must be a ResolutionPlanPurchesh for mode 0 and a LoveCompatibilityReportActivity
     * for any mode other than 0 or 1; passing 1 here makes onDateSet cast an activity to
     * NewMatchKundaliFrag and fail.
     */
    constructor(activity: ParentAdActivity, target: Int, mode: Int) {
        this.mode = mode
        host = activity
        this.target = target
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        val target = this.target
        val host = this.host
        when (mode) {
            0 -> {
                val plan = host as ResolutionPlanPurchesh
                var dob: Long
                run {
                    val calendar = Calendar.getInstance()
                    // DatePicker and Calendar both count months from zero, so month is passed
                    // unchanged. The hour and minute stay at the current time of day.
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = day
                    // dob is epoch milliseconds, which UtilDate.formatDate renders as
                    // day-month-year text below.
                    dob = calendar.timeInMillis
                }
                if (target == 1) {
                    plan.expertDobView.setText(UtilDate.formatDate(dob, "dd-MM-yyyy"))
                    // Clearing the error removes any validation message left from an earlier empty
                    // or invalid entry.
                    plan.expertDobView.error = null
                } else {
                    plan.tarotDobView.setText(UtilDate.formatDate(dob, "dd-MM-yyyy"))
                    plan.tarotDobView.error = null
                }
            }
            1 -> {
                // Shifts the zero-based picker month to a one-based one: March arrives as 2 and is
                // stored and formatted as 3.
                val month1 = month + 1
                val formattedDate: String = Constants.formatDate(day, month1, year)
                val frag = host as NewMatchKundaliFrag
                if (target == R.id.tv_boy_dob) {
                    frag.boyDay = day
                    frag.boyMonth = month1
                    frag.boyYear = year
                } else {
                    frag.girlDay = day
                    frag.girlMonth = month1
                    frag.girlYear = year
                }
                if (target == R.id.tv_boy_dob) {
                    frag.binding.tvBoyDob.text = formattedDate
                    frag.binding.tvBoyDob.error = null
                } else {
                    frag.binding.tvGirlDob.text = formattedDate
                    frag.binding.tvGirlDob.error = null
                }
            }
            else -> {
                val activity = host as LoveCompatibilityReportActivity
                val calendar2: Calendar = Calendar.getInstance()
                calendar2[Calendar.YEAR] = year
                calendar2[Calendar.MONTH] = month
                calendar2[Calendar.DAY_OF_MONTH] = day
                // The timestamp is stored first and then read back for the text, so the shown date
                // always matches the stored value.
                if (target == 1) {
                    activity.timestampOne = calendar2.timeInMillis
                } else {
                    activity.timestampTwo = calendar2.timeInMillis
                }
                if (target == 1) {
                    // boyDobText may be null; then the timestamp is still stored but no text is
                    // shown.
                    activity.boyDobText?.setText(
                        UtilDate.formatDate(
                            activity.timestampOne,
                            "dd-MM-yyyy"
                        )
                    )
                    activity.boyDobText?.error = null
                } else {
                    activity.girlDobText?.setText(
                        UtilDate.formatDate(
                            activity.timestampTwo,
                            "dd-MM-yyyy"
                        )
                    )
                    activity.girlDobText?.error = null
                }
            }
        }
    }
}
