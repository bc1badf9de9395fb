/*
 * Wraps a single DatePickerDialog with a spinner style, created once with today's date.
 * showDatePicker resets the shown date and replaces the stored callback before showing the dialog.
 * The inner listener forwards the chosen year, month and day to whichever callback was set last.
 */
package com.valmedor.util

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.widget.DatePicker
import com.valmedor.tarot.card.reading.numerology.R
import java.util.Calendar
import java.util.Date

class DatePickerHelper(context: Context) {

    private val datePickerDialog: DatePickerDialog = run {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context,
            R.style.SpinnerDatePickerDialog, DatePickerListener(),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
    var callback: Callback? = null

    fun setMaxDate(maxDate: Date) {
        // Takes milliseconds since the epoch from the Date and limits all later selections.
        datePickerDialog.datePicker.maxDate = maxDate.time
    }

    fun showDatePicker(day: Int, month: Int, year: Int, callback: Callback?) {
        this.callback = callback
        // Months are zero-based here, as in Calendar. Passing null means date changes inside the
        // picker fire no change listener.
        datePickerDialog.datePicker.init(year, month, day, null)
        datePickerDialog.show()
    }

    fun interface Callback {
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    private inner class DatePickerListener : OnDateSetListener {
        override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
            // If the callback is null, the chosen date is dropped without error.
            this@DatePickerHelper.callback?.onDateSet(year, month, day)
        }
    }
}
