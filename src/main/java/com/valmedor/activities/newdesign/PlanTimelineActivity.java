/*
 * Collects a name, birth date, birth time, birth place and email for a timeline report, and
 * validates them in a fixed order when the report button is tapped. It also offers a sample PDF
 * and a choice of subscription period through four radio buttons that are kept exclusive.
 * handleIntentExtras sets up the toolbar, binds the views and attaches this activity as click and
 * check listener, and it runs from both onCreate and onNewIntent. The city picker reports back
 * through onActivityResult with request code 101. The date and time pickers report to
 * DatePickerListener and TimePickerListener.
 */
package com.valmedor.activities.newdesign;

import app.calrolix.vimshottari.DatePickerListener;
import app.calrolix.vimshottari.TimePickerListener;
import com.valmedor.util.ScreenHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.valmedor.util.SharedSteps;
import com.valmedor.activities.BaseActivity;
import com.valmedor.activities.SelectCityActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.Utils;
import com.valmedor.valmedor.enums.AstrologyReportPDF;

import java.util.Calendar;
import java.util.regex.Pattern;

public class PlanTimelineActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set to 0 by the static initializer below rather than inline.
     */
    public static final int DEFAULT_VALUE;

    public LinearLayout sampleReportLayout, mainLayout, noOfferLayout;
    public TextView tobView, pobView, dobView, getReportView, clearTextView, offerPeriodView, timelineDescView;
    public EditText nameEditText, emailEditText;
    public CheckBox unknownTimeCheckBox, discountCheckBox;
    /**
     * Date values passed to the date picker. dobMonth is zero-based like Calendar.MONTH, so August
     * is 7.
     */
    public int dobDay, dobMonth, dobYear;
    /**
     * Time restored when the unknown-time box is unchecked. An hour of 0 is treated there as no
     * time chosen.
     */
    public int hour, minute;
    public PlanTimelineActivity currentActivity;
    public RelativeLayout netLayout;
    /**
     * Elapsed-realtime of the last network check. It starts at 0, so the first call passes the
     * throttle once the device has been up for 3 seconds.
     */
    public long lastNetCheckTime = 0L;
    public Button retryButton;
    /**
     * Subscription period choices, and onCheckedChanged keeps at most one of them checked.
     */
    public AppCompatRadioButton radio1Month, radio3Month, radio6Month, radio12Month;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Shows netLayout without a network and hides it with one, throttled by lastNetCheckTime. For
     * example, calls at 10000 ms and 11500 ms of elapsed time check only once, because the 1500 ms
     * gap is under 3000.
     */
    public final void refreshNetLayout() {
        long currentTime = SystemClock.elapsedRealtime();
        // check the connection at most once every 3 seconds
        if ((currentTime - lastNetCheckTime) < 3000) return;
        // A fresh reading is stored, so the next 3-second window counts from this check.
        lastNetCheckTime = SystemClock.elapsedRealtime();
        if (Utils.isNetworkAvailable(currentActivity)) {
            if (netLayout.getVisibility() == View.VISIBLE) {
                netLayout.setVisibility(View.GONE);
            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the toolbar views inherited from BaseActivity, then binds the form views and
     * attaches listeners. It runs for each new intent as well as at creation, so each run binds
     * the views again and adds another set of text watchers.
     */
    public final void handleIntentExtras(Intent intent) {
        menuImg.setVisibility(View.GONE);
        coloredTitleTxt.setVisibility(View.GONE);
        titleTxt.setText(getResources().getString(R.string.str_timeline));
        llwalletamount.setVisibility(View.VISIBLE);
        // The notification icon is shown only when userInfo is non-null.
        if (userInfo != null) {
            notificationRl.setVisibility(View.VISIBLE);
        } else {
            notificationRl.setVisibility(View.GONE);
        }
        Uri data = getIntent().getData();
        if (data != null) {
            String sid = data.getQueryParameter("sid");
            Integer sId = null;
            if (sid != null) {
                sId = kotlin.text.StringsKt.toIntOrNull(sid);
            }
        }
        boolean isTarotTimelineVisible = intent != null && intent.hasExtra("DP_Inter");
        if (isTarotTimelineVisible) {
            isTarotTimelineVisible = intent.getBooleanExtra("DP_Inter", false);
        }
        isTarotTimelineVisible = intent != null && intent.hasExtra("Inter_Tarot_TL");
        if (isTarotTimelineVisible) {
            isTarotTimelineVisible = intent.getBooleanExtra("Inter_Tarot_TL", false);
        }
        boolean isADInterstitialVisible = intent != null && intent.hasExtra("dp_AD_Inter_offer");
        if (isADInterstitialVisible) {
            isADInterstitialVisible = intent.getBooleanExtra("dp_AD_Inter_offer", false);
        }
        boolean isInterCurrentOffer = intent != null && intent.hasExtra("cod_Inter");
        if (isInterCurrentOffer) {
            isInterCurrentOffer = intent.getBooleanExtra("cod_Inter", false);
        }
        boolean isTarotInterstitialVisible = intent != null && intent.hasExtra("Inter_spread");
        if (isTarotInterstitialVisible) {
            isTarotInterstitialVisible = intent.getBooleanExtra("Inter_spread", false);
        }
        boolean isComeFromSpin = getIntent() != null && getIntent().hasExtra("Come_From_Spin");
        if (isComeFromSpin) {
            isComeFromSpin = getIntent().getBooleanExtra("Come_From_Spin", false);
        }
        // Kept so listeners and helpers that need a Context can use the activity.
        currentActivity = PlanTimelineActivity.this;
        TextView textReportMultilang = findViewById(R.id.text_report_multilang);
        nameEditText = findViewById(R.id.et_name);
        // Each watcher clears its field's error as soon as the text changes. An error set by
        // onClick therefore disappears when the user edits or picks a value.
        nameEditText.addTextChangedListener(new PlanTimelineActivity.CleaningEditTextError(nameEditText));
        pobView = findViewById(R.id.tv_pob);
        pobView.addTextChangedListener(new PlanTimelineActivity.CleaningTextError(pobView));

        discountCheckBox = findViewById(R.id.checkbox_discount_applied);
        dobView = findViewById(R.id.tv_dob);
        dobView.addTextChangedListener(new PlanTimelineActivity.CleaningTextError(dobView));

        tobView = findViewById(R.id.tv_tob);

        tobView.addTextChangedListener(new PlanTimelineActivity.CleaningTextError(tobView));

        getReportView = findViewById(R.id.btn_get_report);
        unknownTimeCheckBox = findViewById(R.id.switchBtn);
        netLayout = findViewById(R.id.net_layout);
        retryButton = findViewById(R.id.retry_net);
        radio1Month = findViewById(R.id.rb_1_month);
        radio12Month = findViewById(R.id.rb_12_month);
        radio6Month = findViewById(R.id.rb_6_month);
        radio3Month = findViewById(R.id.rb_3_month);
        emailEditText = findViewById(R.id.et_email);
        timelineDescView = findViewById(R.id.tv_timeline_desc);
        emailEditText.addTextChangedListener(new PlanTimelineActivity.CleaningEditTextError(emailEditText));
        sampleReportLayout = findViewById(R.id.ll_sample_report);
        clearTextView = findViewById(R.id.tv_clear_txt);
        mainLayout = findViewById(R.id.ll_main);
        TextView price12MonthText = findViewById(R.id.tv_12_month_price_txt);
        TextView price6MonthText = findViewById(R.id.tv_6_month_price_txt);
        TextView price3MonthText = findViewById(R.id.tv_3_month_price_txt);
        TextView price1MonthText = findViewById(R.id.tv_1_month_price_txt);
        noOfferLayout = findViewById(R.id.no_offer_layout);
        offerPeriodView = findViewById(R.id.tv_offer_period);
        ScrollView mScrollView = findViewById(com.razorpay.R.id.scrollView);

        // The offer period and discount box start hidden, while the no-offer layout and the
        // default subtitle are shown.
        offerPeriodView.setVisibility(View.GONE);
        noOfferLayout.setVisibility(View.VISIBLE);
        timelineDescView.setText(getString(R.string.timeline_sub_title));
        discountCheckBox.setVisibility(View.GONE);

        // This activity handles every click and check change itself, and onClick and
        // onCheckedChanged switch on the view id.
        getReportView.setOnClickListener(this);
        dobView.setOnClickListener(this);
        tobView.setOnClickListener(this);
        pobView.setOnClickListener(this);
        unknownTimeCheckBox.setOnCheckedChangeListener(this);
        retryButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        clearTextView.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        radio12Month.setOnCheckedChangeListener(this);
        radio6Month.setOnCheckedChangeListener(this);
        radio3Month.setOnCheckedChangeListener(this);
        radio1Month.setOnCheckedChangeListener(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout id given here supplies the views that handleIntentExtras looks up, so that
        // setup runs after this call.
        onCreate(savedInstanceState, R.layout.activity_plan_timeline, true);
        handleIntentExtras(getIntent());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when tv_pob opens SelectCityActivity. Only a successful
        // result with that code updates the place of birth.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                String city = data.getStringExtra("selected_city");
                // Setting the text also fires the CleaningTextError watcher, which clears any
                // place-of-birth error.
                pobView.setText(city);
            }
            if (data != null && data.hasExtra("selected_city_latitude")) {
                double latitude = data.getDoubleExtra("selected_city_latitude", 0d);
            }
            if (data != null && data.hasExtra("selected_city_longitude")) {
                double longitude = data.getDoubleExtra("selected_city_longitude", 0d);

            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                int selected_city_geo_id = data.getIntExtra("selected_city_geo_id", 0);
            }
            if (data != null && data.hasExtra("selected_country")) {
                String selected_country = data.getStringExtra("selected_country");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id, and ids without a case are ignored.
        switch (v.getId()) {
            case R.id.iv_cancel:
                throw new NullPointerException();
            case R.id.btn_get_report:
                // Only the first failing check is reported, in this order: name, trimmed name,
                // date of birth, place of birth, email presence, email format, then time of birth.
                // The network banner is refreshed only when every check passes.
                if (SharedSteps.isBlank(nameEditText)) {
                    nameEditText.setError(getString(R.string.str_please_enter_name));
                    nameEditText.setFocusable(true);
                    nameEditText.requestFocus();
                } else if (nameEditText.getText().toString().trim().length() <= 0) {
                    nameEditText.setError(getString(R.string.str_please_enter_valid_name));
                    nameEditText.setFocusable(true);
                    nameEditText.requestFocus();
                } else if (ScreenHelpers.isEmpty(dobView)) {
                    dobView.setFocusable(true);
                    dobView.setFocusableInTouchMode(true);
                    dobView.requestFocus();
                    dobView.setError(getString(R.string.str_please_choose_dob));
                } else if (ScreenHelpers.isEmpty(pobView)) {
                    pobView.setFocusable(true);
                    pobView.setFocusableInTouchMode(true);
                    pobView.requestFocus();
                    pobView.setError(getString(R.string.str_please_choose_pob));
                } else if (SharedSteps.isBlank(emailEditText)) {
                    emailEditText.setError(getString(R.string.str_enter_emial));
                    emailEditText.setFocusable(true);
                    emailEditText.requestFocus();
                } else if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                        .matcher(emailEditText.getText().toString()).matches()) {
                    emailEditText.setError(getString(R.string.str_enter_valid_email));
                    emailEditText.setFocusable(true);
                    emailEditText.requestFocus();
                } else if (ScreenHelpers.isEmpty(tobView)) {
                    // nothing to do while the time of birth is empty
                } else {
                    refreshNetLayout();
                }
                break;

            case R.id.ll_sample_report:
                // The PDF is opened only when the network is available; otherwise the banner is
                // shown and nothing is started.
                if (Utils.isNetworkAvailable(currentActivity)) {
                    if (netLayout.getVisibility() == View.VISIBLE) {
                        netLayout.setVisibility(View.GONE);
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The system picks a viewer from the PDF MIME type. NO_HISTORY keeps that
                        // viewer out of the back stack once the user leaves it.
                        intent.setDataAndType(Uri.parse(AstrologyReportPDF.timelineUrl), "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    netLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.retry_net:
                refreshNetLayout();
                break;

            case R.id.tv_clear_txt:
                // Resets the form. hour is set to 0 before the box is unchecked, so the check
                // listener fired by that change leaves the time blank instead of restoring the old
                // time.
                nameEditText.setText("");
                dobView.setText("");
                tobView.setText("");
                hour = 0;
                unknownTimeCheckBox.setChecked(false);
                pobView.setText("");
                emailEditText.setText("");
                break;

            case R.id.ll_main:
                // Tapping the background removes the time and email errors and focus.
                tobView.setError(null);
                tobView.clearFocus();
                emailEditText.setError(null);
                emailEditText.clearFocus();

                break;

            case R.id.tv_dob:
                // A date already shown is read back as day-month-year separated by hyphens. For
                // example 15-08-1990 gives dobDay 15, dobMonth 7 and dobYear 1990, so the picker
                // reopens on that date.
                String dateString = dobView.getText().toString();
                if (!TextUtils.isEmpty(dateString)) {
                    String[] split = dateString.split("-");
                    if (split.length > 0) {
                        String day = split[0];
                        String month = split[1];
                        String year = split[2];
                        dobDay = Integer.parseInt(day);
                        dobMonth = Integer.parseInt(month) - 1;
                        dobYear = Integer.parseInt(year);
                    }
                } else {
                    // With no date yet, the picker opens on today.
                    Calendar calendar = Calendar.getInstance();
                    dobDay = calendar.get(Calendar.DAY_OF_MONTH);
                    dobMonth = calendar.get(Calendar.MONTH);
                    dobYear = calendar.get(Calendar.YEAR);
                }

                // The earliest selectable date is 1 January 1900, and the time of day is left as
                // now.
                Calendar mMinCalender = Calendar.getInstance();
                mMinCalender.set(Calendar.YEAR, 1900);
                mMinCalender.set(Calendar.MONTH, 0);
                mMinCalender.set(Calendar.DAY_OF_MONTH, 1);

                final DatePickerDialog dialog = new DatePickerDialog(PlanTimelineActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerListener(PlanTimelineActivity.this, 4), dobYear, dobMonth,
                        dobDay);
                dialog.getDatePicker().setMinDate(mMinCalender.getTimeInMillis());


                Calendar mMaxCalender = Calendar.getInstance();
                // The latest selectable date is the same day one year ahead. The MONTH and
                // DAY_OF_MONTH sets write back the values the calendar already holds.
                mMaxCalender.set(Calendar.YEAR, mMaxCalender.get(Calendar.YEAR) + 1);
                mMaxCalender.set(Calendar.MONTH, mMaxCalender.get(Calendar.MONTH));
                mMaxCalender.set(Calendar.DAY_OF_MONTH, mMaxCalender.get(Calendar.DAY_OF_MONTH));

                dialog.getDatePicker().setMaxDate(mMaxCalender.getTimeInMillis());
                // Shows spinner wheels instead of the calendar grid.
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.getDatePicker().setSpinnersShown(true);
                dialog.show();
                break;

            case R.id.tv_tob:
                // The picker always opens on the current time in 12-hour mode, not on a time
                // chosen earlier. These locals shadow the hour and minute fields.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(currentActivity, new TimePickerListener(this, 2), hour, minute, false);
                mTimePicker.show();
                break;

            case R.id.tv_pob:
                // Opens the city list for a result under request code 101, which onActivityResult
                // reads. REORDER_TO_FRONT brings an existing instance of that activity forward
                // instead of creating another.
                Intent selectCityIntent = new Intent(currentActivity, SelectCityActivity.class);
                selectCityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(selectCityIntent, 101);
                break;
        }


    }

    @Override
    public final void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Reruns the setup with the new intent. getIntent() is not updated here, so reads through
        // it inside handleIntentExtras still see the intent the activity started with.
        super.onNewIntent(intent);
        handleIntentExtras(intent);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.switchBtn:
                // Checked means the time is unknown, so tobView shows 00:00, is disabled and is
                // highlighted. Unchecking enables it again and restores hour:minute without zero
                // padding, so hour 9 and minute 5 show 9:5. An hour of 0 leaves the field blank
                // even when a minute was set.
                if (unknownTimeCheckBox.isChecked()) {
                    tobView.setText("00:00");

                    tobView.setEnabled(false);
                    tobView.setTextColor(getResources().getColor(R.color.yellow_banner_color));
                } else {
                    tobView.setEnabled(true);

                    if (hour != 0) {
                        tobView.setTextColor(getResources().getColor(R.color.black));
                        tobView.setText(hour + ":" + minute);
                    } else {
                        tobView.setText("");
                    }
                }
                break;
            // The radio buttons are kept exclusive by hand: checking any one of them unchecks the
            // others. Each setChecked(false) calls back into
            // this method with isChecked false, and the isChecked guards ignore that call.
            case R.id.rb_12_month:
                if (radio12Month.isChecked()) {
                    radio6Month.setChecked(false);
                    radio3Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;

            case R.id.rb_6_month:
                if (radio6Month.isChecked()) {
                    radio12Month.setChecked(false);
                    radio3Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;

            case R.id.rb_3_month:
                if (radio3Month.isChecked()) {
                    radio12Month.setChecked(false);
                    radio6Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;

            case R.id.rb_1_month:
                if (radio1Month.isChecked()) {
                    radio12Month.setChecked(false);
                    radio6Month.setChecked(false);
                    radio3Month.setChecked(false);
                }
                break;
        }
    }

    /**
     * Watcher for the place, date and time views. Any change to the text removes the error on its
     * view, and the before and after hooks do nothing.
     */
    private class CleaningTextError implements TextWatcher {

        private final TextView textView;

        private CleaningTextError(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView.setError(null);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Does the same for the name and email fields.
     */
    private class CleaningEditTextError implements TextWatcher {

        private final EditText editText;

        private CleaningEditTextError(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editText.setError(null);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
