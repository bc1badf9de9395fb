/*
 * Turns a date chosen in a DatePickerDialog into dd-MM-yyyy text and shows it in the birth-date
 * field of one of four screens. Each branch builds a Calendar from the picked year, month and day.
 * It formats that Calendar's millisecond time with UtilDate.formatDate, writes the text, and
 * clears any error shown on the field. The date is kept only as text. No separate year, month or
 * day field on the activity is updated.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.UtilDate;

import java.util.Calendar;

/**
 * Writes the picked birth date into one of four screens. The activity must match screenType: 0
 * AstroTalkReportActivity, 1 LifeReportActivity, 2 PlanTimelineActivity, any other value
 * PredictionsTimelineActivity.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    // Selects which activity type this listener serves
    public final int screenType;
    /**
     * Cast on every callback to the class chosen by screenType. A mismatch throws
     * ClassCastException when the date is set.
     */
    public final ParentAdActivity activity;

    public DateSetListener(ParentAdActivity tobActivity, int screenType) {
        this.screenType = screenType;
        this.activity = tobActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ParentAdActivity tobActivity = this.activity;
        switch (this.screenType) {
            case 0:
                AstroTalkReportActivity tobActivity2 = (AstroTalkReportActivity) tobActivity;
                // getInstance starts from the current moment, so the time of day stays that of
                // now. Only the date parts are replaced before formatting, and the format pattern
                // ignores the time.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, year);
                // month is zero-based as DatePicker delivers it, and Calendar.MONTH expects that,
                // so it is passed unchanged. For example, year 1990, month 4 and day 7 format as
                // 07-05-1990.
                instance.set(Calendar.MONTH, month);
                instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formatDate = UtilDate.formatDate(instance.getTimeInMillis(), "dd-MM-yyyy");
                tobActivity2.dobTextView.setText(formatDate);
                // Clears any error that earlier validation left on this field, now that it holds a
                // date.
                tobActivity2.dobTextView.setError(null);
                return;
            case 1:
                LifeReportActivity tobActivity3 = (LifeReportActivity) tobActivity;
                Calendar instance2 = Calendar.getInstance();
                instance2.set(Calendar.YEAR, year);
                instance2.set(Calendar.MONTH, month);
                instance2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formatDate2 = UtilDate.formatDate(instance2.getTimeInMillis(), "dd-MM-yyyy");
                tobActivity3.dobView.setText(formatDate2);
                // Same steps as above; this screen's birth-date view is dobView.
                tobActivity3.dobView.setError(null);
                return;
            case 2:
                PlanTimelineActivity tobActivity4 = (PlanTimelineActivity) tobActivity;
                Calendar instance3 = Calendar.getInstance();
                instance3.set(Calendar.YEAR, year);
                instance3.set(Calendar.MONTH, month);
                instance3.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formatDate3 = UtilDate.formatDate(instance3.getTimeInMillis(), "dd-MM-yyyy");
                tobActivity4.dobTextView.setText(formatDate3);
                tobActivity4.dobTextView.setError(null);
                return;
            default:
                PredictionsTimelineActivity tobActivity5 = (PredictionsTimelineActivity) tobActivity;
                Calendar instance4 = Calendar.getInstance();
                instance4.set(Calendar.YEAR, year);
                instance4.set(Calendar.MONTH, month);
                instance4.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formatDate4 = UtilDate.formatDate(instance4.getTimeInMillis(), "dd-MM-yyyy");
                // Any screenType other than 0, 1 or 2 writes here, into dobText.
                tobActivity5.dobText.setText(formatDate4);
                tobActivity5.dobText.setError(null);
                return;
        }
    }
}
