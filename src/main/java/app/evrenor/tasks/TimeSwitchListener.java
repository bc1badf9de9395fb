/*
 * Resets or restores a displayed time whenever a switch on UserPersonalInfoActivity changes.
 * Checking the switch shows "00:00", disables the surrounding time row and greys the text;
 * unchecking puts back the activity's formatted value, re-enables the row and turns the text
 * black. One instance serves either the user's or the partner's views, picked by kind. It also
 * checks the button id, so an instance attached to a different switch leaves the screen untouched.
 */
package app.evrenor.tasks;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.valmedor.evreNor.activity.UserPersonalInfoActivity;
import com.valmedor.tarot.card.reading.numerology.R;

public final class TimeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // 0 handles the user's time switch, any other value the partner's.
    public final int kind;
    public final UserPersonalInfoActivity activity;

    /**
     * kind is fixed here and decides, for this instance's whole lifetime, which pair of views
     * every later callback touches.
     */
    public TimeSwitchListener(UserPersonalInfoActivity userPersonalInfoActivity, int kind) {
        this.kind = kind;
        this.activity = userPersonalInfoActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UserPersonalInfoActivity userPersonalInfoActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A kind 0 listener attached to any button other than switchBtn returns without
                // changing anything.
                if (compoundButton.getId() == R.id.switchBtn) {
                    // The button's own state matches the isChecked argument at this point, since
                    // the platform records the new state before it calls the listener.
                    if (compoundButton.isChecked()) {
                        userPersonalInfoActivity.getBinding().timeText.setText("00:00");
                        userPersonalInfoActivity.getBinding().llTime.setEnabled(false);
                        userPersonalInfoActivity.getBinding().timeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.colorGreyText));
                    } else {
                        // Unchecking shows getFormattedTob's value rather than "00:00", so
                        // whatever time the activity currently holds comes back.
                        userPersonalInfoActivity.getBinding().timeText.setText(userPersonalInfoActivity.getFormattedTob());
                        userPersonalInfoActivity.getBinding().llTime.setEnabled(true);
                        userPersonalInfoActivity.getBinding().timeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.color_black));
                    }
                }
                break;
            default:
                // Same rules as kind 0, applied to the partner views and formattedPartnerTob. The
                // id must be switch_btn_partner.
                if (compoundButton.getId() == R.id.switch_btn_partner) {
                    if (compoundButton.isChecked()) {
                        userPersonalInfoActivity.getBinding().partnerTimeText.setText("00:00");
                        userPersonalInfoActivity.getBinding().llPartnerTime.setEnabled(false);
                        userPersonalInfoActivity.getBinding().partnerTimeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.colorGreyText));
                    } else {
                        userPersonalInfoActivity.getBinding().partnerTimeText.setText(userPersonalInfoActivity.getFormattedPartnerTob());
                        userPersonalInfoActivity.getBinding().llPartnerTime.setEnabled(true);
                        userPersonalInfoActivity.getBinding().partnerTimeText.setTextColor(ContextCompat.getColor(userPersonalInfoActivity, R.color.color_black));
                    }
                }
                break;
        }
    }
}
