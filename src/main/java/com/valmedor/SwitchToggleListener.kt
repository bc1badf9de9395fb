package com.valmedor

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.valmedor.tarot.card.reading.numerology.R

/**
 * "Time of birth not known" switches of UserPersonalInfoAiActivity. Kind 0 is the user's switch,
 * any other kind the partner's. Checked: the time shows "00:00", its row is disabled and greyed;
 * unchecked: the last formatted time comes back and the row is enabled again.
 */
class SwitchToggleListener(
    private val activity: UserPersonalInfoAiActivity,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val binding = activity.binding
        val timeText = if (kind == 0) binding.timeText else binding.partnerTimeText
        val row = if (kind == 0) binding.llTime else binding.llPartnerTime
        if (isChecked) {
            timeText.setText("00:00")
            row.isEnabled = false
            timeText.setTextColor(ContextCompat.getColor(activity, R.color.colorGreyText))
        } else {
            timeText.setText(if (kind == 0) activity.formattedTob else activity.formattedPartnerTob)
            row.isEnabled = true
            timeText.setTextColor(ContextCompat.getColor(activity, R.color.color_black))
        }
    }
}
