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
                // In this mode, events from any other button are ignored.
                if (buttonView.id == R.id.switchBtn) {
                    activity as EvneVikActivity
                    // When checked, the shown time is fixed at 00:00:00, greyed and its layout
                    // disabled; unchecking restores activity.tobText in black.
                    if (buttonView.isChecked) {
                        activity.binding.backText.text = "00:00:00"
                        activity.binding.partnerGenderLayout.isEnabled = false
                        activity.binding.backText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorGreyText
                            )
                        )
                    } else {
                        activity.binding.backText.text = activity.tobText
                        activity.binding.partnerGenderLayout.isEnabled = true
                        activity.binding.backText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_black
                            )
                        )
                    }
                }
            }

            1 -> {
                // Same toggle as mode 0 for the partner fields, restoring activity.partnerTobText
                // when unchecked.
                if (buttonView.id == R.id.switchBtnP) {
                    activity as EvneVikActivity
                    if (buttonView.isChecked) {
                        activity.binding.partnerCityLabel.text = "00:00:00"
                        activity.binding.partnerTimeLayout.isEnabled = false
                        activity.binding.partnerCityLabel.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorGreyText
                            )
                        )
                    } else {
                        activity.binding.partnerCityLabel.text = activity.partnerTobText
                        activity.binding.partnerTimeLayout.isEnabled = true
                        activity.binding.partnerCityLabel.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_black
                            )
                        )
                    }
                }

            }

            else -> {
                // There is no id check here, so any button this listener is attached to toggles
                // the whole answer area.
                activity as AskQuestionOptimizedActivity
                // While checked, both options and the send button stop taking clicks and
                // isInputEnabled is false; unchecking reverses all four, so both branches must
                // stay in step.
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
                    activity.binding.firstOption.isClickable = true
                    activity.binding.sendButton.isClickable = true
                    activity.binding.secondOption.isClickable = true
                    activity.isInputEnabled = true
                }
            }
        }
    }
}
