package com.valmedor.tarot.card.reading.numerology.astrotalk;

import helper.WindowHelper;

import format.ExceptionFormatter;

import task.ScrollTask;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.TimeLineMainTransactionResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.Transaction;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.FreeTimeLine;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.Request;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.screen.TimelineDescription;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import listener.ErrorCallback;
import listener.CloseHandler;
import listener.DateSetListener;
import listener.ResponseHandler;
import listener.TimeSetListener;
import listener.ActivityResultListener;

import callback.AdFlowListener;

import java.util.Calendar;

import retrofit2.Call;

/**
 * The activity is itself the click, check-change, ad-flow and activity-result listener, so
 * setDataUi registers this on every button, radio and the birth-time switch, and all of them are
 * routed through onClick and onCheckedChanged below.
 */
public class TimeLineReportActivity extends ParentAdActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdFlowListener, ActivityResultListener {

    public static final int DEFAULT_FLAG = 0;
    public ScrollView scrollView;
    public LinearLayout submitLayout;
    public TextView headerTitle, titleView;
    public Button payButton;
    public TextView tobView, pobView, clearLink;
    public EditText nameField;
    public ImageView helpIcon, descriptionButton, closeIcon;
    public RelativeLayout timePickerOverlay;
    public SwitchCompat birthTimeUnknownSwitch;
    public Button dismissButton;
    /**
     * Points at this instance and serves as the Context for every helper call; it is assigned in
     * setDataUi before any view lookup, so it is null only until the first setDataUi runs.
     */
    public TimeLineReportActivity activity;
    public EditText emailField;
    public RelativeLayout loadingOverlay, tooltipLayout, backButtonLayout, snackBarContainer;
    public AppCompatRadioButton radio1Month, radio12Month, radio6Month, radio3Month;
    /**
     * selectedYear, selectedMonth and selectedDay seed the date picker; selectedMonth is the
     * zero-based Calendar month, unlike birthMonth.
     */
    public int selectedYear;
    public Button pickTimeButton, confirmButton, midnightButton;
    public TextView dobView, hiddenNote;
    public SharedPrefUtil preferenceStore;
    /**
     * Loaded from stored preferences in setDataUi and replaced by the city picker result in
     * onActivityResult; all three are saved by saveLoginDetails, and geoId is also sent in the
     * Request.
     */
    public double latitude, longitude;
    public int geoId;
    public LinearLayout rootLayout, resultLayout;
    public TextView subtitleText;
    public TextView priceText, adFreeMessage;
    public int selectedDay;
    public int selectedMonth;
    public LinearLayout adSection, premiumLayout;
    /**
     * Default analytics label; handleTransactionResponse replaces it after a successful order,
     * choosing by the entry flags.
     */
    public String analyticsEventName = "TimeLine Screen";
    /**
     * interstitialPending is set only in getSuccessData for non-ad-free users and cleared by
     * whichever of onAdLoaded or onAdFailed runs first, so only one ad event acts on each submit.
     * submitPending is cleared at the start of submitTimeLineRequest.
     */
    public boolean fromInterTarotFlag, interstitialPending, fromOfferDeepFlag, submitPending;
    /**
     * selectedHour and selectedMinute are filled from the time text in submitTimeLineRequest;
     * onCheckedChanged uses selectedHour 0 to mean no time to restore, so 00:30 is not restored
     * when the switch is turned off.
     */
    public int selectedHour;
    public int selectedMinute;
    /**
     * timelineSku and timelinePeriodMonths always change together in onCheckedChanged and are
     * reset to the six-month pair in setDataUi; the SKU goes into the Transaction and the
     * ThankYouScreen extras, the period into the Request.
     */
    public String timelineSku = "Free_6_Month_TimeLine";
    public String timelinePeriodMonths;
    public ImageView premiumBadge;
    /**
     * Entry-source flags set from intent extras in setDataUi; only handleTransactionResponse reads
     * them, to pick the analytics label.
     */
    public boolean fromCodInterFlag, fromFbOfferFlag, fromNotificationFlag, fromDpInterFlag, fromSpreadInterFlag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_free_report);
        Intent intent = getIntent();
        // setDataUi takes the launching intent here and the new one in onNewIntent, so a reused
        // instance picks up fresh extras.
        setDataUi(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The time-picker panel may still run the up_down animation started in the next-button
        // path; it is found only in setDataUi, hence the null check.
        if (timePickerPanel != null) {
            timePickerPanel.clearAnimation();
        }
    }

    /**
     * birthDay, birthMonth and birthYear stay 0 until submitTimeLineRequest parses the date text;
     * birthMonth is one-based, so March is 3.
     */
    public int birthDay = 0;
    public int birthMonth = 0;

    /**
     * Country of the chosen place, from the city picker result or the saved country read at the
     * end of setDataUi; it goes into both Request and Transaction.
     */
    public String selectedCountry = null;

    public int birthYear = 0;
    public String deviceIdentifier;
    public RelativeLayout timePickerPanel;
    /**
     * elapsedRealtime of the last submit that verifyEmailAndSubmit let through; starting at 0 lets
     * the first call pass once the device has been up longer than three seconds.
     */
    public long lastClickTime = 0L;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 matches the SelectCityActivity launch in the place_layout click. Each
        // extra is read only if present, so a result missing a key keeps the earlier value instead
        // of falling to the 0.0 or 0 default.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                String selectedCity = data.getStringExtra("selected_city");
                pobView.setText(selectedCity);
            }
            if (data != null && data.hasExtra("selected_city_latitude")) {
                latitude = data.getDoubleExtra("selected_city_latitude", 0.0);
            }
            if (data != null && data.hasExtra("selected_city_longitude")) {
                longitude = data.getDoubleExtra("selected_city_longitude", 0.0);
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                geoId = data.getIntExtra("selected_city_geo_id", 0);
            }
            if (data != null && data.hasExtra("selected_country")) {
                selectedCountry = data.getStringExtra("selected_country");
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The birth-time switch is handled first and returns; every other id reaching here is one
        // of the four period radios.
        int viewId = buttonView.getId();
        if (viewId == R.id.dont_know_birth_time_check_box) {
            // Checking the switch shows "00:00" and locks the field. selectedHour is left alone,
            // so turning the switch off again restores a chosen time, for example hour 14 and
            // minute 5 shown as "14:05".
            if (birthTimeUnknownSwitch.isChecked()) {
                tobView.setText("00:00");
                tobView.setEnabled(false);
                tobView.setTextColor(getResources().getColor(2131099850));
            } else {
                tobView.setEnabled(true);
                if (selectedHour != 0) {
                    tobView.setTextColor(getResources().getColor(2131099850));
                    tobView.setText(AppUtils.formatTwoDigits(selectedHour) + ":" + AppUtils.formatTwoDigits(selectedMinute));
                } else {
                    tobView.setText("");
                }
            }
            return;
        }
        // Each case unchecks the other three radios by hand so only one stays checked. Those
        // setChecked(false) calls re-enter this method for the other ids, but the isChecked guards
        // make them do nothing, so the SKU and period are not overwritten.
        switch (viewId) {
            case R.id.one_year_id:
                if (radio12Month.isChecked()) {
                    timelineSku = "Free_12_Month_TimeLine";
                    timelinePeriodMonths = "12";
                    // The month label and the f_12 text are joined into one format string and
                    // filled with the count, 12 here, then the f_17 text is appended.
                    priceText.setText(String.format(getString(R.string.f_12) + " " + getString(R.string.month_6type), 12) + " " + getString(R.string.f_17));
                    radio6Month.setChecked(false);
                    radio3Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;
            // int_retry_id is the one-month radio, as bound in setDataUi.
            case R.id.int_retry_id:
                if (radio1Month.isChecked()) {
                    timelinePeriodMonths = "1";
                    timelineSku = "Free_1_Month_TimeLine";
                    priceText.setText(String.format(getString(R.string.f_12) + " " + getString(R.string.month_1), 1) + " " + getString(R.string.f_17));
                    radio12Month.setChecked(false);
                    radio6Month.setChecked(false);
                    radio3Month.setChecked(false);
                }
                break;
            case R.id.three_month_id:
                if (radio3Month.isChecked()) {
                    timelinePeriodMonths = "3";
                    timelineSku = "Free_3_Month_TimeLine";
                    priceText.setText(String.format(getString(R.string.f_12) + " " + getString(R.string.month_6type), 3) + " " + getString(R.string.f_17));
                    radio12Month.setChecked(false);
                    radio6Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;
            case R.id.six_month_id:
                if (radio6Month.isChecked()) {
                    timelinePeriodMonths = "6";
                    timelineSku = "Free_6_Month_TimeLine";
                    priceText.setText(String.format(getString(R.string.f_12) + " " + getString(R.string.month_6type), 6) + " " + getString(R.string.f_17));
                    radio12Month.setChecked(false);
                    radio3Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Routes every click registered in setDataUi; ids without a case fall through and do
        // nothing.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.back_button_layout:
            case R.id.cancle_img:
                onBackPressed();
                break;
            case R.id.desc_img:
                Intent loginIntent = new Intent(activity, TimelineDescription.class);
                loginIntent.putExtra("is_coming_from_main_fragment_screen", false);
                loginIntent.putExtra("is_coming_from", 1);
                // REORDER_TO_FRONT brings an existing TimelineDescription forward instead of
                // stacking another copy.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(loginIntent);
                break;
            case R.id.dialog_dismiss_button:
                if (tooltipLayout.getVisibility() == View.VISIBLE) {
                    tooltipLayout.setVisibility(View.GONE);
                }
                onBackPressed();
                break;
            case R.id.premium_layout:
                // The email is saved only when non-empty and accepted by isValidEmail; otherwise
                // an empty string is stored with the other current field values before
                // nextScreenCallSlide runs.
                String premiumEmail = emailField.getText().toString();
                if (!FieldValidator.isEditEmpty(emailField)) {
                    if (!AppUtils.isValidEmail(emailField.getText().toString())) {
                        premiumEmail = "";
                    }
                } else {
                    premiumEmail = "";
                }
                preferenceStore.saveLoginDetails(activity, ExceptionFormatter.getText(nameField), WindowHelper.getText(dobView), WindowHelper.getText(tobView), birthTimeUnknownSwitch.isChecked(), WindowHelper.getText(pobView), premiumEmail, latitude, longitude, geoId);
                nextScreenCallSlide();
                break;
            case R.id.dateLayout2:
                // Seeds the picker from the day-month-year text, subtracting 1 because
                // DatePickerDialog takes a zero-based month: "05-03-1990" gives day 5, month 2,
                // year 1990.
                final String selectedDate = dobView.getText().toString();
                if (!TextUtils.isEmpty(selectedDate)) {
                    final String[] splitDate = selectedDate.split("-");
                    if (splitDate.length > 0) {
                        final String strSelectedDay = splitDate[0];
                        final String strSelectedMonth = splitDate[1];
                        final String strSelectedYear = splitDate[2];
                        selectedDay = Integer.parseInt(strSelectedDay);
                        selectedMonth = Integer.parseInt(strSelectedMonth) - 1;
                        selectedYear = Integer.parseInt(strSelectedYear);
                    }
                } else {
                    // With no date entered, the picker opens on today.
                    final Calendar calendar = Calendar.getInstance();
                    selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                    selectedMonth = calendar.get(Calendar.MONTH);
                    selectedYear = calendar.get(Calendar.YEAR);
                }

                // Lower bound is 1 January 1900; only year, month and day are set, so the time of
                // day stays the current one.
                final Calendar minDate = Calendar.getInstance();
                minDate.set(Calendar.YEAR, 1900);
                minDate.set(Calendar.MONTH, 0);
                minDate.set(Calendar.DAY_OF_MONTH, 1);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DateSetListener(this, 4),
                        selectedYear, selectedMonth, selectedDay);
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                // Upper bound is one year after today; the MONTH and DAY_OF_MONTH calls set the
                // values they already hold.
                final Calendar maxDate = Calendar.getInstance();
                maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 1);
                maxDate.set(Calendar.MONTH, maxDate.get(Calendar.MONTH));
                maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                // Forces spinner mode instead of the calendar grid.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.show();
                break;
            case R.id.clear_all_details:
                nameField.setText("");
                dobView.setText("");
                tobView.setText("");
                // selectedHour is zeroed before the switch is unchecked because setChecked(false)
                // on a checked switch fires onCheckedChanged, which with hour 0 blanks the time
                // instead of restoring the old one.
                selectedHour = 0;
                birthTimeUnknownSwitch.setChecked(false);
                pobView.setText("");
                emailField.setText("");
                break;
            case R.id.opt_in_button:
                // Apart from an empty birth date, every branch ends in verifyEmailAndSubmit. The
                // network and ad-free checks do not change the outcome here; the network check is
                // repeated inside verifyEmailAndSubmit.
                if (FieldValidator.isTextEmpty(dobView)) {
                    snackBar(snackBarContainer, getString(R.string.birthdate_validation));
                    break;
                }
                if (AppUtils.isNetworkAvailable(activity)) {

                    if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
                        verifyEmailAndSubmit();
                    } else {
                        verifyEmailAndSubmit();
                    }
                } else {
                    verifyEmailAndSubmit();
                }
                break;
            case R.id.place_layout:
                // Launched for result 101; the chosen city and its coordinates arrive in
                // onActivityResult.
                Intent placeLayout = new Intent(activity, SelectCityActivity.class);
                placeLayout.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(placeLayout, 101);
                overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_slide_right_to_left);
                break;
            case R.id.tob3:
                showTimePicker();
                break;
            case R.id.btnClearFocus:
                // rootLayout is bound to btnClearFocus; tapping it drops the error markers and
                // focus on the time and email fields.
                tobView.setError(null);
                tobView.clearFocus();
                emailField.setError(null);
                emailField.clearFocus();
                break;
            case R.id.scroll_text_view:
                try {
                    // ScrollTask is given this and 20 and posted to the scroll view's message
                    // queue, so it runs later on the UI thread; any exception while posting is
                    // printed and ignored.
                    scrollView.post(new ScrollTask(this, 20));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.clear_image_show_time:
                timePickerOverlay.setVisibility(View.GONE);
                break;
            case R.id.nextButton:
                // Fields are checked in a fixed order (name, trimmed name, birth date, place,
                // email presence, email format) and only the first failure shows a message and
                // takes focus. The trimmed-length test rejects a name of only spaces.
                AppUtils.hideKeyboard(this);
                if (FieldValidator.isEditEmpty(nameField)) {
                    snackBar(snackBarContainer, getString(R.string.error_message_for_name));
                    nameField.setFocusable(true);
                    nameField.requestFocus();
                } else if (nameField.getText().toString().trim().length() <= 0) {
                    snackBar(snackBarContainer, getString(R.string.error_message_for_invalid_name));
                    nameField.setFocusable(true);
                    nameField.requestFocus();
                } else if (FieldValidator.isTextEmpty(dobView)) {
                    dobView.setFocusable(true);
                    dobView.setFocusableInTouchMode(true);
                    dobView.requestFocus();
                    snackBar(snackBarContainer, getString(R.string.birthdate_validation));
                } else if (FieldValidator.isTextEmpty(pobView)) {
                    pobView.setFocusable(true);
                    pobView.setFocusableInTouchMode(true);
                    pobView.requestFocus();
                    snackBar(snackBarContainer, getString(R.string.place_of_birth_validation));
                } else if (FieldValidator.isEditEmpty(emailField)) {
                    snackBar(snackBarContainer, getString(R.string.error_message_for_email));
                    emailField.setFocusable(true);
                    emailField.requestFocus();
                } else if (!AppUtils.isValidEmail(emailField.getText().toString())) {
                    snackBar(snackBarContainer, getString(R.string.error_message_for_incrorrect_email));
                    emailField.setFocusable(true);
                    emailField.requestFocus();
                } else {
                    // With no birth time, the overlay slides in offering midnight or picking a
                    // time instead of submitting; with a time, submission starts.
                    if (FieldValidator.isTextEmpty(tobView)) {
                        timePickerOverlay.setVisibility(View.VISIBLE);
                        Animation locAnimAction = AnimationUtils.loadAnimation(this, R.anim.up_down);
                        timePickerPanel.startAnimation(locAnimAction);
                    } else {
                        verifyEmailAndSubmit();
                    }
                }
                break;

            case R.id.confirm_timing:
                // Re-enables the time field and opens the picker; unlike midnight_time it does not
                // submit, so the user taps the next button again after choosing.
                tobView.setEnabled(true);
                showTimePicker();
                timePickerOverlay.setVisibility(View.GONE);
                break;

            case R.id.midnight_time:
                // Midnight fills "00:00", locks the field and submits at once without going back
                // through the next-button checks.
                tobView.setText("00:00");
                tobView.setEnabled(false);
                timePickerOverlay.setVisibility(View.GONE);

                verifyEmailAndSubmit();
                break;
        }
    }

    /**
     * Throttle: a second call 1200 ms after an accepted one returns at once. Offline, it only
     * shows loadingOverlay, which the next back press hides.
     */
    public final void verifyEmailAndSubmit() {
        // Ignore double-clicks within 3 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (AppUtils.isNetworkAvailable(activity)) {
            // Passes the raw email text and this activity, with true, to the inherited
            // verifyEmailId.
            verifyEmailId(activity, emailField.getText().toString(), TimeLineReportActivity.this, true);
        } else {
            loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void getSuccessData(VerifyUserByEmailMain verifyUserByEmailMain) {
        final boolean verifyVal = verifyUserByEmailMain.getVerifyUserByEmailResult().getRv();
        Log.e("TimeLineReportActivity", "onSuccessApi: " + verifyVal);
        if (verifyVal) {
            String nameText = ExceptionFormatter.getText(nameField);
            String dobText = WindowHelper.getText(dobView);
            String tobText = WindowHelper.getText(tobView);
            boolean isDoNotKnowTime = birthTimeUnknownSwitch.isChecked();
            String pobText = WindowHelper.getText(pobView);
            String emailText = ExceptionFormatter.getText(emailField);
            preferenceStore.saveLoginDetails(activity, nameText, dobText, tobText, isDoNotKnowTime, pobText, emailText, latitude, longitude, geoId);
            if (AppUtils.isNetworkAvailable(activity)) {

                DialogHolder.trackEvent(activity, "timeline_free_report_click");
                if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
                    submitTimeLineRequest();
                } else {
                    interstitialPending = true;
                    AppUtils.showMiddleLoader(activity, getString(2131953024));
                }
            } else {
                loadingOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            // A false result shows the validation_13 message and nothing is submitted.
            snackBar(rootLayout, getString(R.string.validation_13));
        }
    }

    @Override
    public final void onAdFailed() {
        AppUtils.hideMiddleLoader();
        if (interstitialPending) {
            interstitialPending = false;
            Toast.makeText(activity, getString(R.string.validation_13), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onAdLoaded() {
        // Clearing the flag first means a later load for the same submit does nothing; the
        // CloseHandler built with this and 0 is installed as the full-screen callback of the
        // shared TarotApp.interstitialAd.
        if (interstitialPending) {
            interstitialPending = false;
            InterstitialAd interstitialAd = TarotApp.interstitialAd;
            interstitialAd.setFullScreenContentCallback(new CloseHandler(this, 0));
        }
    }

    /**
     * Success is ec 200 with AEC 0. An ec of 200 with a non-zero AEC shows the mapped ApiErrorCode
     * message, if any; ec 35 goes through errorType; any other ec shows the generic failure snack.
     */
    public final void handleTransactionResponse(TimeLineMainTransactionResponse reportDetailMain) {
        final int ec = reportDetailMain.getCreateTimelineTransactionFreeResult().getEc();
        if (ec == 200) {
            final int aec = reportDetailMain.getCreateTimelineTransactionFreeResult().getAEC();
            if (aec != 0) {
                ApiErrorCode code = ApiErrorCode.forErrorCode(aec);
                if (code != null) {
                    AppUtils.showSnackBar(findViewById(android.R.id.content), activity.getString(code.getMessage()));
                }
            } else {
                // The order id is logged and handed to ThankYouScreen; the isUserAccountUpdated
                // value is read but not kept.
                final String orderId = reportDetailMain.getCreateTimelineTransactionFreeResult().getRv().getOrderId();
                reportDetailMain.getCreateTimelineTransactionFreeResult().getRv().getIsUserAccountUpdated();
                logE("TimeLineReportActivity", "Result Received  : RV :" + orderId, "");
                DialogHolder.trackEvent(activity, "timeline_free_report_ty");
                String thankYouRequest = getString(R.string.order_thankyou_request);
                String paymentStatusText = getString(R.string.order_payment_status);
                String orderStatus = getString(R.string.order_status);
                String toolbarText = getString(R.string.order_toolbar_text);
                // The first true flag in this order wins: if fromNotificationFlag and
                // fromDpInterFlag are both true, the label is "TLA_LOCAL_NOTI_TIMELNE_IAP".
                if (fromOfferDeepFlag) {
                    analyticsEventName = "TLA_fb_TimeLine_Offer_IAP";
                } else if (fromFbOfferFlag) {
                    analyticsEventName = "TLA_fb_TimeLine_IAP";
                } else if (fromNotificationFlag) {
                    analyticsEventName = "TLA_LOCAL_NOTI_TIMELNE_IAP";
                } else if (fromDpInterFlag) {
                    analyticsEventName = "TLA_Inter_DP_Timeline_IAP";
                } else if (fromInterTarotFlag) {
                    analyticsEventName = "TLA_Inter_Tarot_Timeline_IAP";
                } else if (fromCodInterFlag) {
                    analyticsEventName = "TLA_Inter_COD_TimeLine_IAP";
                } else if (fromSpreadInterFlag) {
                    analyticsEventName = "TLA_Inter_Spread_TimeLine_IAP";
                } else {
                    analyticsEventName = "TLA_TimeLine_IAP";
                }
                // ThankYouScreen receives the order id, the selected SKU, the four order texts and
                // thankyou_screen_from 0; this screen then finishes so back does not return to the
                // filled form.
                startActivity(new Intent(activity, ThankYouScreen.class)
                        .putExtra("order_id", orderId)
                        .putExtra("sku", timelineSku)
                        .putExtra("order_thankyou_request", thankYouRequest)
                        .putExtra("order_payment_status", paymentStatusText)
                        .putExtra("order_toolbar_text", toolbarText)
                        .putExtra("order_status", orderStatus)
                        .putExtra("thankyou_screen_from", 0));
                finish();
                nextScreenCallSlide();

            }
        } else if (ec == 35) {
            // With a non-zero AEC, the generic snack appears only when errorType returns an empty
            // string for it.
            final int aec = reportDetailMain.getCreateTimelineTransactionFreeResult().getAEC();
            if (aec != 0) {
                if (TextUtils.isEmpty(errorType(activity, aec))) {
                    DialogHolder.showSnack(findViewById(android.R.id.content), getString(R.string.something_went_wrong_toast));
                }
            } else {
                if (!TextUtils.isEmpty(getString(R.string.sv_failed))) {
                    DialogHolder.showSnack(findViewById(android.R.id.content), getString(R.string.something_went_wrong_toast));
                }
            }
        } else {
            // Any other ec value ends here with the generic failure snack.
            AppUtils.showSnackBar(findViewById(android.R.id.content), getString(R.string.something_went_wrong_toast));
        }
    }


    @Override
    public final void getFailData(String failMsg) {

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    @Override
    public final void onBackPressed() {
        // While loadingOverlay is up, the first back press only hides it; the next one goes to
        // checkActivityPresentInBack.
        if (loadingOverlay.getVisibility() == View.VISIBLE) {
            loadingOverlay.setVisibility(View.GONE);
        } else {
            checkActivityPresentInBack(activity);
        }
    }

    public final void setDataUi(Intent intent) {
        // A notification entry needs backstack true and the NOTI_CLICKED_SCREEN_NAME key; either
        // alone leaves the flag unchanged.
        if (intent != null && intent.hasExtra("backstack") && intent.getBooleanExtra("backstack", false) && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
            fromNotificationFlag = true;

        }
        // The deep link is read from getIntent(), the activity's stored intent, rather than from
        // the intent parameter.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // A sid query value of 1 marks the offer deep link and tracks it under the offer
            // label; any other link, or one without sid, is tracked under the plain label.
            if (uri.getQueryParameter("sid") != null && Integer.parseInt(uri.getQueryParameter("sid")) == 1) {
                fromOfferDeepFlag = true;
                DialogHolder.trackDeepLink(uri, "TLA_TimeLine_Offer_Deep");
            } else {
                DialogHolder.trackDeepLink(uri, "TLA_TimeLine_Deep");

            }
        }

        if (intent != null && intent.hasExtra("DP_Inter")) {
            fromDpInterFlag = intent.getBooleanExtra("DP_Inter", false);
        }
        if (intent != null && intent.hasExtra("Inter_Tarot_TL")) {
            fromInterTarotFlag = intent.getBooleanExtra("Inter_Tarot_TL", false);
        }
        if (intent != null && intent.hasExtra("cod_Inter")) {
            fromCodInterFlag = intent.getBooleanExtra("cod_Inter", false);
        }

        if (intent != null && intent.hasExtra("Inter_spread")) {
            fromSpreadInterFlag = intent.getBooleanExtra("Inter_spread", false);
        }

        // A backstackOffer extra of false marks the social-ad offer entry and records it; true
        // sets only fromOfferDeepFlag.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            fromOfferDeepFlag = intent.getBooleanExtra("backstackOffer", false);
            if (!fromOfferDeepFlag) {
                fromFbOfferFlag = true;
                DialogHolder.trackEntry(activity, "TLA_fb_TimeLine");
            }
        }
        // Must come before the view lookups, because preferenceStore and the helpers below take
        // activity as their Context.
        activity = this;
        loadingOverlay = findViewById(R.id.progress_layout);
        resultLayout = findViewById(R.id.more_info_container);
        submitLayout = findViewById(R.id.nextButton);
        backButtonLayout = findViewById(R.id.back_button_layout);
        descriptionButton = findViewById(R.id.desc_img);
        descriptionButton.setVisibility(View.VISIBLE);
        payButton = findViewById(R.id.opt_in_button);
        titleView = findViewById(R.id.title);
        hiddenNote = findViewById(R.id.warning_icon);
        premiumLayout = findViewById(R.id.premium_layout);
        adSection = findViewById(R.id.ad_banner_layout);
        premiumBadge = findViewById(R.id.premium_badge);
        adFreeMessage = findViewById(R.id.ad_free_message);
        // nameField is null only on the first call, so the text watchers are added once; reruns
        // from onNewIntent find the same views and would otherwise stack duplicate watchers on
        // each field.
        final boolean bindWatchers = nameField == null;
        nameField = findViewById(R.id.name_text);
        if (bindWatchers) nameField.addTextChangedListener(new com.hbb20.j_2(this, nameField, 12));
        pobView = findViewById(R.id.place_layout);
        if (bindWatchers) pobView.addTextChangedListener(new com.hbb20.j_2(this, pobView, 11));
        dobView = findViewById(R.id.dateLayout2);
        if (bindWatchers) dobView.addTextChangedListener(new com.hbb20.j_2(this, dobView, 11));
        tobView = findViewById(R.id.tob3);
        if (bindWatchers) tobView.addTextChangedListener(new com.hbb20.j_2(this, tobView, 11));
        radio1Month = findViewById(R.id.int_retry_id);
        radio12Month = findViewById(R.id.one_year_id);
        radio6Month = findViewById(R.id.six_month_id);
        radio3Month = findViewById(R.id.three_month_id);
        headerTitle = findViewById(R.id.more_info_text_view_header);
        birthTimeUnknownSwitch = findViewById(R.id.dont_know_birth_time_check_box);
        snackBarContainer = findViewById(R.id.full_main_activity);
        timePickerOverlay = findViewById(R.id.root_view);
        timePickerPanel = findViewById(R.id.timePicker2);
        midnightButton = findViewById(R.id.midnight_time);
        pickTimeButton = findViewById(R.id.confirm_timing);
        clearLink = findViewById(R.id.clear_all_details);
        helpIcon = findViewById(R.id.help_icon);
        closeIcon = findViewById(R.id.clear_image_show_time);
        rootLayout = findViewById(R.id.btnClearFocus);
        emailField = findViewById(R.id.email_text);
        if (bindWatchers) emailField.addTextChangedListener(new com.hbb20.j_2(this, emailField, 12));
        dismissButton = findViewById(R.id.dialog_dismiss_button);
        confirmButton = findViewById(R.id.dialog_confirm_button);
        tooltipLayout = findViewById(R.id.tooltip_container);
        scrollView = findViewById(R.id.scrollViewId);
        scrollToTopView = findViewById(R.id.scroll_text_view);
        subtitleText = findViewById(R.id.more_info_text_view_description3);
        priceText = findViewById(R.id.cost);
        preferenceStore = SharedPrefUtil.getInstance(activity);

        // Radio labels come from the same format strings as the price text, filled with 1, 12, 6
        // and 3.
        radio1Month.setText(String.format(getString(R.string.month_1), 1));
        radio12Month.setText(String.format(getString(R.string.month_6type), 12));
        radio6Month.setText(String.format(getString(R.string.month_6type), 6));
        radio3Month.setText(String.format(getString(R.string.month_6type), 3));

        preferenceStore.fetchConfig("CURRENCY_CODE");
        if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            premiumBadge.setVisibility(View.GONE);
            adFreeMessage.setText(getString(R.string.f_16));
        }
        // When no device id is stored, ipCheckTasks is started; deviceIdentifier keeps the stored
        // value, possibly null.
        deviceIdentifier = SharedPrefUtil.getInstance(activity).getDeviceId(activity);
        if (SharedPrefUtil.getInstance(activity).getDeviceId(activity) == null) {
            ipCheckTasks();
        }
        hiddenNote.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        headerTitle.setText(getString(R.string.timeline_report_title));
        subtitleText.setText(getString(R.string.timeline_report_description));
        submitLayout.setOnClickListener(this);
        dobView.setOnClickListener(this);
        tobView.setOnClickListener(this);
        pobView.setOnClickListener(this);
        backButtonLayout.setOnClickListener(this);
        // The switch listener is registered here, before setChecked further down, so restoring a
        // checked state also runs onCheckedChanged and shows the locked "00:00".
        birthTimeUnknownSwitch.setOnCheckedChangeListener(this);
        descriptionButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        clearLink.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        scrollToTopView.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        radio12Month.setOnCheckedChangeListener(this);
        radio6Month.setOnCheckedChangeListener(this);
        radio3Month.setOnCheckedChangeListener(this);
        radio1Month.setOnCheckedChangeListener(this);
        midnightButton.setOnClickListener(this);
        pickTimeButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        premiumLayout.setOnClickListener(this);
        if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            premiumLayout.setVisibility(View.GONE);
            adSection.setVisibility(View.GONE);
            premiumBadge.setVisibility(View.GONE);
            adFreeMessage.setText(getString(R.string.f_16));
        } else {
            premiumLayout.setVisibility(View.VISIBLE);
            adSection.setVisibility(View.VISIBLE);
        }

        // Every setup resets the period to six months and updates the price text to match.
        timelinePeriodMonths = "6";
        priceText.setText(String.format(getString(R.string.f_12) + " " + getString(R.string.month_6type), 6) + " " + getString(R.string.f_17));
        timelineSku = "Free_6_Month_TimeLine";
        // Prefill comes first from the last_logged_details preferences; the name falls back to
        // getDefaultName when no last name is stored.
        String nextNameText = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_name", preferenceStore.getDefaultName(activity));
        String nextDateText = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_dob", null);

        String originalTimeString = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_tob", null);
        boolean birthTimeUnknownStatus = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getBoolean("last_logged_dont_know_birth_time_status", false);
        String originalLocationString = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_pob", null);
        String localEmailId = preferenceStore.getStoredEmail(activity);
        latitude = preferenceStore.getLatitude(activity);
        longitude = preferenceStore.getLongitude(activity);
        geoId = activity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getInt("last_logged_geo_id", 0);
        nameField.setText(nextNameText);
        dobView.setText(nextDateText);
        // A stored "00:00", which is also what the switch or midnight button leaves, is not
        // restored, so the time stays empty and the next button shows the time overlay again.
        if (originalTimeString != null && !originalTimeString.equalsIgnoreCase("00:00")) {
            tobView.setText(originalTimeString);
        }
        birthTimeUnknownSwitch.setChecked(birthTimeUnknownStatus);
        pobView.setText(originalLocationString);
        emailField.setText(localEmailId);
        // A saved login's email replaces the one from getStoredEmail.
        if (preferenceStore.hasSavedLogin(activity)) {
            emailField.setText(preferenceStore.getSavedEmail(activity));
        }

        // A second saved source fills only fields still empty; when the place comes from it, geoId
        // is taken from KEY_USER_PLACE_GEOID in the tarot_login preferences too.
        if (SharedPrefUtil.getInstance(activity).hasSavedDetails(activity)) {
            if (FieldValidator.hasEmptyText(dobView)) {
                dobView.setText(SharedPrefUtil.getInstance(activity).getSavedDob(activity));
            }
            if (FieldValidator.hasEmptyText(tobView)) {
                tobView.setText(SharedPrefUtil.getInstance(activity).getSavedTob(activity));
            }
            if (FieldValidator.hasEmptyText(pobView)) {
                pobView.setText(SharedPrefUtil.getInstance(activity).getSavedPob(activity));
                geoId = activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
                        .getInt("KEY_USER_PLACE_GEOID", 0);
            }
        }
        // Always replaces selectedCountry with the saved value, even if a city picker result set
        // it earlier.
        selectedCountry = preferenceStore.getSavedCountry(activity);
        if (SharedPrefUtil.getInstance(activity).getLanguage(activity).equalsIgnoreCase("en")) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);

        }
    }

    public TextView scrollToTopView;

    /**
     * The picker opens at the current time in 12-hour mode (the false argument) and is given a
     * TimeSetListener built with this and 4.
     */
    public final void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(activity, new TimeSetListener(this, 4),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                false).show();
    }


    /**
     * Hides the offline overlay, saves the current field values, re-reads the name, date and time
     * texts for the request and shows the submit loader. getSavedToken is checked only when a
     * login is saved, and showFallback runs when no login is saved or its token is null.
     */
    public final void submitTimeLineRequest() {
        if (loadingOverlay.getVisibility() == View.VISIBLE) {
            loadingOverlay.setVisibility(View.GONE);
        }
        submitPending = false;
        String emailText = ExceptionFormatter.getText(emailField);
        String nameText = ExceptionFormatter.getText(nameField);
        String dobText = WindowHelper.getText(dobView);
        String tobText = WindowHelper.getText(tobView);
        boolean isBirthTimeUnknown = birthTimeUnknownSwitch.isChecked();
        String pobText = WindowHelper.getText(pobView);
        preferenceStore.saveLoginDetails(activity, nameText, dobText, tobText, isBirthTimeUnknown, pobText, emailText, latitude, longitude, geoId);
        nameText = ExceptionFormatter.getText(nameField);
        dobText = dobView.getText().toString();
        tobText = tobView.getText().toString();
        AppUtils.showMiddleLoader(activity, getString(R.string.progress_dialog_message_submit));

        if (preferenceStore.hasSavedLogin(activity)) {
            if (preferenceStore.getSavedToken(activity) == null) {
                FieldValidator.showFallback();
            }
        } else {
            FieldValidator.showFallback();
        }

        // Here the date text is read as day-month-year, as in the picker seed, so "05-03-1990"
        // gives day 5, month 3 and year 1990. The month stays one-based, unlike the Calendar
        // index used for the date picker.
        final String[] splitDob = dobText.split("-");
        if (splitDob.length > 0) {
            final String strSelectedDay = splitDob[0];
            final String strSelectedMonth = splitDob[1];
            final String strSelectedYear = splitDob[2];
            birthDay = Integer.parseInt(strSelectedDay);
            birthMonth = Integer.parseInt(strSelectedMonth);
            birthYear = Integer.parseInt(strSelectedYear);
        }

        // Time text is "HH:mm", so "07:45" gives hour 7 and minute 45; with empty text,
        // selectedHour and selectedMinute keep their earlier values.
        if (!TextUtils.isEmpty(tobText)) {
            String[] splitTob = tobText.split(":");
            if (splitTob.length > 0) {
                selectedHour = Integer.parseInt(splitTob[0]);
                selectedMinute = Integer.parseInt(splitTob[1]);
            }
        }


        final ApiService apiService = ApiClient.getService(activity);
        // The request carries the parsed birth fields, the time fields, geoId, the chosen period,
        // the country and the current name text.
        final Request request = new Request(birthDay, emailText, birthMonth, selectedMinute, 0, geoId, 2, selectedHour, timelinePeriodMonths, selectedCountry, birthYear, ExceptionFormatter.getText(nameField));

        // Source, medium and click id come from the inherited referInfoAndTracking, and the device
        // id is read again, so the Transaction uses the latest stored values.
        String gclId = referInfoAndTracking.getGclId();
        String source = referInfoAndTracking.getSource();
        String medium = referInfoAndTracking.getMedium();
        deviceIdentifier = SharedPrefUtil.getInstance(activity).getDeviceId(activity);
        int transactionType = 0;
        long timestamp = 0;
        // The Transaction records the selected SKU and whatever analyticsEventName holds at this
        // moment.
        final Transaction transaction = new Transaction("13.24", 0, transactionType, selectedCountry, "", emailText, 0, 10, 0d, 0, deviceIdentifier, timelineSku, 0, "", source, "", analyticsEventName, timestamp, "processed", getAndroidDeviceId, source, medium, gclId);

        // FreeTimeLine wraps the request and transaction for the getTimeLineReport call.
        final Call<TimeLineMainTransactionResponse> reportDataCall = apiService.getTimeLineReport(new FreeTimeLine(request, transaction, false, "AstroAndroidApp", "YOUR_API_SECRET"));
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(2131953658);
        ResponseHandler responseHandler = new ResponseHandler(5, this, nameText);
        ErrorCallback errorCallback = new ErrorCallback(this);
        // enqueue is asynchronous, so this method returns with the loader still visible.
        // ResponseHandler gets code 5, this activity and the name, and the same ErrorCallback
        // fills both error slots of ApiResponseCallback.
        reportDataCall.enqueue(new ApiResponseCallback(apiCallHelper, reportDataCall, errorCallback, responseHandler, errorCallback, activity, 1));
    }


}
