/*
 * Writes a picked date as day/month/year text into the activity's own or partner birth-date field,
 * chosen by the field index.
 */
package com.valmedor.activities

import com.valmedor.util.DatePickerHelper

class DatePickerCallback(private val fieldIndex: Int, private val activity: EvneVikActivity) : DatePickerHelper.Callback {
    
    override fun onDateSet(year: Int, month: Int, day: Int) {
        // The month is treated as zero-based and shifted by one before formatting, so 2 becomes 3;
        // the day is inserted as is.
        val formatted = "$day/${EvneVikActivity.formatTwoDigits(month + 1, activity)}/${EvneVikActivity.formatTwoDigits(year, activity)}"
        // Index 0 targets the own date of birth, and any other index targets the partner's.
        when (fieldIndex) {
            0 -> activity.binding.tvDob.setText(formatted)
            else -> activity.binding.tvPartnerDob.setText(formatted)
        }
    }
}
