/*
 * When a switch is checked, blanks a time field on UserPersonalInfoActivity to 00:00, disables its
 * row and greys the text. When the switch is unchecked, it restores the activity's stored
 * formatted time, re-enables the row and turns the text black. Mode 0 drives the timeText/llTime
 * pair for switchBtn, and any other mode drives the partnerTimeText/llPartnerTime pair for
 * switchBtnP. The stored string comes from getFormattedTob or getFormattedPartnerTob, which
 * TimeSetListener mode 0 fills for this same activity class.
 */
package app.tarot.listeners;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.valmedor.databinding.ActivityEvneVikFromGurujiBinding;
import com.valmedor.garlanix.activity.UserPersonalInfoActivity;
import com.valmedor.tarot.card.reading.numerology.R;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final UserPersonalInfoActivity activity;

    public final int mode;

    public SwitchCheckListener(UserPersonalInfoActivity userPersonalInfoActivity, int mode) {
        this.mode = mode;
        this.activity = userPersonalInfoActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UserPersonalInfoActivity userPersonalInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The id test ties each mode to one switch, so a mode 0 listener set on
                // switchBtnP, or the reverse, does nothing.
                if (compoundButton.getId() == R.id.switchBtn) {
                    if (compoundButton.isChecked()) {
                        // Only the displayed text is overwritten and the value returned by
                        // getFormattedTob is left untouched, which is why unchecking can bring the
                        // earlier time back.
                        userPersonalInfoActivity.getBinding().timeText.setText("00:00");
                        userPersonalInfoActivity.getBinding().llTime.setEnabled(false);
                        ActivityEvneVikFromGurujiBinding binding = userPersonalInfoActivity.getBinding();
                        binding.timeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.colorGreyText));
                        return;
                    }
                    // Restores whatever getFormattedTob holds at this moment, so a time picked
                    // before the switch was checked reappears.
                    userPersonalInfoActivity.getBinding().timeText.setText(userPersonalInfoActivity.getFormattedTob());
                    userPersonalInfoActivity.getBinding().llTime.setEnabled(true);
                    ActivityEvneVikFromGurujiBinding binding2 = userPersonalInfoActivity.getBinding();
                    binding2.timeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.color_black));
                    return;
                }
                return;
            default:
                if (compoundButton.getId() == R.id.switchBtnP) {
                    if (compoundButton.isChecked()) {
                        userPersonalInfoActivity.getBinding().partnerTimeText.setText("00:00");
                        userPersonalInfoActivity.getBinding().llPartnerTime.setEnabled(false);
                        ActivityEvneVikFromGurujiBinding binding3 = userPersonalInfoActivity.getBinding();
                        binding3.partnerTimeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.colorGreyText));
                        return;
                    }
                    userPersonalInfoActivity.getBinding().partnerTimeText.setText(userPersonalInfoActivity.getFormattedPartnerTob());
                    userPersonalInfoActivity.getBinding().llPartnerTime.setEnabled(true);
                    ActivityEvneVikFromGurujiBinding binding4 = userPersonalInfoActivity.getBinding();
                    binding4.partnerTimeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.color_black));
                    return;
                }
                return;
        }
    }
}
