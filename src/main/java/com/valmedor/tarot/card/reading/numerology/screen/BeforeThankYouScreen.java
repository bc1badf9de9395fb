/*
 * Collects a name, birth date and birth time after an order and sends them as a birthday tarot
 * update, or skips straight to the thank-you screen. onCreate copies the order details from the
 * launching intent into fields, and openThankYouScreen later forwards them as they are. Every tap
 * goes through onClick: the date field opens a spinner date picker, the time field opens a time
 * picker, and the submit button checks the form before calling submitUpdate. submitUpdate parses
 * the date and time text into the shared int fields, shows the loading layout and enqueues the API
 * call with ResponseHandler instances built around this activity. DateSetListener and
 * TimeSetListener are also constructed with this activity for the picker results.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.hbb20.j_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.models.BirthdayTarotUpdateRequest;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import java.util.Calendar;

import retrofit2.Call;
import textformat.ExceptionFormatter;

public class BeforeThankYouScreen extends ParentAdActivity implements View.OnClickListener {

    /**
     * Self-reference used as the Context for pickers, preferences, the API client and the intents.
     */
    public BeforeThankYouScreen activity;
    public TextView titleText, subtitleText, dateText, timeText;
    public RelativeLayout backLayout, timePickerLayout, shakeLayout, loadingLayout;
    public Button submitButton, continueButton, resetTimeButton, setTimeButton;
    public ScrollView scrollView;
    public EditText nameEditText;
    /**
     * Stays 0 when the intent has no BIRTHDAY_TAROT_ID extra; it is sent as the id of the update
     * request.
     */
    public int birthdayTarotId;
    /**
     * Each is copied from the intent extra of the matching key in onCreate, and stays null if that
     * extra is absent; openThankYouScreen forwards them with those same keys.
     */
    public String orderId, orderStatus, orderThankYouRequest, orderToolbarText, paymentStatus, reportType, sku;
    public ImageView closeImage;

    /**
     * Seed values for the date picker; dateMonth is zero-based as DatePickerDialog expects, so the
     * text "05-03-1990" gives dateDay 5, dateMonth 2 and dateYear 1990.
     */
    public int dateYear, dateMonth, dateDay;
    /**
     * Filled from the time text in submitUpdate; they keep 0 when that text is empty.
     */
    public int hour = 0, minute = 0;
    /**
     * Filled by submitUpdate from the date text with a one-based month, unlike dateMonth, so
     * "05-03-1990" gives birthMonth 3.
     */
    public int birthMonth = 0, birthDay = 0, birthYear = 0;
    public SharedPrefUtil helper;
    public long lastUpdateTime;


    /**
     * Back does not simply finish; it moves on to the thank-you screen with the order extras, the
     * same as the continue button.
     */
    @Override
    public final void onBackPressed() {
        openThankYouScreen();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_thank_you);
        activity = this;
        helper = new SharedPrefUtil(BeforeThankYouScreen.this);
        scrollView = findViewById(R.id.scrollview);
        loadingLayout = findViewById(R.id.loading_layout);
        nameEditText = findViewById(R.id.name_editext);
        timeText = findViewById(R.id.time_edittext);
        timeText.addTextChangedListener(new j_2(BeforeThankYouScreen.this, timeText, 13));
        dateText = findViewById(R.id.dateofbirth_edittext);
        dateText.addTextChangedListener(new j_2(BeforeThankYouScreen.this, dateText, 13));
        subtitleText = findViewById(R.id.subtitle_text);
        titleText = findViewById(R.id.titletext);
        backLayout = findViewById(R.id.back_layout);
        submitButton = findViewById(R.id.submit_button);
        continueButton = findViewById(R.id.continue_button);
        timePickerLayout = findViewById(R.id.time_picker_layout);
        shakeLayout = findViewById(R.id.headerlayout);
        resetTimeButton = findViewById(R.id.reset_time_button);
        setTimeButton = findViewById(R.id.set_time_button);
        closeImage = findViewById(R.id.close_image);
        SwitchCompat switchCompat = findViewById(R.id.birth_time_unknown_checkbox);

        // The on-screen back arrow is hidden, which leaves the system back press and the continue
        // button as the ways to leave.
        backLayout.setVisibility(View.INVISIBLE);

        // Each extra is read only when present, so a missing key leaves its field at null or 0.
        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderId = getIntent().getStringExtra("order_id");
        }
        if (getIntent() != null && getIntent().hasExtra("BIRTHDAY_TAROT_ID")) {
            birthdayTarotId = getIntent().getIntExtra("BIRTHDAY_TAROT_ID", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("order_status")) {
            orderStatus = getIntent().getStringExtra("order_status");
        }
        if (getIntent() != null && getIntent().hasExtra("order_thankyou_request")) {
            orderThankYouRequest = getIntent().getStringExtra("order_thankyou_request");
        }
        if (getIntent() != null && getIntent().hasExtra("order_toolbar_text")) {
            orderToolbarText = getIntent().getStringExtra("order_toolbar_text");
        }
        if (getIntent() != null && getIntent().hasExtra("payment_status")) {
            paymentStatus = getIntent().getStringExtra("payment_status");
        }
        if (getIntent() != null && getIntent().hasExtra("order_payment_status")) {
            String order_payment_status = getIntent().getStringExtra("order_payment_status");
        }
        if (getIntent() != null && getIntent().hasExtra("report_type")) {
            reportType = getIntent().getStringExtra("report_type");
        }
        if (getIntent() != null && getIntent().hasExtra("sku")) {
            sku = getIntent().getStringExtra("sku");
        }

        dateText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetTimeButton.setOnClickListener(this);
        setTimeButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        titleText.setText(getString(R.string.provide_birth_details));
        // The subtitle shows the localized order-id prefix, a space, then orderId.
        FieldValidator.setFormattedText(new StringBuilder().append(getString(R.string.order_id_is)).append(" "), orderId, subtitleText);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reopening the picker starts from the date already entered, with the text read as
            // day-month-year separated by hyphens.
            case R.id.dateofbirth_edittext:
                String dob = dateText.getText().toString();

                if (!TextUtils.isEmpty(dob)) {
                    String[] antecedentTitles = dob.split("-");
                    if (antecedentTitles.length > 0) {

                        String dateStr = antecedentTitles[0];
                        String monthStr = antecedentTitles[1];
                        String yearStr = antecedentTitles[2];

                        dateDay = Integer.parseInt(dateStr);
                        // Calendar months count from 0, so the one-based month in the text is
                        // lowered by one before seeding the picker.
                        dateMonth = Integer.parseInt(monthStr) - 1;
                        dateYear = Integer.parseInt(yearStr);
                    }
                } else {
                    // With no date entered yet, the picker opens on today.
                    Calendar c = Calendar.getInstance();
                    dateDay = c.get(Calendar.DAY_OF_MONTH);
                    dateMonth = c.get(Calendar.MONTH);
                    dateYear = c.get(Calendar.YEAR);
                }

                // The earliest selectable date is the first day of the first month of 1900; only
                // the date fields are set, so the time of day stays at now.
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.set(Calendar.YEAR, 1900);
                minCalendar.set(Calendar.MONTH, 0);
                minCalendar.set(Calendar.DAY_OF_MONTH, 1);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DateSetListener(this), dateYear, dateMonth, dateDay);
                datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());

                // The latest selectable date is exactly one year after today; the month and day
                // lines set those fields to their current values and so leave them unchanged.
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 1);
                maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH));
                maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                // Spinners only, with no calendar grid, so far-off years are quick to reach.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);

                datePickerDialog.show();
                break;
            case R.id.time_edittext:
                showTimePicker();
                break;
            case R.id.back_layout:
                openThankYouScreen();
                break;
            case R.id.continue_button:
                openThankYouScreen();
                break;
            case R.id.submit_button:
                Dialog dialog = DialogHolder.dialog;
                AppUtils.hideKeyboard(this);
                // The checks run in order: empty name, a name that is blank after trimming, empty
                // date, then empty time. The first failure shows one snackbar and returns.
                if (FieldValidator.isFieldEmpty(nameEditText)) {
                    snackBar(scrollView, getString(R.string.enter_name));
                    return;
                } else if (nameEditText.getText().toString().trim().length() <= 0) {
                    snackBar(scrollView, getString(R.string.valid_name_number));
                    return;
                } else if (FieldValidator.isTextEmpty(dateText)) {
                    snackBar(scrollView, getString(R.string.choose_your_date_of_birth));
                    return;
                } else if (FieldValidator.isTextEmpty(timeText)) {
                    // A missing time does not block with a message; instead it reveals the panel
                    // for resetting or setting the time and shakes the header, and nothing is
                    // submitted from this branch.
                    timePickerLayout.setVisibility(View.VISIBLE);
                    Animation shake = AnimationUtils.loadAnimation(BeforeThankYouScreen.this, R.anim.shake);
                    shakeLayout.startAnimation(shake);
                    break;
                }
                submitUpdate();
                break;


            case R.id.reset_time_button:
                // An unknown birth time becomes "00:00", which submitUpdate parses to hour 0 and
                // minute 0, so it is sent as midnight; the field is disabled and the request goes
                // out at once.
                timeText.setText("00:00");
                timeText.setEnabled(false);
                timePickerLayout.setVisibility(View.GONE);
                submitUpdate();
                break;
            case R.id.set_time_button:
                // Re-enables the time field and opens the picker; this branch itself does not call
                // submitUpdate.
                timeText.setEnabled(true);
                showTimePicker();
                timePickerLayout.setVisibility(View.GONE);
                break;
            case R.id.close_image:
                timePickerLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the update from the current text rather than from the picker seed fields, so whatever
     * the two fields show when this runs is what gets sent.
     */
    public final void submitUpdate() {
        String birthTimeStr = timeText.getText().toString();
        String fullNameStr = ExceptionFormatter.formatName(nameEditText);
        String dobStr = dateText.getText().toString();

        if (!TextUtils.isEmpty(dobStr)) {
            // Like the picker seed, this split reads the text as day-month-year, but it sends the
            // month unchanged, without the minus one.
            String[] antecedentTitles = dobStr.split("-");
            if (antecedentTitles.length > 0) {
                String monthStr = antecedentTitles[1]; // month
                String dayStr = antecedentTitles[0];
                String yearStr = antecedentTitles[2];
                birthMonth = Integer.parseInt(monthStr);
                birthDay = Integer.parseInt(dayStr);
                birthYear = Integer.parseInt(yearStr);
            }
        }
        // the order expected is hour,minute
        if (!TextUtils.isEmpty(birthTimeStr)) {
            // For example "14:30" splits into hour 14 and minute 30; empty time text leaves the
            // earlier hour and minute values.
            String[] antecedentTitles = birthTimeStr.split(":");
            if (antecedentTitles.length > 0) {
                String hStr = antecedentTitles[0];
                String mStr = antecedentTitles[1];
                hour = Integer.parseInt(hStr);
                minute = Integer.parseInt(mStr);
            }
        }

        int id = birthdayTarotId;
        int birthyear = birthYear;
        int birthmonth = birthMonth;
        int birthday = birthDay;
        int hr = hour;
        int min = minute;

        // The loading layout is shown before the request is built and queued.
        loadingLayout.setVisibility(View.VISIBLE);

        if (helper.isUserSignedIn(activity)) {
            String token = helper.getUserToken(activity);
            if (token == null) {
                FieldValidator.reportError();
            }
        } else {
            FieldValidator.reportError();
        }

        // Request arguments run in the order id, name, year, month, day, hour, minute.
        Call mUpdateBirthdayTarotCall = ApiClient.getApiService(activity)
                .updateBirthdayTarot(new BirthdayTarotUpdateRequest(id, fullNameStr, birthyear, birthmonth, birthday, hr, min, 0));

        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(R.string.fetching_your_birthday);
        // Two ResponseHandler objects are bound to this activity; resultHandler fills two of the
        // ApiCallback slots and responseHandler one.
        ResponseHandler responseHandler = new ResponseHandler(this);
        ResponseHandler resultHandler = new ResponseHandler(this);
        mUpdateBirthdayTarotCall.enqueue(new ApiCallback(apiCallHelper, mUpdateBirthdayTarotCall, resultHandler, responseHandler, resultHandler, activity, 1));
    }


    /**
     * Forwards the order extras, marks the origin with thankyou_screen_from 4 and
     * order_payment_status "4", and then finishes, so going back from the thank-you screen does
     * not return to this form.
     */
    public final void openThankYouScreen() {
        Intent toThankYou = new Intent(activity, ThankYouScreen.class);
        toThankYou.putExtra("order_id", orderId);
        toThankYou.putExtra("thankyou_screen_from", 4);
        toThankYou.putExtra("order_thankyou_request", orderThankYouRequest);
        toThankYou.putExtra("order_toolbar_text", orderToolbarText);
        toThankYou.putExtra("payment_status", paymentStatus);
        toThankYou.putExtra("order_status", orderStatus);
        toThankYou.putExtra("order_payment_status", String.valueOf(4));
        toThankYou.putExtra("sku", sku);
        toThankYou.putExtra("report_type", reportType);
        startActivity(toThankYou);
        finish();
    }

    /**
     * The picker always opens at the current time of day rather than at any time already entered,
     * and uses the 12-hour clock because is24HourView is false.
     */
    public final void showTimePicker() {
        Calendar c = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimeSetListener(this), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }
}
