/*
 * Receives the date chosen in the picker that BirthCalculatorActivity opens and writes it into
 * that activity's dobView as "dd-MM-yyyy" text, the format the activity later splits on "-". It
 * also clears any error shown on the field.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valmedor.valmedor.tarotutil.UtilDate;

import java.util.Calendar;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final BirthCalculatorActivity activity;

    public BirthDateSetListener(BirthCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int year, final int month,
                                final int dayOfMonth) {
        final int MAX_AGE_DAYS = BirthCalculatorActivity.NO_VALUE;
        BirthCalculatorActivity birthCalculatorActivity = activity;
        // month arrives zero-based, which matches Calendar.MONTH; the time of day stays at the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        long selectedDate = calendar.getTimeInMillis();
        birthCalculatorActivity.dobView.setText(UtilDate.formatDate(selectedDate, "dd-MM-yyyy"));
        birthCalculatorActivity.dobView.setError(null);
    }
}
