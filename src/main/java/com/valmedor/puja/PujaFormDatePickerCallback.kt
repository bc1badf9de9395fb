/*
 * Writes the picked date into the birth-date field as day/month/year text, which
 * successfulValidation parses with the pattern d/MM/yyyy.
 */
package com.valmedor.puja

import com.valmedor.calrolix.Constants
import com.valmedor.util.DatePickerHelper

class PujaFormDatePickerCallback(private val activity: PujaFormActivity) : DatePickerHelper.Callback {
	override fun onDateSet(year: Int, month: Int, day: Int) {
		val date = "$day/${Constants.padZero(month + 1)}/${Constants.padZero(year)}"
		activity.binding.dobInput.setText(date)
	}
}
