/*
 * Collects a name and a birth date and turns them into four numerology numbers. onCreate fills
 * both fields from saved preferences or the user profile, and sizes the header image to the
 * screen. The calculate button checks the inputs, saves the name and date in the "preference_key"
 * preferences for the next visit, and calls calculateLifePath. That method works out the numbers
 * from the date digits, the name and the name without vowels, then passes them to a
 * NumerologyResultRunnable posted after 50 ms. Tapping the date field opens a spinner date picker
 * that starts from the date in the field.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import helpers.ExceptionFormatter;
import pickers.DateSetListener;
import snackbar.SnackbarHelper;

public class NumeroLogyActivity extends ParentAdActivity implements View.OnClickListener {

    public NumeroLogyActivity activity, activityContext;
    public RelativeLayout resultLayout, backLayout;
    public TextView titleView;
    /**
     * Set to "NUM_" by calculateLifePath before the result runnable is posted.
     */
    public String prefix;
    public EditText nameInput;
    public TextView dateInput;
    public Button calculateButton;
    /**
     * Birth date in epoch milliseconds. 0 means none was restored, and the calculate path then
     * parses the field text instead.
     */
    public long selectedDate;
    /**
     * Day, month (counted from 0) and year used to start the date picker.
     */
    public int day, month, year;
    public ImageView headerImage;
    /**
     * Elapsed-realtime value of the last accepted calculate tap, used for the 2-second guard
     * against repeat taps.
     */
    public long lastClickTime = 0;

    /**
     * Removes a, e, i, o, u and y in either case, one letter at a time: "Mary" gives "Mr", and
     * "Aya" gives an empty string. The patterns pass through replaceAll, but as plain letters they
     * match literally.
     */
    public static String removeVowels(String name) {
        String[] vowels = {"a", "e", "i", "o", "u", "y", "Y", "A", "E", "I", "O", "U"};
        for (String strx : vowels) {
            name = name.replaceAll(strx, "");
        }
        return name;
    }

    /**
     * Only logs, and only when TarotApp holds a native ad.
     */
    @Override
    public final void isNativeLoad() {
        if(TarotApp.nativeAd!=null) {
            Log.d("NumeroLogyActivity", "Native ad loaded");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_numerology);
        activity = NumeroLogyActivity.this;
        activityContext = NumeroLogyActivity.this;

        SharedPrefUtil.getInstance(this).getLanguage(activity);
        nameInput = findViewById(R.id.nameTextView);
        TextView shouldKaRhasya2txt = findViewById(R.id.shouldKaRhasya2txt);
       nameInput.setFilters(new InputFilter[]{new NameInputFilter()});
        dateInput = findViewById(R.id.dateTextView);
        calculateButton = findViewById(R.id.calculateButton);
        headerImage = findViewById(R.id.imageView);

        ScrollView scrollView =  findViewById(R.id.scrollview);
        findViewById(R.id.toolbarCenter).setVisibility(View.VISIBLE);
        titleView =  findViewById(R.id.titleTextView);
        resultLayout = findViewById(R.id.resultLayout);

        backLayout =  findViewById(R.id.backButton);
        titleView.setText(getString(R.string.numerology));
        SharedPrefUtil.getInstance(activity);
        // A saved date of 0 means none, which leaves the field empty for the autofill step below.
        selectedDate = activity.getSharedPreferences("preference_key", 0).getLong("numerology_last_selected_date", 0L);
        if (selectedDate != 0)
            dateInput.setText(AppUtils.formatDate(selectedDate, DialogHolder.dateFormat));

        SharedPrefUtil.getInstance(activity);
        // The name comes from the last name used on this screen, then the last logged-in name,
        // then the stored user name.
        String getLastName = activity.getSharedPreferences("preference_key", 0)
                .getString("numerology_last_name",
                        activity.getSharedPreferences("last_logged_details", 0)
                                .getString("last_logged_name", SharedPrefUtil.getUserName(activity)));
        if (!TextUtils.isEmpty(getLastName)) {
            nameInput.setText(getLastName);
        }

        // The default date is used only when autofill is enabled and the field is still empty.
        if (SharedPrefUtil.getInstance(activity).shouldAutofillDate(activity)) {
            if (FieldValidator.isEmpty(dateInput)) {
                dateInput.setText(SharedPrefUtil.getInstance(activity).getDefaultDate(activity));
            }
        }
        String userName = SharedPrefUtil.getInstance(activity).getUserName(activity);

        // If every source above was empty, the user name is tried again through the instance
        // method.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setText(userName);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        // Without a window manager the metrics stay at their initial zeros, and the image height
        // becomes 0.
        int height = displayMetrics.heightPixels;

        // Set the height of the ImageView to 25% of the screen height
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerImage.getLayoutParams();
        // Integer arithmetic: a 2000-pixel screen gives 500, and a 1999-pixel screen gives 499.
        params.height = (height * 25) / 100;
        headerImage.setLayoutParams(params);

        calculateButton.setOnClickListener(this);
        dateInput.setOnClickListener(this);

        backLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                AppUtils.log("NumeroLogyActivity", "On Back button click ");
                break;

            case R.id.calculateButton:
                // Taps within 2000 ms of the last accepted tap are ignored, so a double tap cannot
                // run the calculation twice.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                AppUtils.hideKeyboard(activityContext);
                // Checks run in this order: empty name, empty date, then a name made only of
                // vowels, such as "Aya", which removeVowels reduces to nothing.
                if (nameInput.getText().toString().trim().length() == 0)
                    showMessage(getString(R.string.invalidname));
                else if (dateInput.getText().toString().trim().length() == 0) {
                    showMessage(getString(R.string.invaliddobnumerology));
                } else if (removeVowels(nameInput.getText().toString().trim()).trim().length() < 1) {
                    showMessage(getString(R.string.invalidnameallvowels));
                } else {
                    try {
                        SharedPrefUtil.getInstance(activity);
                        String lastName = nameInput.getText().toString().trim();
                        SharedPreferences.Editor nameEditor = activity.getSharedPreferences("preference_key", 0).edit();
                        nameEditor.putString("numerology_last_name", lastName);
                        nameEditor.apply();

                        // When no date in milliseconds is held, the field text is parsed as
                        // dd-MM-yyyy. Text in another form throws into the catch below, after the
                        // name has already been saved, and nothing is calculated.
                        if (selectedDate == 0) {
                            String inputDate = dateInput.getText().toString();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            selectedDate = sdf.parse(inputDate).getTime();
                        }
                        SharedPrefUtil.getInstance(activity);
                        SharedPreferences.Editor dateEditor = activity.getSharedPreferences("preference_key", 0).edit();
                        dateEditor.putLong("numerology_last_selected_date", selectedDate);
                        dateEditor.apply();

                        AppState.loadingInProgress = false;
                        calculateLifePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.dateTextView:

                // Reads the field as day-month-year separated by "-": "05-03-1990" gives day 5,
                // month 2 (Calendar months start at 0) and year 1990.
                String currentDate = dateInput.getText().toString();
                if (!TextUtils.isEmpty(currentDate)) {
                    String[] dateParts = currentDate.split("-");
                    if (dateParts.length > 0) {
                        String dayString = dateParts[0];
                        String monthString = dateParts[1];
                        String yearString = dateParts[2];

                        day = Integer.parseInt(dayString);
                        month = Integer.parseInt(monthString) - 1;
                        year = Integer.parseInt(yearString);


                    }
                } else {
                    // An empty field opens the picker on today's date.
                    Calendar calendar = Calendar.getInstance();
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    month = calendar.get(Calendar.MONTH);
                    year = calendar.get(Calendar.YEAR);


                }
                // The picker runs from 1 January 1900 to the same day one year after today. Only
                // the date parts of these limits are set, so they keep the current time of day.
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.set(Calendar.YEAR, 1900);
                minCalendar.set(Calendar.MONTH, Calendar.JANUARY);
                minCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // The picked date goes to a DateSetListener with index 7.
                DatePickerDialog datePicker = new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, new DateSetListener(this, 7), year, month, day);
                datePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis()); // Set minimum date

                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 1);
                maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH));
                maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis()); // Set maximum date
                datePicker.getDatePicker().setCalendarViewShown(false);
                datePicker.getDatePicker().setSpinnersShown(true);
                datePicker.show();

                break;
        }
    }

    public final void showMessage(String msg) {
        SnackbarHelper.make(activityContext.findViewById(android.R.id.content), msg, -1).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Works from selectedDate rather than the field text, so onClick must have set that value
     * first.
     */
    public final void calculateLifePath() {
        String name = ExceptionFormatter.sanitize(nameInput.getText().toString(), "");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1; // Months in Java are 0-indexed
        int year = calendar.get(Calendar.YEAR);
        // Date parts are joined without zero padding: 5 March 1990 gives "531990", and 15 November
        // 1990 gives "15111990".
        String dateString = day + "" + month + year;
        // lp_no comes from the date digits, dst_no from the full name, matur_no from those two
        // joined as text, and personal_no from the name without vowels.
        int lp_no = androidx.work.G_2.g0(dateString);
        int dst_no = androidx.work.G_2.h0(name);
        int matur_no = androidx.work.G_2.g0(lp_no + "" + dst_no);
        int personal_no = androidx.work.G_2.h0(removeVowels(name) + "");
        // The name is checked again here, after sanitizing, since the result can differ from the
        // field text checked in onClick. A name left empty by removeVowels hides the result layout
        // and shows the invalid-name message.
        if (removeVowels(name).trim().length() < 1) {
            showMessage(getString(R.string.invalidname));
            resultLayout.setVisibility(View.GONE);
        } else {
            prefix = "NUM_";
            Log.e("NumeroLogyActivity", ExceptionFormatter.buildMessage("Numro > lp_no > ", lp_no, " dst_no > ", dst_no, " matur_no > ")
                    .append(matur_no).append(" personal_no > ").append(personal_no).toString());
            // Posted 50 ms later, with all four numbers, on a Handler bound to the current
            // thread's looper.
            new Handler().postDelayed(new NumerologyResultRunnable(this, lp_no, dst_no, matur_no, personal_no), 50);
        }
    }
}
