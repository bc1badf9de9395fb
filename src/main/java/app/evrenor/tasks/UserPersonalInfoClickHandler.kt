/*
 * Handles a click on a personal-info field: id 0 opens the date picker and any other id opens the
 * time picker, and both then call hideKeyboard on the same activity.
 */
package app.evrenor.tasks

import android.view.View

import com.valmedor.evreNor.activity.UserPersonalInfoActivity

class UserPersonalInfoClickHandler(
    private val activity: UserPersonalInfoActivity,
    private val taskId: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (taskId) {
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
