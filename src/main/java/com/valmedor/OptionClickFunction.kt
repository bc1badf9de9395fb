/*
 * Opens the date picker for mode 0 and the time picker for any other mode, then hides the
 * keyboard.
 */
package com.valmedor

import android.view.View

class OptionClickFunction(val activity: UserPersonalInfoAiActivity, val mode: Int) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                activity.showDatePicker(0)
                activity.hideKeyboard()
            }

            else -> {
                activity.showTimePicker(0)
                activity.hideKeyboard()
            }
        }
    }
}
