/*
 * Receives the time chosen in a TimePickerDialog and shows it on one of two screens. Which screen
 * is fixed by the constructor used: the AccountSettingsNew overload sets mode 0 and the
 * ProfileActivityNew overload sets mode 1. In both modes the picked hour and minute are written
 * into the captured Calendar, so the caller's Calendar keeps them, with its date and seconds
 * unchanged. The result is then shown as 12-hour text in that screen's time field.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.valmedor.activities.newdesign.AccountSettingsNew;
import com.valmedor.activities.newdesign.ProfileActivityNew;
import com.valmedor.databinding.ActivityProfileNewBinding;
import com.valmedor.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * {@code mode} selects between two captured-state shapes:
 *   0 - capture (AccountSettingsNew activity, Calendar cal),    reads {@code countryCodes} field
 *   1 - capture (Calendar cal, ProfileActivityNew activity)     reads {@code DEFAULT_INDEX} field
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    /**
     * Stored as a plain Activity and cast back in onTimeSet, so `mode` must match the constructor
     * that stored it.
     */
    public final Activity activity;
    public final Calendar calendar;

    public TimePickerListener(AccountSettingsNew activity, Calendar calendar) {
        this.mode = 0;
        this.activity = activity;
        this.calendar = calendar;
    }

    public TimePickerListener(Calendar calendar, ProfileActivityNew activity) {
        this.mode = 1;
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hour, int minute) {
        Activity activity = this.activity;
        Calendar calendar = this.calendar;
        switch (this.mode) {
            case 0:
                ArrayList countryCodes = AccountSettingsNew.Companion.getCountryCodes();
                AccountSettingsNew settings = (AccountSettingsNew) activity;
                settings.getClass();
                // HOUR_OF_DAY takes the picker's 0–23 hour directly, so 14 here means 2 PM.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                long timeInMillis = calendar.getTimeInMillis();
                // Mode 0 formats the time through Utils.formatTime12h and writes it into the
                // settings screen's timeText field.
                settings.timeText.setText(Utils.formatTime12h(timeInMillis));
                break;
            default:
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                ActivityProfileNewBinding binding = ((ProfileActivityNew) activity).getBinding();
                // "hh:mm aa" turns hour 14 and minute 5 into "02:05 PM". The default locale
                // supplies the AM/PM marker.
                String time = new SimpleDateFormat("hh:mm aa").format(calendar.getTime());
                binding.tvTime.setText(time);
                break;
        }
    }
}
