/*
 * Stores a picked hour and minute in the shared calendar, keeping its date, and shows the time in
 * 12-hour form, so 14:05 appears as 02:05 PM in an English locale.
 */
package com.valmedor.activities

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.text.SimpleDateFormat
import java.util.Calendar

class TimePickerListener(val calendar : Calendar, val activity : AskQuestionOptimizedActivity) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)

        activity.binding.tvTime.setText(SimpleDateFormat("hh:mm aa").format(calendar.time))
    }
}
