/*
 * Stores a time chosen in a TimePickerDialog in one of four screens, both as numbers and as a
 * label. Each branch copies the hour and minute into the activity's own fields, whose names differ
 * between screens. It then writes a label made of the padded hour, a colon and the padded minute
 * into the time-of-birth view, and clears any error on that view. No date is involved; only the
 * hour and minute change.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import java.util.Calendar;

/**
 * Writes the picked birth time into one of four screens. The activity must match screenType: 0
 * AstroTalkReportActivity, 1 LifeReportActivity, 2 PlanTimelineActivity, any other value
 * PredictionsTimelineActivity.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // Selects which activity type this listener serves
    public final int screenType;
    /**
     * Cast on every callback to the class chosen by screenType. A mismatch throws
     * ClassCastException only when a time is picked.
     */
    public final ParentAdActivity activity;

    public TimeSetListener(ParentAdActivity tobActivity, int screenType) {
        this.screenType = screenType;
        this.activity = tobActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        ParentAdActivity tobActivity = this.activity;
        switch (this.screenType) {
            case 0:
                AstroTalkReportActivity tobActivity2 = (AstroTalkReportActivity) tobActivity;
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
                instance.set(Calendar.MINUTE, minute);
                // hourOfDay is 0 to 23 even when the picker shows 12-hour time. The stored hour
                // therefore needs no AM/PM handling; for example, 9 PM arrives as 21.
                tobActivity2.birthHour = hourOfDay;
                tobActivity2.birthMinute = minute;
                tobActivity2.tobTextView.setText(TarotUtils.padNumber(hourOfDay) + ":" + TarotUtils.padNumber(minute));
                // Clears any error that earlier validation left on this field, now that it holds a
                // time.
                tobActivity2.tobTextView.setError(null);
                return;
            case 1:
                LifeReportActivity tobActivity3 = (LifeReportActivity) tobActivity;
                Calendar instance2 = Calendar.getInstance();
                instance2.set(Calendar.HOUR_OF_DAY, hourOfDay);
                instance2.set(Calendar.MINUTE, minute);
                tobActivity3.birthHour = hourOfDay;
                tobActivity3.birthMinute = minute;
                tobActivity3.tobView.setText(TarotUtils.padNumber(hourOfDay) + ":" + TarotUtils.padNumber(minute));
                tobActivity3.tobView.setError(null);
                return;
            case 2:
                PlanTimelineActivity tobActivity4 = (PlanTimelineActivity) tobActivity;
                // This screen keeps the values in tobHour and tobMinute rather than birthHour and
                // birthMinute.
                tobActivity4.tobHour = hourOfDay;
                tobActivity4.tobMinute = minute;
                tobActivity4.tobTextView.setText(TarotUtils.padNumber(hourOfDay) + ":" + TarotUtils.padNumber(minute));
                tobActivity4.tobTextView.setError(null);
                return;
            default:
                PredictionsTimelineActivity tobActivity5 = (PredictionsTimelineActivity) tobActivity;
                Calendar instance3 = Calendar.getInstance();
                instance3.set(Calendar.HOUR_OF_DAY, hourOfDay);
                instance3.set(Calendar.MINUTE, minute);
                // Any screenType other than 0, 1 or 2 writes here, also into tobHour and
                // tobMinute.
                tobActivity5.tobHour = hourOfDay;
                tobActivity5.tobMinute = minute;
                tobActivity5.tobText.setText(TarotUtils.padNumber(hourOfDay) + ":" + TarotUtils.padNumber(minute));
                tobActivity5.tobText.setError(null);
                return;
        }
    }
}
