package app.onboarding

import android.widget.CompoundButton
import com.valmedor.puja.PujaFormActivity

/**
 * Check-change handler of the puja form; kind 2 is the "birth time not known" box. An unknown
 * birth time is shown as midnight ("00:00 AM", the value the form's prefill maps back to the
 * checked box) and the time field is locked while the box is checked.
 */
class CheckChangeListener(val activity: PujaFormActivity, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                if (isChecked) {
                    activity.binding.tobInput.setText("00:00 AM")
                }
                // The time field stays disabled (so a tap reaches timeLayout) and takes its looks from timeLayout.
                activity.binding.timeLayout.isEnabled = !isChecked
            }
        }
    }
}
