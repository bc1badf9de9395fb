/*
 * Switches widget state on two screens when a switch is toggled. For a time switch, it blanks and
 * greys the time field and locks its container, or restores stored text and black colour. On the
 * question screen, it greys and locks both options and the send button. The constructor's mode
 * picks the branch, so one instance is made per switch. Each branch works through the activity's
 * binding, plus text fields kept on the activity.
 */
package com.valmedor.activities

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.valmedor.tarot.card.reading.numerology.R

/**
 * One listener type shared by several switches; mode selects the screen and the widgets it drives.
 * Modes 0 and 1 need a EvneVikActivity, and every other mode an AskQuestionOptimizedActivity,
 * or the cast throws ClassCastException.
 */
class CheckedChangeHandler(
    val activity: BaseActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Mode 0 reacts only to the switchBtn view; a mode-0 listener attached to any
                // other button does nothing.
                if (buttonView.id == R.id.switchBtn) {
                    // Smart cast: for the rest of this branch, activity is typed as
                    // EvneVikActivity, so binding and tobText resolve on that type.
                    activity as EvneVikActivity
                    if (buttonView.isChecked) {
                        // While the switch is on, the field shows a zero time and its container
                        // stops taking clicks.
                        activity.binding.tvTime.text = "00:00:00"
                        activity.binding.llTime.isEnabled = false
                        activity.binding.tvTime.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorGreyText
                            )
                        )
                    } else {
                        // Turning the switch off restores whatever the activity holds in tobText
                        // rather than leaving the field empty.
                        activity.binding.tvTime.text = activity.tobText
                        activity.binding.llTime.isEnabled = true
                        activity.binding.tvTime.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_black
                            )
                        )
                    }
                }
            }

            1 -> {
                // Mode 1 mirrors mode 0 for the partner fields, keyed on switchBtnP and restoring
                // partnerTobText.
                if (buttonView.id == R.id.switchBtnP) {
                    activity as EvneVikActivity
                    if (buttonView.isChecked) {
                        activity.binding.tvPartnerTime.text = "00:00:00"
                        activity.binding.llPartnerTime.isEnabled = false
                        activity.binding.tvPartnerTime.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorGreyText
                            )
                        )
                    } else {
                        activity.binding.tvPartnerTime.text = activity.partnerTobText
                        activity.binding.llPartnerTime.isEnabled = true
                        activity.binding.tvPartnerTime.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_black
                            )
                        )
                    }
                }

            }

            else -> {
                // Every mode other than 0 and 1 lands here, for example 2 or -1, with no check on
                // which button fired.
                activity as AskQuestionOptimizedActivity
                if (isChecked) {
                    activity.binding.firstOption.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.light_grey
                        )
                    )
                    activity.binding.secondOption.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.light_grey
                        )
                    )
                    // The clickable flags stop taps on both options and the send button, and
                    // isInputEnabled keeps the same locked state on the activity.
                    activity.binding.firstOption.isClickable = false
                    activity.binding.sendButton.isClickable = false
                    activity.binding.secondOption.isClickable = false
                    activity.isInputEnabled = false
                } else {
                    activity.binding.firstOption.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    activity.binding.secondOption.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    // The off case reverses every on step: white backgrounds, clickable again, and
                    // isInputEnabled set back to true.
                    activity.binding.firstOption.isClickable = true
                    activity.binding.sendButton.isClickable = true
                    activity.binding.secondOption.isClickable = true
                    activity.isInputEnabled = true
                }
            }
        }
    }
}
