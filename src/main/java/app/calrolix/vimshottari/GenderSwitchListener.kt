/*
 * Handles the "time of birth unknown" switches for the boy and the girl in NewMatchKundaliFrag.
 * Selector 0 reacts only to the boy switch and any other selector only to the girl switch, checked
 * by view id, so a listener attached to the wrong switch does nothing. Checking a switch fills the
 * matching time field with 00:00, disables and greys it, and sets the unknown flag. Unchecking
 * clears the flag, re-enables the field and restores the earlier text only if an hour was stored.
 */
package app.calrolix.vimshottari

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.valmedor.calrolix.kundlifragments.NewMatchKundaliFrag
import com.valmedor.tarot.card.reading.numerology.R

class GenderSwitchListener (val selector: Int, val fragRef: NewMatchKundaliFrag) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (selector) {
            // buttonView is forced non-null here, so a null view throws NullPointerException.
            0 -> if (buttonView!!.getId() == R.id.switchBtn_boy) {
                if (buttonView!!.isChecked) {
                    fragRef.binding.tvBoyTob.setText("00:00")
                    fragRef.binding.tvBoyTob.setEnabled(false)
                    fragRef.binding.tvBoyTob.setTextColor(
                        ContextCompat.getColor(
                            fragRef.activityInstance,
                            R.color.disable_text_color
                        )
                    )
                    // boyTimeUnknown records that the shown 00:00 is a placeholder rather than a
                    // chosen time.
                    fragRef.boyTimeUnknown = true
                } else {
                    fragRef.boyTimeUnknown = false
                    fragRef.binding.tvBoyTob.setEnabled(true)
                    // A boyHour of 0 counts as no time entered, so the field is emptied instead of
                    // getting boyDobText back.
                    if (fragRef.boyHour != 0) {
                        fragRef.binding.tvBoyTob.setTextColor(
                            ContextCompat.getColor(
                                fragRef.activityInstance,
                                R.color.black
                            )
                        )
                        fragRef.binding.tvBoyTob.setText(fragRef.boyDobText)
                    } else {
                        fragRef.binding.tvBoyTob.setText("")
                    }
                }
            }

            else -> if (buttonView!!.getId() == R.id.switchBtn_girl) {
                // Same steps as the boy branch, applied to the girl's field, flag and stored hour.
                if (buttonView!!.isChecked()) {
                    fragRef.binding.tvGirlTob.setText("00:00")
                    fragRef.binding.tvGirlTob.setEnabled(false)
                    fragRef.binding.tvGirlTob.setTextColor(
                        ContextCompat.getColor(
                            fragRef.activityInstance,
                            R.color.disable_text_color
                        )
                    )
                    fragRef.girlTimeUnknown = true
                } else {
                    fragRef.girlTimeUnknown = false
                    fragRef.binding.tvGirlTob.setEnabled(true)
                    // As for the boy, a girlHour of 0 empties the field instead of restoring
                    // girlDobText.
                    if (fragRef.girlHour != 0) {
                        fragRef.binding.tvGirlTob.setTextColor(
                            ContextCompat.getColor(
                                fragRef.activityInstance,
                                R.color.black
                            )
                        )
                        fragRef.binding.tvGirlTob.setText(fragRef.girlDobText)
                    } else {
                        fragRef.binding.tvGirlTob.setText("")
                    }
                }
            }
        }
    }
}
