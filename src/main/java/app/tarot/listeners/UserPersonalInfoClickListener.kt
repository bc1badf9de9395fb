/*
 * Click handler used as a plain function. Type 0 opens the date picker, and any other type opens
 * the time picker. Both pass 0 and then hide the soft keyboard.
 */
package app.tarot.listeners

import android.view.View
import com.valmedor.garlanix.activity.UserPersonalInfoActivity

class UserPersonalInfoClickListener(val activity: UserPersonalInfoActivity, val type: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        with(activity) {
            when (type) {
                0 -> {
                    showDatePicker(0)
                    hideKeyboard()
                }

                else -> {
                    showTimePicker(0)
                    hideKeyboard()
                }
            }
        }
    }
}
