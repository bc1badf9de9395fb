/*
 * Collects a name, birth date, birth time, birthplace and email, prefills them from the stored
 * login profile, and orders a twelve-month prediction timeline report. A submit tap goes through
 * validation in onClick and then requestReport, which throttles calls and checks the network and
 * login; a logged-out user is sent to login and the request is retried from onResume through
 * Constant.pendingOperation. requestReport passes this activity to verifyEmailApi as its callback,
 * and onEmailVerified then sends either a free request for weekly-unlimited users or a paid
 * timeline request. For payment, loadPlanPrices picks Razorpay Checkout,
 * StripePaymentGatwayActivity or the Play Billing flow by paymentType, and the Razorpay status
 * callback and the billing purchase listener both end in submitReport. Prices, plan id, order ids,
 * tokens and thank-you texts are kept in public fields that these callbacks fill in turn and that
 * openThankYouScreen finally reads.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.valmedor.AppController;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.SelectCityActivity;
import com.valmedor.activities.UiHelpers;
import com.valmedor.databinding.ActivityPredictionsTimelineBinding;
import com.valmedor.databinding.ActivityPredictionsTimelineBindingImpl;
import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel;
import com.valmedor.valmedor.astrology.astrotalk.model.CreateTimelineTransactionFreeResult;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.FreeTimeLine;
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.Request;
import com.valmedor.valmedor.callbacks.GetInAppProductPrice;
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback;
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse;
import com.valmedor.valmedor.callbacks.UpdateTransectionReport;
import com.valmedor.valmedor.enums.AstrologyReportPDF;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.valmedor.enums.TransCode;
import com.valmedor.valmedor.inappbilling.InAppErrorCodes;
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult;
import com.valmedor.valmedor.models.AstroTimeLineRequest;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.PaymentGateWay;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Order screen for the 12 month predictions timeline report. The report can be paid through
 * Razorpay, Stripe or in-app billing, or requested for free with an unlimited astro plan.
 */
public class PredictionsTimelineActivity extends ParentAdActivity implements View.OnClickListener, UpdateTransectionReport, GetInAppProductPrice, CompoundButton.OnCheckedChangeListener, PaymentResultListener, RazorPayGatewayResponse, IEmailVerifyCallback {

    /**
     * Log tag passed to TarotUtils.Companion.validateInputs from the Razorpay callbacks.
     */
    private static final String TAG = "PredictionsTimelineActivity";
    public static final int DEFAULT_ZERO = 0;
    /**
     * Read from SharedPrefUtil in onEmailVerified and submitReport, then forwarded to the free
     * transaction, the transaction update and the thank-you screen; it stays null until one of
     * those runs.
     */
    public String ipAddress;
    public Button yesButton, noButton;
    public RelativeLayout tobBottomLayout;
    public GetReportViewModel reportViewModel;
    public CheckBox discountCheckBox;
    public LinearLayout mainLayout;
    public ScrollView scrollView;
    public PredictionsTimelineActivity contextActivity;
    public RecyclerView gatewayRecycler;
    /**
     * Holds the stored profile's pobGeoId when that id is non-zero, set during prefill in
     * handleIntent, and is passed as the sixth argument of both request types in onEmailVerified;
     * without a logged-in profile it stays 0.
     */
    public int discountPercent = 0;
    public TextView reportMultilangText;
    public ImageView cancelPaymentIcon;

    /**
     * Set from the dp_AD_Inter_offer extra; when true it also forces comingFromAdFreeThankYou on,
     * and a back press shows an offer dialog instead of leaving.
     */
    public boolean dpAdInterOffer;
    /**
     * Used both for the city picker and for the login screen started by requestReport, so both
     * results arrive at the same CityPickerResultCallback registered in onCreate.
     */
    public ActivityResultLauncher<Intent> cityPickerLauncher;

    public LinearLayout sampleReportLayout;
    public Button paymentRetryButton, paymentCancelButton;
    public RelativeLayout selectCardLayout, paymentBottomLayout, bottomLayout, netLayout;
    /**
     * Filled from planAmount by onPaymentError2, e.g. 499.0 becomes "499.0", and read back as a
     * number in submitReport.
     */
    public String productPrice = "";
    /**
     * Set per plan in loadPlanPrices, or from the CURRENCY_CODE preference when there are no plans
     * or when in-app billing is chosen; it appears on the button label and travels with the
     * transaction.
     */
    public String currencyCode;

    /**
     * Offer and regular price strings for the 12 month plan, filled by loadPlanPrices or read from
     * preferences, and formatted into the report button label by updateReportPrice.
     */
    public String priceReportOffer;
    public String priceTimeline12;
    public String userEmail = "";
    public EditText nameEditText, emailEditText;
    public Dialog dialog;
    public String countryCode = "";
    public int reportId;
    /**
     * Texts and status handed to ThankYouScreen by openThankYouScreen; the Razorpay status
     * callback and the in-app success path fill them before calling submitReport.
     */
    public String paymentStatus, thankYouRequest, gladToServeText, thankYouMessage, toolbarPaymentSuccess;
    public TextView titleText, timelineDescText;
    public TextView pobText, dobText, tobText, getReportButton, clearTextView;
    public ImageView backIcon, whatToAskIcon, menuIcon, cancelIcon;
    public Button retryNetButton;
    /**
     * Final and empty, so the screen-name argument of the transaction update is always an empty
     * string.
     */
    public final String screenName = "";
    /**
     * planAmount, planId and grossValue describe the chosen 12 month plan; loadPlanPrices sets
     * them, and they go to Razorpay, the Stripe screen and failure tracking. grossValue differs
     * from planAmount only when an offer plan was picked.
     */
    public double planAmount = 0.0;
    public String postOrderScreenFrom = "";
    public int planId;
    public double grossValue = 0.0;
    public String planDuration;
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * comingFromOffers selects the offer SKU, the offer plan and the offer button label; a deep
     * link with sid=1, the IS_COMING_FROM_OFFERS and backstackOffer extras and
     * Constant.isFacebookOffer can all set it, later checks in handleIntent overriding earlier
     * ones.
     */
    public boolean comingFromOffers, comingFromAdFreeThankYou, comingFromOffersList;
    public int spinOfferId;
    public boolean offerExitIntent;
    /**
     * Refreshed from the IS_ASTRO_UNLIMITED_WEEKLY preference on every updateReportPrice call;
     * when true the report is requested as a free timeline rather than a paid one.
     */
    public boolean isAstroUnlimitedWeekly;
    public SwitchCompat timeSwitch;
    /**
     * Birth date parsed from the date text in onEmailVerified just before the request is built;
     * the month keeps the written value, without the zero-based shift used for the picker fields
     * below.
     */
    public int selectedYear = 0, selectedMonth = 0, selectedDay = 0;
    /**
     * Starting values for the date picker; dobMonth is zero-based as Calendar and DatePickerDialog
     * expect, so a written month 05 becomes 4.
     */
    public int dobYear, dobMonth, dobDay;
    /**
     * Birth time sent in both requests and used as the time picker's starting value; clearing the
     * form zeroes only tobHour.
     */
    public int tobHour, tobMinute;
    /**
     * fromBackstack or fromDeepLink makes a back press restart MainActivity in a new task;
     * localNotificationClicked only triggers a tracking event during setup.
     */
    public boolean fromDeepLink, localNotificationClicked, fromBackstack;
    public String reportType = "";
    public SharedPrefUtil prefUtil;
    /**
     * Raw list whose entries loadPlanPrices casts to TransCodePlan; handleIntent fills it from the
     * category list for TransCode.Timeline.
     */
    public ArrayList planList = new ArrayList<>();
    /**
     * Picks the gateway in loadPlanPrices and the order id in openThankYouScreen: 1 is Razorpay, 2
     * is StripePaymentGatwayActivity, 3 is in-app billing; the default 0 starts none of them.
     */
    public int paymentType;
    public String razorOrderId, razorPaymentId;
    public String utmSource = "", utmCampaign = "", utmMedium = "", utmContent = "";
    public String showReportName = "";
    /**
     * Plan type sent in the paid AstroTimeLineRequest; the free Request carries a literal 2 in the
     * same argument position.
     */
    public final int astroPlanTypeFinal = 2;
    public ArrayList paymentGateways = new ArrayList<>();
    public ActivityPredictionsTimelineBinding binding;
    public String comeFrom = "";

    /**
     * Purchase time, order id and token of the completed payment; submitReport receives all three
     * and the thank-you screen gets the order id and token.
     */
    public long purchaseTime = 0L;
    public String orderId = "", purchaseToken = "";
    /**
     * Replaced by a new client on every startBillingFlow call; onBackPressed and onDestroy end its
     * connection when it is ready.
     */
    public BillingClient billingClient;
    /**
     * Filled from the pay intent result in onPayIntentCreated and handed to
     * showPendingStatusDialog after a Razorpay success.
     */
    public String gatewayKey;
    public String gatewayId;
    public String errorText;
    /**
     * Set by the first consume response and never cleared, so only one consume result per activity
     * instance reaches submitReport or the retry layout.
     */
    public boolean purchaseConsumed;
    /**
     * Overwritten by loadPlanPrices with the plan code, by startBillingFlow with the in-app SKU,
     * and by the purchase listener with the SKU of the first purchase.
     */
    public String productSku;
    /**
     * Shared throttle timestamp: the date and time fields ignore taps within one second of it and
     * requestReport ignores calls within three seconds, so a request two seconds after opening the
     * date picker is dropped.
     */
    public long lastClickTime = 0L;


    /**
     * Runs with the result of verifyEmailApi; on success it turns the entered fields into numbers
     * and sends one of two report requests, and on failure it only shows a snackbar.
     */
    @Override
    public final void onEmailVerified(boolean success) {
        if (success) {
            // The date text is split on '-' as year-month-day, e.g. 1990-05-21 gives year 1990,
            // month 5 and day 21; text with fewer than three parts throws from the index access.
            String[] txt1 = dobText.getText().toString().split("-");
            if (txt1.length > 0) {
                selectedMonth = Integer.parseInt(txt1[1]);
                selectedDay = Integer.parseInt(txt1[2]);
                selectedYear = Integer.parseInt(txt1[0]);
            }

            // The time is parsed only when the field has text; with the unknown-time switch on it
            // reads 00:00, so hour and minute both become 0, while an empty field keeps the
            // previous tobHour and tobMinute.
            if (!com.valmedor.util.ScreenHelpers.isEmpty(tobText)) {
                String[] txt2 = tobText.getText().toString().split(":");
                if (txt2.length > 0) {
                    tobHour = Integer.parseInt(txt2[0]);
                    tobMinute = Integer.parseInt(txt2[1]);
                }
            }

            // Without a network the error layout is shown and nothing is sent; with one, a visible
            // error layout is hidden before the request is built.
            if (TarotUtils.Companion.isNetworkAvailable(contextActivity)) {
                if (netLayout.getVisibility() == View.VISIBLE) {
                    netLayout.setVisibility(View.GONE);
                }

                String userName = com.valmedor.util.SharedSteps.trimmedText(nameEditText);
                String email = com.valmedor.util.SharedSteps.trimmedText(emailEditText);

                // Both branches set a 12 month duration, so comingFromOffers does not change the
                // requested period.
                if (comingFromOffers) {
                    planDuration = "12";
                } else {
                    planDuration = "12";
                }
                userEmail = email;
                // Weekly-unlimited users get the free timeline: a Request and a processed
                // Transaction tagged Free_12_Month_TimeLine are wrapped in FreeTimeLine, and the
                // result is observed with this activity as lifecycle owner through
                // ActivityResponseObserver.
                if (isAstroUnlimitedWeekly) {
                    Request request = new Request(selectedMonth, email, selectedDay, tobMinute, 0, discountPercent, 2, tobHour, planDuration, countryCode, selectedYear, com.valmedor.util.SharedSteps.trimmedText(nameEditText));
                    ipAddress = SharedPrefUtil.getInstance(contextActivity).getIpAddress(contextActivity);
                    Transaction transaction = new Transaction("13.42", 0, 0, countryCode, "", userEmail, 0, 10, 0.0, 0, ipAddress, "Free_12_Month_TimeLine", 0, "", utmSource, "", postOrderScreenFrom, 0L, "processed", getGetAndroidDeviceID(), utmSource, utmMedium, utmCampaign);
                    FreeTimeLine freeTimeLine = new FreeTimeLine(request, transaction, false, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
                    reportViewModel.getTimeLineReport(freeTimeLine).observe(this, new ActivityResponseObserver(this, 4));
                } else {
                    // Other users send an AstroTimeLineRequest with astroPlanTypeFinal as plan
                    // type; ReqResponseObserver also receives the trimmed user name.
                    AstroTimeLineRequest astroTimeLine = new AstroTimeLineRequest(selectedMonth, email, selectedDay, tobMinute, 0, discountPercent, astroPlanTypeFinal, tobHour, planDuration, countryCode, selectedYear, userName);
                    reportViewModel.getAstroTimelineReport(astroTimeLine).observe(this, new ReqResponseObserver(this, userName, 2));
                }

            } else {
                netLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ParentAdActivity.showSnackbar(mainLayout, getString(R.string.something_wrong_please_try_again));
        }
    }

    /**
     * Both the loaded and the failed price callbacks dismiss the progress dialog and rebuild the
     * button label, so a failed lookup falls back to whatever prices are already stored.
     */
    @Override
    public final void onProductPriceLoaded() {
        TarotUtils.dismissProgressDialog();
        updateReportPrice();
    }

    @Override
    public final void onProductPriceFailed() {
        TarotUtils.dismissProgressDialog();
        updateReportPrice();
    }

    /**
     * Only dismisses the progress dialog; the report is submitted from the Razorpay status
     * callback or the purchase listener instead.
     */
    @Override
    public final void onPaymentSuccess2() {
        TarotUtils.dismissProgressDialog();
    }


    /**
     * Success and failure of the transaction update both end on the thank-you screen, which
     * receives paymentStatus and the order id as extras.
     */
    @Override
    public final void onTransactionUpdated() {
        openThankYouScreen();
    }

    @Override
    public final void onTransactionFailed() {
        openThankYouScreen();
    }

    /**
     * Reacts only to the unknown-time switch. Turning it on fixes the time to 00:00 and disables
     * the field; turning it off re-enables the field and restores tobHour and tobMinute through
     * TarotUtils.formatTwoDigits joined by a colon. A stored hour of 0, such as 00:30, counts as
     * no time and blanks the field.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.getId() == R.id.switchBtn) {
            if (timeSwitch.isChecked()) {
                tobText.setText("00:00");
                tobText.setEnabled(false);
                tobText.setTextColor(getResources().getColor(R.color.black));
            } else {
                tobText.setEnabled(true);
                if (tobHour != 0) {
                    tobText.setTextColor(getResources().getColor(R.color.black));
                    tobText.setText(TarotUtils.formatTwoDigits(tobHour) + ":" + TarotUtils.formatTwoDigits(tobMinute));

                } else {
                    tobText.setText("");
                }

            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_report:

                TarotUtils.Companion.hideKeyboard(PredictionsTimelineActivity.this);
                // Validation stops at the first failing field in screen order (name, date, time
                // unless the switch is on, place, email), and setValidationError marks it and
                // scrolls to it; only when all pass is requestReport called.
                if (com.valmedor.util.SharedSteps.isBlank(nameEditText)) {
                    setValidationError(nameEditText, R.string.str_please_enter_name, scrollView);
                    return;
                } else if (nameEditText.getText().toString().trim().length() <= 0) {
                    // A second check rejects a name whose trimmed text is empty.
                    setValidationError(nameEditText, R.string.str_please_enter_valid_name, scrollView);
                    return;
                } else if (com.valmedor.util.ScreenHelpers.isEmpty(dobText)) {
                    setValidationError(dobText, R.string.str_please_choose_dob, scrollView);

                } else if (!timeSwitch.isChecked() && TarotUtils.Companion.isNullOrBlank(tobText.getText().toString())) {
                    setValidationError(tobText, R.string.str_please_choose_tob, scrollView);
                    return;
                } else if (com.valmedor.util.ScreenHelpers.isEmpty(pobText)) {
                    setValidationError(pobText, R.string.str_please_choose_pob, scrollView);
                    return;
                } else if (com.valmedor.util.SharedSteps.isBlank(emailEditText)) {
                    setValidationError(emailEditText, R.string.str_enter_email, scrollView);
                    return;
                } else if (!TarotUtils.Companion.isValidEmail(emailEditText.getText().toString())) {
                    setValidationError(emailEditText, R.string.str_enter_valid_email, scrollView);
                    return;
                } else {
                    requestReport();
                }
                break;

            // Retry hides the payment retry layout and starts a new billing connection, which
            // queries the purchase history and SKU details again.
            case R.id.paymnt_btn_retry:
                if (paymentBottomLayout.getVisibility() == View.VISIBLE) {
                    paymentBottomLayout.setVisibility(View.GONE);
                }

                startBillingFlow();
                break;

            // Cancel hides the retry layout and then runs the same back-press routing as the back
            // icon.
            case R.id.paymnt_btn_cancle:
                if (paymentBottomLayout.getVisibility() == View.VISIBLE) {
                    paymentBottomLayout.setVisibility(View.GONE);
                }

                onBackPressed();
                break;

            // Retry after a network error goes straight to requestReport, which still applies its
            // own throttle and network check.
            case R.id.retry_net:
                requestReport();
                break;

            case R.id.tv_clear_txt:
                // Clears every input; tobHour is zeroed so that turning the unknown-time switch
                // off later leaves the time blank instead of restoring it, while tobMinute and the
                // parsed date fields keep their values.
                nameEditText.setText("");
                dobText.setText("");
                tobText.setText("");
                tobHour = 0;
                timeSwitch.setChecked(false);
                pobText.setText("");
                emailEditText.setText("");
                break;
            case R.id.tv_change_prediction:
                try {
                    // ActivityDeferredTask is posted to the scroll view's message queue, so it
                    // runs after the current click has been handled; a failure to post is only
                    // printed.
                    scrollView.post(new ActivityDeferredTask(this, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_dob:
                // Taps within one second of lastClickTime are ignored so a double tap does not
                // open two pickers.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                String dobSame = dobText.getText().toString();
                // An existing date is read as day-month-year for the picker, e.g. 21-05-1990 gives
                // day 21, month index 4 and year 1990; an empty field opens on 1 January 2000.
                if (!TextUtils.isEmpty(dobSame)) {
                    String[] txt = dobSame.split("-");
                    if (txt.length > 0) {
                        dobDay = Integer.parseInt(txt[0]);
                        dobMonth = Integer.parseInt(txt[1]) - 1;
                        dobYear = Integer.parseInt(txt[2]);
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(2000, 0, 1);
                    dobYear = calendar.get(Calendar.YEAR);
                    dobMonth = calendar.get(Calendar.MONTH);
                    dobDay = calendar.get(Calendar.DAY_OF_MONTH);
                }

                // The picker allows dates from 1 January 1900 up to one year after today; the
                // lower bound keeps the current time of day because only year, month and day are
                // changed.
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.set(Calendar.YEAR, 1900);
                currentCalendar.set(Calendar.MONTH, 0);
                currentCalendar.set(Calendar.DAY_OF_MONTH, 1);

                DatePickerDialog pickerDialog = new DatePickerDialog(this, 3, new DateSetListener(this, 3), dobYear, dobMonth, dobDay);
                pickerDialog.getDatePicker().setMinDate(currentCalendar.getTimeInMillis());

                currentCalendar = Calendar.getInstance();
                currentCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR) + 1);
                currentCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
                currentCalendar.set(Calendar.DAY_OF_MONTH, currentCalendar.get(Calendar.DAY_OF_MONTH));
                pickerDialog.getDatePicker().setMaxDate(currentCalendar.getTimeInMillis());
                // Forces spinner mode without the calendar grid.
                pickerDialog.getDatePicker().setCalendarViewShown(false);
                pickerDialog.getDatePicker().setSpinnersShown(true);
                pickerDialog.show();

                break;

            case R.id.tv_tob:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showTimePicker();
                break;

            case R.id.tv_pob:
                // SelectCityActivity is opened through cityPickerLauncher so the chosen city
                // returns to CityPickerResultCallback; REORDER_TO_FRONT brings an existing
                // instance forward instead of creating another.
                Intent intent = new Intent(contextActivity, SelectCityActivity.class);
                intent.putExtra("Title", getString(R.string.pob));
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                cityPickerLauncher.launch(intent, null);
                this.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_what_to_ask:
                // Opens TimelineDescription with is_coming_from 2 and a false flag for the
                // main-fragment source.
                intent = new Intent(contextActivity, TimelineDescription.class);
                intent.putExtra("is_coming_from_main_fragment_screen", false);
                intent.putExtra("is_coming_from", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            case R.id.tob_btn_yes:
                // Yes on the time prompt accepts an unknown birth time: the field becomes 00:00
                // and disabled, the prompt closes and the request is sent.
                tobText.setText("00:00");
                tobText.setEnabled(false);
                bottomLayout.setVisibility(View.GONE);
                requestReport();
                break;

            case R.id.tob_btn_no:
                // No on the prompt keeps the field editable and opens the time picker instead.
                tobText.setEnabled(true);
                showTimePicker();
                bottomLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_cancel:
                bottomLayout.setVisibility(View.GONE);
                break;

            case R.id.ll_main:
            {
                // Tapping the background clears the error marks and focus on the time and email
                // fields.
                tobText.setError(null);
                tobText.clearFocus();
                emailEditText.setError(null);
                emailEditText.clearFocus();
            }
            break;

            case R.id.ll_sample_report:
            {
                // The sample report URL is opened as a PDF by any app that handles ACTION_VIEW;
                // NO_HISTORY keeps that viewer out of the back stack, and a missing handler is
                // caught and its message shown as a toast.
                if (TarotUtils.Companion.isNetworkAvailable(contextActivity)) {
                    if (netLayout.getVisibility() == View.VISIBLE) {
                        netLayout.setVisibility(View.GONE);
                    }

                    try {
                        Intent intentObj = new Intent(Intent.ACTION_VIEW);
                        intentObj.setDataAndType(Uri.parse(AstrologyReportPDF.timelineUrl), "application/pdf");
                        intentObj.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intentObj);
                    } catch (Exception e) {
                        Toast.makeText(contextActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    netLayout.setVisibility(View.VISIBLE);
                }
            }
            break;

            case R.id.ivCancelPayment:
            {
                hideCardSelection();
            }
            break;
        }
    }

    /**
     * Sets the data-bound layout and reads the ComeFrom and post_order_screen_from extras before
     * handleIntent does view lookup and prefill; the view model and the result launcher are
     * created after it, so handleIntent must not use either.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_predictions_timeline);
        // The generated binding is given this activity directly and its dirty flags are raised
        // before invalidateAll and executePendingBindings, so layout expressions that use the
        // activity are evaluated at once.
        ActivityPredictionsTimelineBindingImpl bindingImpl = (ActivityPredictionsTimelineBindingImpl) binding;
        bindingImpl.activity = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.invalidateAll();
        bindingImpl.executePendingBindings();

        // A ComeFrom value of Login makes the back press open MainActivity instead of leaving to
        // home.
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        // post_order_screen_from becomes the Razorpay description, the transaction reference id
        // and a thank-you screen extra; without the extra it defaults to the prediction timeline
        // string.
        if (getIntent() != null && getIntent().hasExtra("post_order_screen_from")) {
            postOrderScreenFrom = getIntent().getStringExtra("post_order_screen_from");
        } else {
            postOrderScreenFrom = getResources().getString(R.string.prediction_timeline);
        }

        showReportName = getResources().getString(R.string.prediction_timeline_report);

        handleIntent(getIntent());

        // The view model is scoped to this activity and survives configuration changes; the result
        // launcher is registered here because the Activity Result API requires registration before
        // the activity is started.
        reportViewModel = new ViewModelProvider(this).get(GetReportViewModel.class);
        cityPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CityPickerResultCallback(this, 2));

    }

    /**
     * Dismisses a showing dialog so its window does not outlive the activity, closes a ready
     * billing connection and stops any animation on the time prompt.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }

        if (tobBottomLayout != null) {
            tobBottomLayout.clearAnimation();
        }
    }

    /**
     * A new intent re-runs handleIntent in full, so view lookup, listener setup, prefill and the
     * offer flags are redone, and each run adds another set of text watchers to the inputs.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Razorpay failure: the toast shows the error code with a fixed cancel message rather than the
     * description, both log builders are saved, and the failure is tracked with error.description
     * from the description JSON, e.g. {"error":{"description":"Payment failed"}} yields Payment
     * failed; text that is not such JSON is caught and not tracked.
     */
    @Override
    public final void onPaymentError(int errorCode, String errorDescription) {
        TarotUtils.dismissProgressDialog();
        String p = " RAZORPAY onPaymentError:" + errorDescription;
        TarotUtils.Companion.validateInputs(TAG, p);
        errorText = getResources().getString(R.string.payment_canceled_chat);

        Toast.makeText(this, new StringBuilder("Error Code : ").append(errorCode).append("  Error : ").append(errorText).toString(), Toast.LENGTH_SHORT).show();
        AppController.logBuilder.append("\nonPaymentError of RazorPay Payment Gateway---> " + errorText);

        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.debugBuilder);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.logBuilder);

        try {
            trackPaymentFailure("Razorpay", new JSONObject(errorDescription).getJSONObject("error").getString("description"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Razorpay success is not acted on here: the payment id is stored, and showPendingStatusDialog
     * receives the order id, gateway key and id, with this activity as its
     * RazorPayGatewayResponse.
     */
    @Override
    public final void onPaymentSuccess(String razorpayPaymentID) {
        String p = " RAZORPAY onPaymentSuccess";
        TarotUtils.Companion.validateInputs(TAG, p);
        razorPaymentId = razorpayPaymentID;
        TarotUtils.dismissProgressDialog();

        showPendingStatusDialog(contextActivity, razorOrderId, gatewayKey, gatewayId, this);
    }

    /**
     * Only status 200 is acted on: it marks the payment processed, takes the price from
     * planAmount, uses the Razorpay order id and YearlyPrediction as report type, fills the
     * thank-you texts and submits with isRpOrder true. Any other status leaves the screen as it
     * is.
     */
    @Override
    public final void onPaymentError2(int statusCode) {
        if (statusCode == 200) {
            paymentStatus = "processed";
            productPrice = String.valueOf(planAmount);
            orderId = razorOrderId;
            reportType = TransCode.YearlyPrediction.name();
            thankYouRequest = getString(R.string.str_thank_you_report);
            gladToServeText = getString(R.string.str_glad_to_serve);
            thankYouMessage = getString(R.string.astro_thank_you_msg);
            toolbarPaymentSuccess = getString(R.string.str_toolbar_payment_success);
            submitReport(purchaseTime, orderId, reportType, purchaseToken, true);
        }
    }

    /**
     * Opens Razorpay Checkout for the server-created order: the key, currency and amount come from
     * the pay intent result, with any fractional amount dropped by intValue, and order_id ties the
     * checkout to that order.
     */
    @Override
    public final void onPayIntentCreated(CreatePayIntentForReportResult createPayIntentForReportPlusResult1) {
        razorOrderId = createPayIntentForReportPlusResult1.getUser().getOrderid();
        gatewayKey = createPayIntentForReportPlusResult1.getUser().getGatewaykeys().getKey();
        gatewayId = createPayIntentForReportPlusResult1.getUser().getGatewaykeys().getSecret();
        long rpPrice = createPayIntentForReportPlusResult1.getUser().getAmount().intValue();
        String rzpKey = createPayIntentForReportPlusResult1.getUser().getGatewaykeys().getKey();
        String rpCurrencyCode = createPayIntentForReportPlusResult1.getUser().getCurrency();

        String p = "razorPaySetData";
        TarotUtils.Companion.validateInputs(TAG, p);
        final Checkout checkout = new Checkout();
        checkout.setKeyID(rzpKey);
        checkout.setImage(R.drawable.new_sp_logo);

        JSONObject data = new JSONObject();
        try {
            data.put("name", getString(com.razorpay.R.string.app_name));
            data.put("description", postOrderScreenFrom);
            data.put("theme.color", "#110228");
            data.put("currency", rpCurrencyCode);
            data.put("amount", rpPrice);

            // Contact and email are prefilled only when stored and non-empty; the contact is the
            // phone country code followed by the number.
            if (prefUtil.getPhoneNumber(contextActivity) != null && !prefUtil.getPhoneNumber(contextActivity).equalsIgnoreCase("")) {
                data.put("prefill.contact", prefUtil.getPhoneCountryCode(contextActivity) + prefUtil.getPhoneNumber(contextActivity));
            }

            if (prefUtil.getAccountEmail(contextActivity) != null && !prefUtil.getAccountEmail(contextActivity).equalsIgnoreCase("")) {
                data.put("prefill.email", prefUtil.getAccountEmail(contextActivity));
            }

            data.put("order_id", razorOrderId);

            checkout.open(this, data);

        } catch (Exception e) {
            // A JSON or checkout error dismisses the progress dialog so the screen is not left
            // blocked; the exception is only printed.
            TarotUtils.dismissProgressDialog();

            e.printStackTrace();
        }
    }

    /**
     * Resumes a request deferred while logged out: when pendingOperation holds the timeline op,
     * requestReport runs and the marker is reset to 0, so the retry happens on one resume only.
     */
    @Override
    public final void onResume() {
        if (Constant.pendingOperation == OperationType.Timeline.getOpType()) {
            requestReport();
            Constant.pendingOperation = 0;
        }
        super.onResume();
    }

    /**
     * Throttled to one call per three seconds through lastClickTime. With network and a logged-in
     * user the typed email is verified and onEmailVerified continues; a logged-out user is sent to
     * login after pendingOperation is set so onResume can retry, and without network only the
     * error layout is shown.
     */
    public final void requestReport() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (TarotUtils.Companion.isNetworkAvailable(contextActivity)) {
            if (prefUtil.isUserLoggedIn()) {
                verifyEmailApi(emailEditText.getText().toString(), this, false);
            } else {
                Constant.pendingOperation = OperationType.Timeline.getOpType();
                Intent loginIntent = TarotUtils.Companion.getLoginIntent(contextActivity);
                cityPickerLauncher.launch(loginIntent, null);
            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the payment card sheet down only when it is visible and restores full opacity to the
     * main layout behind it.
     */
    public final void hideCardSelection() {
        if (binding.selectPaymentLayout.selectPaymentLay.getVisibility() == View.VISIBLE) {
            Animation animSlideDown = AnimationUtils.loadAnimation(contextActivity,
                    R.anim.card_slide_down);
            selectCardLayout.setAnimation(animSlideDown);
            binding.selectPaymentLayout.selectPaymentLay.setVisibility(View.GONE);
            binding.llMain.setAlpha(1.0F);
        }
    }

    /**
     * Handles the free timeline result: saves the entered details with the given price and plan
     * values as the last used ones, logs the order id, records prediction_free_report_ty and opens
     * ThankYouScreen with SKU Free_12_Month_TimeLine and screen source 0. Local strings shadow the
     * thank-you fields, which stay unchanged.
     */
    public final void onFreeReportCreated(CreateTimelineTransactionFreeResult createTimelineTransactionFree1, double rpPrice, double rpPlanAmount, int rpPlanId) {
        String date = dobText.getText().toString().trim();
        String time = tobText.getText().toString().trim();
        boolean timeUnknown = timeSwitch.isChecked();
        String place = pobText.getText().toString().trim();
        String email = com.valmedor.util.SharedSteps.trimmedText(emailEditText);
        SharedPrefUtil.saveLastLoggedDetails(contextActivity, null, date, time, timeUnknown, place, email, rpPrice, rpPlanAmount, rpPlanId);

        String orderIdResult = createTimelineTransactionFree1.getOrderId();
        logMessageType("Result Received  : RV :" + orderIdResult);
        TarotUtils.logAnalyticsEvent(contextActivity, "prediction_free_report_ty");

        String thankYouRequest = getString(R.string.str_thank_you_report);
        String gladToServeText = getString(R.string.str_glad_to_serve);
        String thankYouMessage = getString(R.string.astro_thank_you_msg);
        String toolbarPaymentSuccess = getString(R.string.str_toolbar_payment_success);
        startActivity(new Intent(contextActivity, ThankYouScreen.class).putExtra("order_id", orderIdResult).putExtra("sku", "Free_12_Month_TimeLine").putExtra("order_thankyou_request", thankYouRequest).putExtra("order_payment_status", gladToServeText).putExtra("order_toolbar_text", toolbarPaymentSuccess).putExtra("order_status", thankYouMessage).putExtra("thankyou_screen_from", 0));
        finish();
        slideInFromRight();
    }

    /**
     * Opens a time picker in 12-hour mode starting at tobHour and tobMinute, with TimeSetListener
     * receiving the choice.
     */
    public final void showTimePicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(contextActivity,
                new TimeSetListener(this, 3), tobHour, tobMinute, false);
        timePickerDialog.show();
        tobText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Reports a failed payment with the report id, the fixed category Prediction, grossValue
     * passed as both price arguments, the currency, gateway name, message and UTM values.
     */
    public final void trackPaymentFailure(String paymentGatewayName, String errorMessage) {
        CleverTapCustomEvents.Companion.getInstance(this).trackAstroReportPaymentFailed(reportId, "Prediction", grossValue, currencyCode, grossValue, paymentGatewayName, errorMessage, utmCampaign, utmContent, utmSource);
    }

    /**
     * Builds the thank-you intent from fields set by the payment path: with paymentType 1 the
     * Razorpay payment id is the order id, otherwise orderId; reportType is sent both as report
     * type and SKU. Finishing afterwards keeps back from returning to the order form.
     */
    public final void openThankYouScreen() {
        Intent intent = new Intent(contextActivity, ThankYouScreen.class);
        if (paymentType == 1) {
            intent.putExtra("order_id", razorPaymentId);
        } else {
            intent.putExtra("order_id", orderId);
        }
        intent.putExtra("order_status", thankYouMessage);
        intent.putExtra("thankyou_screen_from", 2);
        intent.putExtra("order_thankyou_request", thankYouRequest);
        intent.putExtra("order_payment_status", gladToServeText);
        intent.putExtra("order_toolbar_text", toolbarPaymentSuccess);

        intent.putExtra("payment_status", paymentStatus);
        intent.putExtra("report_id", reportId);
        intent.putExtra("report_type", reportType);
        intent.putExtra("ip", ipAddress);
        intent.putExtra("sku", reportType);
        intent.putExtra("product_price", productPrice);
        intent.putExtra("product_country", currencyCode);
        intent.putExtra("post_order_screen_from", postOrderScreenFrom);
        intent.putExtra("SERVER_SPIN_OFFERS_ID", spinOfferId);
        intent.putExtra("IS_OFFER_EXITES_INTENT", offerExitIntent);
        intent.putExtra("product_purches_token", purchaseToken);
        intent.putExtra("paymentType", paymentType);

        startActivity(intent);
        finish();
    }

    public final void handleIntent(Intent intent) {
        // A backstack launch that also names a notification screen counts as a notification click,
        // tracked near the end of this method.
        if (intent != null && intent.hasExtra("backstack")) {
            fromBackstack = intent.getBooleanExtra("backstack", false);
            if (fromBackstack) {
                if (intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                    localNotificationClicked = true;
                }
            }
        }
        // Any data URI marks a deep link; sid=1 also marks it as an offer link and selects the
        // campaign name for UTM tracking, e.g. a link ending in ?sid=1 uses
        // TLA_Prediction_Offer_Deep.
        Uri linkData = intent != null ? intent.getData() : null;
        if (linkData != null) {
            fromDeepLink = true;
            int sId = "1".equals(linkData.getQueryParameter("sid")) ? 1 : 0;
            if (sId == 1) {
                comingFromOffers = true;
                TarotUtils.Companion.trackUtmCampaign(linkData, "TLA_Prediction_Offer_Deep");
            } else {
                TarotUtils.Companion.trackUtmCampaign(linkData, "TLA_Prediction_Deep");
            }
        }

        if (intent != null && intent.hasExtra("DP_Inter")) {
            intent.getBooleanExtra("DP_Inter", false);
        }

        if (intent != null && intent.hasExtra("Inter_Tarot_TL")) {
            intent.getBooleanExtra("Inter_Tarot_TL", false);
        }

        if (intent != null && intent.hasExtra("dp_AD_Inter_offer")) {
            dpAdInterOffer = intent.getBooleanExtra("dp_AD_Inter_offer", false);
            if (dpAdInterOffer) {
                comingFromAdFreeThankYou = true;
            }
        }

        if (intent != null && intent.hasExtra("cod_Inter")) {
            intent.getBooleanExtra("cod_Inter", false);
        }

        if (intent != null && intent.hasExtra("Inter_spread")) {
            intent.getBooleanExtra("Inter_spread", false);
        }

        if (getIntent() != null && getIntent().hasExtra("Come_From_Spin")) {
            getIntent().getBooleanExtra("Come_From_Spin", false);
        }

        // These extras override the flags set above: IS_COMING_FROM_OFFERS set to false clears an
        // offer from a deep link, and IS_COMING_FROM_ADFREE_THANKYOU can clear the value forced by
        // dp_AD_Inter_offer.
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            comingFromOffers = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }

        if (intent != null && intent.hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            comingFromAdFreeThankYou = intent.getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS_LIST")) {
            comingFromOffersList = intent.getBooleanExtra("IS_COMING_FROM_OFFERS_LIST", false);
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            spinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }
        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            offerExitIntent = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }

        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }

        // backstackOffer sets comingFromOffers last; Constant.isFacebookOffer forces it on and
        // records the offer event, and TLA_fb_TimeLine is recorded only when the result is still
        // off.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            comingFromOffers = intent.getBooleanExtra("backstackOffer", false);
            if (Constant.isFacebookOffer) {
                comingFromOffers = true;
                TarotUtils.trackEvent(this, "TLA_fb_TimeLine_Offer");
            }
            if (!comingFromOffers) {
                TarotUtils.trackEvent(this, "TLA_fb_TimeLine");
            }
        }

        contextActivity = this;
        reportMultilangText = findViewById(R.id.text_report_multilang);
        nameEditText = findViewById(R.id.et_name);
        // Each text watcher clears its field's error mark as soon as the text changes, undoing
        // setValidationError once the user edits.
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameEditText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pobText = findViewById(R.id.tv_pob);
        pobText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pobText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        discountCheckBox = findViewById(R.id.checkbox_discount_applied);
        dobText = findViewById(R.id.tv_dob);
        dobText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dobText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tobText = findViewById(R.id.tv_tob);
        tobText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tobText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        titleText = findViewById(com.razorpay.R.id.title);
        getReportButton = findViewById(R.id.btn_get_report);
        backIcon = findViewById(R.id.iv_back);
        menuIcon = findViewById(R.id.menu);
        whatToAskIcon = findViewById(R.id.iv_what_to_ask);
        whatToAskIcon.setVisibility(View.VISIBLE);
        timeSwitch = findViewById(R.id.switchBtn);
        netLayout = findViewById(R.id.net_layout);
        RelativeLayout progressLayout = findViewById(R.id.progress_lay);
        retryNetButton = findViewById(R.id.retry_net);
        emailEditText = findViewById(R.id.et_email);

        timelineDescText = findViewById(R.id.tv_timeline_desc);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailEditText.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sampleReportLayout = findViewById(R.id.ll_sample_report);
        clearTextView = findViewById(R.id.tv_clear_txt);
        mainLayout = findViewById(R.id.ll_main);
        bottomLayout = findViewById(R.id.bottom_lay);
        tobBottomLayout = findViewById(R.id.tob_bottom_lay);
        yesButton = findViewById(R.id.tob_btn_yes);
        noButton = findViewById(R.id.tob_btn_no);
        cancelIcon = findViewById(R.id.iv_cancel);

        prefUtil = SharedPrefUtil.getInstance(contextActivity);

        paymentBottomLayout = findViewById(R.id.payment_bottom_lay);
        paymentRetryButton = findViewById(R.id.paymnt_btn_retry);
        paymentCancelButton = findViewById(R.id.paymnt_btn_cancle);
        scrollView = findViewById(com.razorpay.R.id.scrollView);
        gatewayRecycler = findViewById(R.id.rvPaymentGateway);
        selectCardLayout = findViewById(R.id.selectCardLay);
        cancelPaymentIcon = findViewById(R.id.ivCancelPayment);

        // UTM values from referInfoAndTracking travel with the Razorpay intent, the free
        // transaction, the transaction update and failure tracking.
        utmCampaign = referInfoAndTracking.getUtmCampaign();
        utmSource = referInfoAndTracking.getUtmSource();
        utmMedium = referInfoAndTracking.getUtmMedium();
        utmContent = referInfoAndTracking.getUtmContent();

        if (prefUtil.getCountryCode(contextActivity) != null && prefUtil.getCountryCode(contextActivity).equals("IN")) {
            contextActivity.getString(R.string.Rs);
        }

        // Plans for TransCode.Timeline replace the empty list only when the category lookup
        // returns one; the gateway list is taken from AppController.paymentGateway when it is set.
        TransCode code = TransCode.Timeline;
        if (TarotUtils.Companion.getCategoryList(String.valueOf(code.getVal())) != null) {
            planList = TarotUtils.Companion.getCategoryList(String.valueOf(code.getVal()));
        }

        PaymentGateWay way = AppController.paymentGateway;
        if (way != null) {
            paymentGateways = way.gateways;
        }
        gatewayRecycler.setVisibility(View.VISIBLE);

        backIcon.setVisibility(View.VISIBLE);
        menuIcon.setVisibility(View.GONE);
        // Gateways are listed with PredictionsTimelinePaymentListener as the item callback;
        // without a list the recycler is visible but empty.
        if (paymentGateways != null) {
            gatewayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            AdapterPaymentGateway gateway = new AdapterPaymentGateway(this, paymentGateways, new PredictionsTimelinePaymentListener(this));
            gatewayRecycler.setAdapter(gateway);
        }

        // runOnWorkerThread is called only while no IP address is stored.
        if (SharedPrefUtil.getInstance(contextActivity).getIpAddress(contextActivity) == null) {
            runOnWorkerThread();
        }

        // Both branches set the same title and subtitle; comingFromOffers only controls the
        // discount checkbox.
        if (comingFromOffers) {
            titleText.setText(getString(R.string.predictions_timeline_12));
            timelineDescText.setText(getString(R.string.predictions_timeline_12_sub_title));
            discountCheckBox.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(getString(R.string.predictions_timeline_12));
            timelineDescText.setText(getString(R.string.predictions_timeline_12_sub_title));

            discountCheckBox.setVisibility(View.GONE);
        }

        getReportButton.setOnClickListener(this);
        dobText.setOnClickListener(this);
        tobText.setOnClickListener(this);
        pobText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        timeSwitch.setOnCheckedChangeListener(this);
        whatToAskIcon.setOnClickListener(this);
        retryNetButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        clearTextView.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        paymentRetryButton.setOnClickListener(this);
        paymentCancelButton.setOnClickListener(this);
        cancelPaymentIcon.setOnClickListener(this);

        // The button price is set before prefill, from the plan list loaded above.
        updateReportPrice();

        // Email precedence, lowest to highest: the saved report email, then EMAIL_PREF, then the
        // account email, each applied only when it has a non-whitespace character.
        String savedEmail = prefUtil.getReportEmail(contextActivity);
        emailEditText.setText(savedEmail);

        if (AppPref.getBooleanPref(contextActivity, "is_logged_in")) {
            // Each stored value is only shown when it is not blank.
            String emailCache = AppPref.getStringPref(this, "EMAIL_PREF");

            // Scans code points and stops at the first non-whitespace one, so a value of only
            // spaces sets nothing.
            for (int i = 0, len = emailCache.length(), c; i < len; i += Character.charCount(c)) {
                c = emailCache.codePointAt(i);
                if (!Character.isWhitespace(c)) {
                    emailEditText.setText(AppPref.getStringPref(this, "EMAIL_PREF"));
                    break;
                }
            }

            // Name, date, time and place come from the login_info profile; the name and place are
            // shown only when they have a non-whitespace character.
            AccountViewModel loginResponse = com.valmedor.util.SharedSteps.fromJson(AccountViewModel.class, AppPref.getStringPref(this.contextActivity, "login_info"));
            String userName = loginResponse.getUser().getDisplayName();

            for (int i = 0, len = userName.length(), c; i < len; i += Character.charCount(c)) {
                c = userName.codePointAt(i);
                if (!Character.isWhitespace(c)) {
                    nameEditText.setText(loginResponse.getUser().getDisplayName());
                    break;
                }
            }
            // A date of 0 counts as unset; any other value is formatted with the
            // DATE_PURCHASE_DEAL pattern.
            if (loginResponse.getUser().getDob() != 0L) {
                String dateStr = Utils.formatDateWithPattern(loginResponse.getUser().getDob(), DateFormatterEnum.DATE_PURCHASE_DEAL.getValue());
                dobText.setText(dateStr);
            }
            // A time that contains '-' or equals 0 counts as unknown and leaves the field blank;
            // any other value goes through formatTo24h, and requireNonNull throws when the profile
            // has no time.
            if (!(Objects.requireNonNull(loginResponse.getUser().getTob()).contains("-") || loginResponse.getUser().getTob().equalsIgnoreCase("0"))) {
                tobText.setText(Utils.formatTo24h(Objects.requireNonNull(loginResponse.getUser().getTob())));
            } else {
                tobText.setText("");
            }

            if (loginResponse.getUser().getPob() != null) {
                String placeOfBirth = loginResponse.getUser().getPob();
                for (int i = 0, len = placeOfBirth.length(), c; i < len; i += Character.charCount(c)) {
                    c = placeOfBirth.codePointAt(i);
                    if (!Character.isWhitespace(c)) {
                        pobText.setText(loginResponse.getUser().getPob());
                        break;
                    }
                }
            }

            // A non-zero pobGeoId is kept in discountPercent; a zero id blanks the place field
            // even if a name was set just above, so the city must be picked again.
            if (loginResponse.getUser().getPobGeoId() != 0) {
                discountPercent = loginResponse.getUser().getPobGeoId();
            } else {
                pobText.setText("");
            }

            String accountEmail = loginResponse.getUser().getEmail();
            for (int i = 0, len = accountEmail.length(), c; i < len; i += Character.charCount(c)) {
                c = accountEmail.codePointAt(i);
                if (!Character.isWhitespace(c)) {
                    emailEditText.setText(loginResponse.getUser().getEmail());
                    break;
                }
            }
        }

        if (localNotificationClicked) {
            TarotUtils.trackEvent(contextActivity, "TLA_LOCAL_NOTI_TIMELNE");
        }

        // countryCode is read here and sent in both request types; submitReport reads it again
        // before the transaction update.
        countryCode = prefUtil.getCountryCode(contextActivity);
        reportMultilangText.setVisibility(View.VISIBLE);
    }

    /**
     * Back first closes the network error layout. With dpAdInterOffer it shows an offer dialog,
     * the save-offer layout for logged-in users or the spin-winner login layout for others, whose
     * buttons go to PredictionsTimelineAlertListener with codes 0 to 2 or 4 to 6; otherwise the
     * route depends on how the screen was opened.
     */
    @Override
    public final void onBackPressed() {
        if (netLayout.getVisibility() == View.VISIBLE) {
            netLayout.setVisibility(View.GONE);
        } else {
            if (dpAdInterOffer) {
                if (AppPref.getBooleanPref(contextActivity, "is_logged_in")) {
                    dialog = new Dialog(this.contextActivity);
                    dialog.requestWindowFeature(1);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.setContentView(R.layout.login_user_save_offer);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.getWindow().setGravity(17);
                    dialog.findViewById(R.id.save_offer_dialog_iv_cancel).setOnClickListener(new PredictionsTimelineAlertListener(this, 0));
                    dialog.findViewById(R.id.btn_exits).setOnClickListener(new PredictionsTimelineAlertListener(this, 1));
                    dialog.findViewById(R.id.btn_save_offer).setOnClickListener(new PredictionsTimelineAlertListener(this, 2));

                    dialog.show();
                } else {
                    dialog = new Dialog(this.contextActivity);
                    dialog.requestWindowFeature(1);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.setContentView(R.layout.spin_winner_dialog);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.getWindow().setGravity(17);
                    dialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(new PredictionsTimelineAlertListener(this, 4));
                    dialog.findViewById(R.id.btn_exits).setOnClickListener(new PredictionsTimelineAlertListener(this, 5));
                    dialog.findViewById(R.id.btn_login_winner_dialog).setOnClickListener(new PredictionsTimelineAlertListener(this, 6));

                    dialog.show();
                }
            }
            else {
                // Deep links and backstack launches restart MainActivity in a new task, and
                // finishAffinity closes every activity of this task below it too.
                if (fromBackstack || fromDeepLink) {
                    startActivity(new Intent(contextActivity, MainActivity.class).putExtra("backstack", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finishAffinity();
                } else if (comingFromAdFreeThankYou && comingFromOffersList) {
                    if (!AppPref.getBooleanPref(contextActivity, "is_logged_in")) {
                        showLoginDialog(3);
                    } else {
                        finish();
                    }
                } else {
                    // Logged-out users from the ad-free thank-you get dialog 1; logged-out offer
                    // users get dialog 4 unless this is the task root, where there is no screen
                    // beneath and exitToHome is used.
                    if (comingFromAdFreeThankYou && !AppPref.getBooleanPref(contextActivity, "is_logged_in")) {
                        showLoginDialog(1);

                    } else if (comingFromOffers && !AppPref.getBooleanPref(contextActivity, "is_logged_in")) {
                        if (!isTaskRoot()) {
                            showLoginDialog(4);
                        } else {
                            exitToHome(contextActivity);
                        }
                    } else {
                        // Coming from login opens MainActivity; everyone else leaves through
                        // exitToHome.
                        if (comeFrom.equalsIgnoreCase("Login")) {
                            startActivity(new Intent(contextActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            finish();
                        } else {
                            exitToHome(contextActivity);
                        }
                    }
                }
            }

            // The billing connection is ended on every path except closing the net layout,
            // including when a dialog is shown and the activity stays open.
            if (billingClient != null && billingClient.isReady()) {
                billingClient.endConnection();
            }
        }
    }

    /**
     * The preference is stored in isAstroUnlimitedWeekly by the assignment inside the condition;
     * true hides the buy-astro block and shows a plain get-report label. Offline, a fixed dollar
     * price is shown; online, prices come from loadPlanPrices or the stored preferences, and the
     * label is either the offer HTML (regular price, offer price, currency) or the report text,
     * currency and price, e.g. currency USD and price 9.99 give the label followed by USD 9.99.
     */
    public final void updateReportPrice() {
        if (isAstroUnlimitedWeekly = prefUtil.getBoolean("IS_ASTRO_UNLIMITED_WEEKLY")) {
            binding.llBuyAstro.setVisibility(View.GONE);
            getReportButton.setText(getString(R.string.str_get_your_report_now));
        }
        else {
            if (!TarotUtils.Companion.isNetworkAvailable(contextActivity)) {
                getReportButton.setText(getString(R.string.str_get_report) + " $ 19.99");
            } else {
                if (planList != null && planList.size() != 0) {
                    loadPlanPrices();
                } else {
                    currencyCode = prefUtil.getString("CURRENCY_CODE");
                    priceTimeline12 = prefUtil.getString("PRICE_TIMELINE_12_MONTH");
                    priceReportOffer = prefUtil.getString("PRICE_REPORT_OFFER_TIMELINE");
                }

                if (comingFromOffers) {
                    getReportButton.setText(Html.fromHtml(String.format(getString(R.string.str_get_report_spin_offer), priceTimeline12, priceReportOffer, currencyCode)));
                } else {
                    getReportButton.setText(new StringBuilder().append(getString(R.string.str_get_report)).append(" ").append(currencyCode).append(" ").append(priceTimeline12).toString());
                }
            }
        }
    }

    /**
     * Scans every plan, keeping the currency of the last plan and the values of the last matching
     * 12 month plan. An offer plan counts only when comingFromOffers and sets both prices; a
     * regular plan sets the regular values and its plan value as grossValue. E.g. with offers on,
     * an offer plan (value 499, gross 299) then a regular plan (499) shows 499 and 299, but planId
     * and planAmount end on the regular plan.
     */
    public final void loadPlanPrices() {
        for (int i = 0; i < planList.size(); i++) {
            currencyCode = ((TransCodePlan) planList.get(i)).getCurrency();
            if (((TransCodePlan) planList.get(i)).getTimePeriod().intValue() == 12) {
                if (comingFromOffers && ((TransCodePlan) planList.get(i)).getIsOfferPlan()) {
                    priceReportOffer = String.valueOf(((TransCodePlan) planList.get(i)).getGrossValue());
                    priceTimeline12 = String.valueOf(((TransCodePlan) planList.get(i)).getPlanValue());
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    productSku = ((TransCodePlan) planList.get(i)).getPlanCode();
                    planAmount = ((TransCodePlan) planList.get(i)).getPlanValue();
                } else if (!((TransCodePlan) planList.get(i)).getIsOfferPlan()) {
                    priceTimeline12 = String.valueOf(((TransCodePlan) planList.get(i)).getPlanValue());
                    grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    productSku = ((TransCodePlan) planList.get(i)).getPlanCode();
                    planAmount = ((TransCodePlan) planList.get(i)).getPlanValue();
                }

            }
        }

        // updateReportPrice also calls this, so any later price refresh, including
        // onProductPriceLoaded and onProductPriceFailed, starts the selected gateway again once
        // paymentType is 1, 2 or 3.
        if (paymentType == 1) {
            razorPayCreateIntentApi(this, contextActivity, reportId, utmCampaign, utmSource, utmContent, emailEditText, planAmount, planId, TransCode.YearlyPrediction.getVal(), postOrderScreenFrom);
        } else if (paymentType == 3) {
            // In-app billing takes the currency from the CURRENCY_CODE preference instead of the
            // plan.
            currencyCode = prefUtil.getString("CURRENCY_CODE");
            startBillingFlow();
        } else if (paymentType == 2) {
            // The card path hands the plan values, report id, screen names, typed name and email
            // and the timeline codes to StripePaymentGatwayActivity and finishes this screen.
            Intent stripePaymentIntent = new Intent(this, StripePaymentGatwayActivity.class);
            stripePaymentIntent.putExtra("planValue", planAmount);
            stripePaymentIntent.putExtra("planId", planId);
            stripePaymentIntent.putExtra("grossValue", grossValue);
            stripePaymentIntent.putExtra("productName", productSku);
            stripePaymentIntent.putExtra("reportId", reportId);
            stripePaymentIntent.putExtra("screenName", postOrderScreenFrom);
            stripePaymentIntent.putExtra("showReportName", showReportName);
            stripePaymentIntent.putExtra("cureencyCode", currencyCode);
            stripePaymentIntent.putExtra("name", nameEditText.getText().toString());
            stripePaymentIntent.putExtra("email", emailEditText.getText().toString());
            stripePaymentIntent.putExtra("actionType", OperationType.Timeline.getOpType());
            stripePaymentIntent.putExtra("transCode", TransCode.Timeline.getVal());

            startActivity(stripePaymentIntent);
            finish();
        }
        // The payment card sheet is closed after any choice, including paymentType 0.
        hideCardSelection();
    }

    /**
     * Builds a new BillingClient with pending purchases enabled and purchasesListener as its
     * update listener, then connects. Only when setup returns response code 0 are the SKU chosen,
     * the purchase history queried and SKU details requested; a disconnect is ignored, so a new
     * attempt needs another call.
     */
    public final void startBillingFlow() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(purchasesListener);
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    ArrayList<String> skuList = new ArrayList<>();
                    // The offer SKU is used only when comingFromOffers; productSku is overwritten
                    // to match the queried SKU.
                    if (comingFromOffers) {
                        skuList.add("prediction_full_year_offer");
                        productSku = "prediction_full_year_offer";
                    } else {
                        productSku = "prediction_full_year";
                        skuList.add("prediction_full_year");
                    }

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList);
                    params.setType("inapp");
                    params.build();
                    try {
                        // Purchase history is queried before SKU details; an exception there is
                        // printed and the SKU query still runs.
                        billingClient.queryPurchaseHistoryAsync("inapp", new PredictionsTimelinePaymentListener(PredictionsTimelineActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    billingClient.querySkuDetailsAsync(params.build(), new BillingSkuDetailsListener(this, 4, PredictionsTimelineActivity.this));
                }
            }
        });
    }

    /**
     * Handles Play Billing results for purchases started by this screen; being a field initialised
     * at construction, it exists before startBillingFlow passes it to the builder.
     */
    public final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            try {
                if (list != null) {
                    // Only the first purchase in the list is used, and its SKU becomes productSku;
                    // the other getter calls here change no state.
                    productSku = list.get(0).getSkus().get(0);
                    list.get(0).getOrderId();
                    list.get(0).getPurchaseToken();
                    list.get(0).getPurchaseState();
                }

                switch (InAppErrorCodes.forValue(billingResult.getResponseCode())) {
                    case BILLING_RESPONSE_RESULT_OK:
                        if (list != null) {
                            thankYouRequest = getString(R.string.str_thank_you_report);
                            gladToServeText = getString(R.string.str_glad_to_serve);
                            thankYouMessage = getString(R.string.astro_thank_you_msg);
                            toolbarPaymentSuccess = getString(R.string.str_toolbar_payment_success);
                            paymentStatus = "processed";
                            // The purchase token is saved under TIMELINE_REPORT_LAST_TOKEN before
                            // the purchase is acknowledged or consumed.
                            prefUtil.putString("TIMELINE_REPORT_LAST_TOKEN", list.get(0).getPurchaseToken());

                            TarotUtils.showProgressDialog(contextActivity, getString(R.string.please_wait));
                            // With IN_APP_PAYMENT_ACKNOWLEDGE_FROM_APP set, an unacknowledged
                            // purchase is acknowledged and AcknowledgeResultListener continues;
                            // otherwise the purchase is consumed, which lets the same SKU be
                            // bought again.
                            if (SharedPrefUtil.getInstance(contextActivity).getBoolean("IN_APP_PAYMENT_ACKNOWLEDGE_FROM_APP")) {
                                Purchase purchase = list.get(0);
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams.Builder acknowledgeBuilder = AcknowledgePurchaseParams.newBuilder();
                                    acknowledgeBuilder.setPurchaseToken(purchase.getPurchaseToken());
                                    AcknowledgePurchaseParams acknowledgePurchaseParams = acknowledgeBuilder.build();
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeResultListener(PredictionsTimelineActivity.this, purchase, 4));
                                }
                            } else {
                                Purchase purchase = list.get(0);
                                ConsumeParams.Builder consumeBuilder = ConsumeParams.newBuilder();
                                consumeBuilder.setPurchaseToken(purchase.getPurchaseToken());
                                ConsumeParams consumeParams = consumeBuilder.build();
                                billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult consumeResult, String consumedToken) {
                                        // The consume callback runs whatever consumeResult
                                        // reports; purchaseConsumed lets only the first response
                                        // through.
                                        if (!purchaseConsumed) {
                                            purchaseConsumed = true;

                                            // Only Google Play order ids start with "GPA".
                                            if (purchase.getOrderId().trim().startsWith("GPA")) {
                                                purchaseTime = purchase.getPurchaseTime();
                                                orderId = purchase.getOrderId();
                                                reportType = purchase.getSkus().get(0);
                                                purchaseToken = purchase.getPurchaseToken();
                                                submitReport(purchaseTime, orderId, reportType, purchaseToken, false);
                                            }
                                            else {
                                                // Orders without that prefix show the retry and
                                                // cancel layout instead of submitting.
                                                paymentBottomLayout.setVisibility(View.VISIBLE);
                                            }
                                            TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Consume", "TarotGuide Success : ");
                                        }
                                    }
                                });
                            }
                        } else {
                            // A success code with no purchase list is treated as a failure and
                            // tracked as a user cancellation.
                            Toast.makeText(contextActivity, contextActivity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                            trackPaymentFailure("In-app", "Payment cancelled by user");
                        }
                        break;
                    case BILLING_RESPONSE_RESULT_USER_CANCELED:
                        // A user cancel only shows a toast and is not tracked.
                        Toast.makeText(contextActivity, contextActivity.getString(R.string.payment_canceled_chat), Toast.LENGTH_SHORT).show();
                        break;
                    case BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                    case BILLING_RESPONSE_RESULT_ITEM_SERVICE_DISCONNECTED:
                    case BILLING_RESPONSE_RESULT_ERROR:
                    case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                    case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                    case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                    case BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED:
                    case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                    case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                    case BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT:
                        // Every listed error code shows a toast, tracks a generic failure and ends
                        // a ready connection; the retry button then builds a new client.
                        Toast.makeText(contextActivity, contextActivity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                        trackPaymentFailure("In-app", "Payment failed");
                        try {
                            if (billingClient != null && billingClient.isReady()) {
                                billingClient.endConnection();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling, such as an empty purchase list, is printed and
                // swallowed.
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the spin-winner layout as a dialog that back and outside taps cannot close; it is kept
     * in the dialog field so onDestroy can dismiss it. Cancel and login go to
     * PredictionsTimelineDialogListener with intExtra and action 0 or 1, exit to
     * PredictionsTimelineAlertListener code 3; intExtra 3 hides the login button and 2 relabels it
     * as save the offer.
     */
    public final void showLoginDialog(int intExtra) {
        dialog = new Dialog(contextActivity);
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.spin_winner_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setGravity(17);
        Button loginButton = dialog.findViewById(R.id.btn_login_winner_dialog);
        dialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(new PredictionsTimelineDialogListener(this, intExtra, 0));
        dialog.findViewById(R.id.btn_exits).setOnClickListener(new PredictionsTimelineAlertListener(this, 3));

        loginButton.setOnClickListener(new PredictionsTimelineDialogListener(this, intExtra, 1));
        if (intExtra == 3) {
            loginButton.setVisibility(View.GONE);
        }
        if (intExtra == 2) {
            loginButton.setText(getString(R.string.IDS_save_the_offer));
        }

        dialog.show();
    }

    /**
     * Collects the values for the transaction update: email, country and IP are re-read from
     * preferences, so the stored report email is sent rather than the userEmail set in
     * onEmailVerified; coupon is 0 and screen name empty. This activity is the callback, so
     * onTransactionUpdated or onTransactionFailed then opens the thank-you screen; isRpOrder is
     * true for Razorpay and false for in-app.
     */
    public final void submitReport(long purchaseTime, String orderId, String reportType, String purchaseToken, boolean isRpOrder) {
        userEmail = prefUtil.getReportEmail(contextActivity);
        countryCode = prefUtil.getCountryCode(contextActivity);
        ipAddress = SharedPrefUtil.getInstance(contextActivity).getIpAddress(contextActivity);


        int rpReportId = this.reportId;
        // Commas are read as decimal points, e.g. "4,99" gives 4.99; an empty or non-numeric
        // productPrice makes parseDouble throw before the update is sent.
        double rpPrice = Double.parseDouble(productPrice.replace(",", "."));
        String rpPurchaseStatus = paymentStatus;
        String rpEmail = userEmail;
        String rpSource = utmSource;
        String rpContent = utmContent;
        String rpCampaign = utmCampaign;
        String rpMedium = utmMedium;
        String rpRefId = postOrderScreenFrom;

        String rpCurrencyCode = currencyCode;
        int rpCouponCode = 0;
        String rpScreenName = screenName;

        String rpIpAddress = ipAddress;
        String rpDevice = getGetAndroidDeviceID();
        this.updateTransactionOrderIdApiReport(rpReportId, orderId, reportType, rpPrice, rpPurchaseStatus, rpEmail, rpSource, rpContent, rpCampaign, rpMedium, rpRefId, rpCurrencyCode, rpCouponCode, purchaseToken, rpScreenName, purchaseTime, rpIpAddress, rpDevice, prefUtil, this, isRpOrder);
    }
}
