package com.valmedor.activities

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerListener(val activity : BaseActivity, val mode : Int) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        when (mode) {
            // The picker's month is zero-based, so 1 is added. Month 2 with day 5 is shown as
            // "year/3/5".
            0 -> { val mTime = "$year/${month + 1}/$dayOfMonth"
                (activity as AskQuestionOptimizedActivity).binding.tvDate.setText(mTime) }
            else -> { val calendar = (activity as CallRequestFormActivity).calendar
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val simpleDateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                // This stores the chosen date as epoch milliseconds.
                activity.psychicId = calendar.getTimeInMillis()
                activity.dobYear = calendar.get(Calendar.YEAR)
                activity.dobMonth = calendar.get(Calendar.MONTH)
                activity.dobDay = calendar.get(Calendar.DAY_OF_MONTH)
                activity.dobEditText.setText(simpleDateFormat.format(calendar.getTime()))

                // validate age of person is >=18 or not. calculate age in years and days:
                val dob = Calendar.getInstance()
                val today = Calendar.getInstance()
                // Only year, month and day are replaced, so dob keeps the current time of day.
                dob[year, month] = dayOfMonth
                var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
                // Age is the year difference, less one when today's month and day are still before
                // the birth month and day. For example, with a birth on 20 July and today 30 May,
                // one is subtracted.
                if (today[Calendar.MONTH] * 100 + today[Calendar.DAY_OF_MONTH] < dob[Calendar.MONTH] * 100 + dob[Calendar.DAY_OF_MONTH]) age--
                activity.ageValid = age >= 18
            }
        }
    }
}
