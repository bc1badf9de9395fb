/*
 * Opens the date picker for kind 0 or the time picker for any other kind, passing 0 in both cases,
 * and hides the keyboard after the picker call.
 */
package app.privera

import android.view.View
import com.valmedor.askaquestion.activity.UserPersonalInfoActivity

/**
 * Click handlers for UserPersonalInfoActivity date/time pickers.
 */
class UserPersonalInfoClickHandler(
    private val kind: Int,
    private val activity: UserPersonalInfoActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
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
