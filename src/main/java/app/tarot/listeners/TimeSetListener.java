/*
 * Writes a time picked in a TimePickerDialog into a shared Calendar and shows it on one of four
 * user-info activities, chosen by mode: 0 for the garlanix UserPersonalInfoActivity, 1 for the
 * evreNor one, 2 for UserPersonalInfoAiActivity and any other value for the askaquestion one.
 * timeTarget picks the field, with 0 updating the user's time and any other value the partner's.
 * Modes 0 to 2 store the string from Utils.formatTime12h on the activity before showing it, and
 * SwitchCheckListener reads it back for the garlanix activity. The last mode only sets the text
 * view.
 */
package app.tarot.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.valmedor.UserPersonalInfoAiActivity;
import com.valmedor.activities.BaseActivity;
import com.valmedor.garlanix.activity.UserPersonalInfoActivity;
import com.valmedor.util.Utils;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /**
     * Cast to the concrete activity type of the chosen mode inside onTimeSet, so pairing a mode
     * with a different activity throws ClassCastException on the first pick.
     */
    public final BaseActivity activity;
    /**
     * Mutated in place, so the caller's Calendar keeps the new hour and minute along with its
     * earlier seconds and milliseconds.
     */
    public final Calendar calendar;
    public final int timeTarget;

    public final int mode;

    public TimeSetListener(Calendar calendar, int timeTarget, BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.timeTarget = timeTarget;
        this.activity = baseActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        BaseActivity baseActivity = this.activity;
        int timeTarget = this.timeTarget;
        Calendar calendar = this.calendar;
        switch (this.mode) {
            case 0:
                // HOUR_OF_DAY takes 0–23. The date fields are left alone, so the millis still
                // carry whatever date the Calendar held before.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                // Example: hourOfDay 14 and minute 5 leave the Calendar at 14:05 on its existing
                // date, and that instant's millis are what formatTime12h receives.
                calendar.set(Calendar.MINUTE, minute);
                UserPersonalInfoActivity userPersonalInfoActivity = (UserPersonalInfoActivity) this.activity;
                if (timeTarget == 0) {
                    calendar.getTime();
                    userPersonalInfoActivity.setFormattedTob(Utils.formatTime12h(calendar.getTimeInMillis()));
                    userPersonalInfoActivity.getBinding().timeText.setText(userPersonalInfoActivity.getFormattedTob());
                    return;
                }
                // Any timeTarget other than 0, not just 1, lands on the partner fields.
                userPersonalInfoActivity.setFormattedPartnerTob(Utils.formatTime12h(calendar.getTimeInMillis()));
                userPersonalInfoActivity.getBinding().partnerTimeText.setText(userPersonalInfoActivity.getFormattedPartnerTob());
                return;
            case 1:
                // Same steps as mode 0, differing only in the activity class cast to.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                com.valmedor.evreNor.activity.UserPersonalInfoActivity userPersonalInfoActivity2 = (com.valmedor.evreNor.activity.UserPersonalInfoActivity) this.activity;
                if (timeTarget == 0) {
                    calendar.getTime();
                    userPersonalInfoActivity2.setFormattedTob(Utils.formatTime12h(calendar.getTimeInMillis()));
                    userPersonalInfoActivity2.getBinding().timeText.setText(userPersonalInfoActivity2.getFormattedTob());
                    return;
                }
                userPersonalInfoActivity2.setFormattedPartnerTob(Utils.formatTime12h(calendar.getTimeInMillis()));
                userPersonalInfoActivity2.getBinding().partnerTimeText.setText(userPersonalInfoActivity2.getFormattedPartnerTob());
                return;
            case 2:
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                UserPersonalInfoAiActivity userPersonalInfoAiActivity = (UserPersonalInfoAiActivity) this.activity;
                int i3 = UserPersonalInfoAiActivity.DEFAULT_INT;
                if (timeTarget == 0) {
                    calendar.getTime();
                    userPersonalInfoAiActivity.setFormattedTob(Utils.formatTime12h(calendar.getTimeInMillis()));
                    userPersonalInfoAiActivity.getBinding().timeText.setText(userPersonalInfoAiActivity.getFormattedTob());
                    return;
                }
                userPersonalInfoAiActivity.setFormattedPartnerTob(Utils.formatTime12h(calendar.getTimeInMillis()));
                userPersonalInfoAiActivity.getBinding().partnerTimeText.setText(userPersonalInfoAiActivity.getFormattedPartnerTob());
                return;
            default:
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                com.valmedor.askaquestion.activity.UserPersonalInfoActivity userPersonalInfoActivity3 = (com.valmedor.askaquestion.activity.UserPersonalInfoActivity) this.activity;
                int i4 = com.valmedor.askaquestion.activity.UserPersonalInfoActivity.zeroConstant;
                if (timeTarget == 0) {
                    calendar.getTime();
                    // Unlike the other modes, the formatted string goes straight to the text view
                    // without being stored on the activity first.
                    userPersonalInfoActivity3.getBinding().timeText.setText(Utils.formatTime12h(calendar.getTimeInMillis()));
                    return;
                }
                userPersonalInfoActivity3.getBinding().partnerTimeText.setText(Utils.formatTime12h(calendar.getTimeInMillis()));
                return;
        }
    }
}
