package app.calrolix.vimshottari

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundlifragments.NewMatchKundaliFrag
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Time of birth picked on the match form: id tv_boy_tob stores it as the boy's time, any other id
 * as the girl's, and the field shows it in 12-hour form.
 */
class TimePickerSetListener(val id: Int, val frag: NewMatchKundaliFrag) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (id == R.id.tv_boy_tob) {
            frag.boyHour = hourOfDay
            frag.boyMinute = minute
        } else {
            frag.girlHour = hourOfDay
            frag.girlMinute = minute
        }
        frag.setTimeOfBirthText(id, Constants.formatTime(hourOfDay, minute))
    }
}
