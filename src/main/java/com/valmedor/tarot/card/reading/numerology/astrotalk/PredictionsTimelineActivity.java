/*
 * Runs the screen where a user enters a name, birth date, birth time, birth place and email for a
 * twelve-month predictions timeline, then pays for it or requests it free. A submit first
 * validates the form and then checks that the user is signed in. It then verifies the email and,
 * on a positive reply, saves a profile if none exists. After that it requests either a free
 * timeline (when the unlimited-weekly pref is set) or a paid astro timeline report. Payment takes
 * one of three gateway paths chosen by paymentType: a Razorpay order and checkout, a separate
 * card-payment activity, or a Play Billing connection. Plan prices, order ids and status texts are
 * kept in fields that later callbacks read when building the thank-you screen. setDataUi must run
 * before anything else touches currentActivity, prefs or the views, because it is where they are
 * all assigned.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk;

import ui.ViewHelper;

import billing.PendingPurchasesConfig;
import billing.PlayBillingClient;

import tasks.ScrollRunnable;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.razorpay.PaymentResultListener;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.TextHelper;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.TimeLineMainTransactionResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.Transaction;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.FreeTimeLine;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.Request;
import com.valmedor.tarot.card.reading.numerology.chat.AdapterPaymentGateway;
import com.valmedor.tarot.card.reading.numerology.chat.PaymentGateWay;
import com.valmedor.tarot.card.reading.numerology.enums.OperationType;
import com.valmedor.tarot.card.reading.numerology.enums.TransCodeType;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;
import com.valmedor.tarot.card.reading.numerology.models.AstroTimeLineRequest;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingStateListener;
import com.valmedor.tarot.card.reading.numerology.newscreens.StripePaymentGatwayActivity;
import com.valmedor.tarot.card.reading.numerology.paymentdata.PlansManager;
import com.valmedor.tarot.card.reading.numerology.paymentdata.TransCodePlan;
import com.valmedor.tarot.card.reading.numerology.pojo.GetUserRVModel;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.screen.TimelineDescription;
import com.valmedor.tarot.card.reading.numerology.util.AppGlobals;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PrefManager;
import com.valmedor.tarot.card.reading.numerology.util.Utils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCaller;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import listeners.BirthDateSetListener;
import listeners.BirthTimeSetListener;
import listeners.DialogClickListener;
import listeners.OfferDialogClickListener;
import listeners.PaymentStatusListener;
import listeners.PurchasesUpdateListener;
import listeners.ResultHandler;

import gateway.RazorPayIntentListener;

import callbacks.EmailVerificationListener;
import callbacks.UserProfileListener;

import databinding.ActivityPredictionsTimelineBinding;

import pricing.PriceFetchListener;

import logging.LogHelper;

import text.StringHelper;

import analytics.PaymentTracker;

import handlers.AstroTimelineHandler;

import consume.ConsumeRequest;

import purchase.ConsumeResultHandler;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Collects birth details for the 12-month predictions timeline and handles its payment flows.
 */
public class PredictionsTimelineActivity extends ParentAdActivity implements View.OnClickListener, UserProfileListener,
        EmailVerificationListener, CompoundButton.OnCheckedChangeListener, PaymentResultListener, PriceFetchListener,
        RazorPayIntentListener, PaymentStatusListener {
    public static final int NO_REQUEST_CODE = 0;
    public RelativeLayout noInternetLayout;
    public String offerPrice;
    public RelativeLayout timeOptionLayout;
    public String razorpayPaymentId;
    public RelativeLayout animatedLayout;
    public RelativeLayout paymentSheetLayout;
    public ImageView infoImage;
    public ImageView headerImage;
    public ImageView closeSheetImage;
    public SwitchCompat unknownTimeSwitch;
    /**
     * Seeds the time picker and is parsed back from the birth-time text in the verification
     * handler. onCheckedChanged treats 0 as no time chosen.
     */
    public int selectedHour;
    public int selectedMinute;
    /**
     * Birth place geo id, prefilled from the stored profile in setDataUi and sent in both the free
     * and the paid timeline requests.
     */
    public int birthGeoId;
    /**
     * Set to this inside setDataUi and null before that call. Any code that passes it to
     * PrefManager or Intent must run after setDataUi.
     */
    public PredictionsTimelineActivity currentActivity;
    public double latitude;
    public double longitude;
    public PrefManager prefs;
    public LinearLayout samplePdfLayout;
    public LinearLayout formLayout;
    /**
     * Picker day, month and year are the starting values for the date dialog. The month is
     * zero-based, as Calendar uses it.
     */
    public int pickerDay;
    public int pickerMonth;
    public int pickerYear;
    /**
     * Passed unchanged to the transaction update, payment tracking, the Razorpay intent call, the
     * card-payment activity and the thank-you extras. It stays 0 unless something outside this
     * class sets it.
     */
    public int reportId;
    public String ipAddress;
    public PlayBillingClient billingClient;
    public String orderStatusText;
    public String thankYouRequestText;
    public String paymentStatusText;
    public String toolbarText;
    public TextView headerText;
    public String paymentStatus;
    public ActivityPredictionsTimelineBinding binding;
    public boolean isProcessing;
    public String currencyCode;
    public TextView proceedText;
    public boolean isFromDeepLink;
    public ScrollView scrollView;
    public ImageView closeTimeOptionsImage;
    /**
     * Written by updatePriceUi from the IS_ASTRO_UNLIMITED_WEEKLY pref. When true, the verified
     * submit sends a free timeline request instead of the paid report request.
     */
    public boolean isUnlimitedWeekly;
    public boolean isBackStack;
    public TextView subtitleText;
    public Button skipTimeButton;
    public String planCode;
    public Button chooseTimeButton;
    public boolean isFromOffers;
    public String monthCount;
    public boolean isFromAdFreeThankYou;
    public boolean isFromOffersList;
    public int serverSpinOfferId;
    public boolean isOfferExists;
    public int planId;
    public CheckBox offerCheckBox;
    /**
     * Chooses the branch in startPaymentFlow: 1 requests a Razorpay order, 2 opens
     * StripePaymentGatwayActivity, 3 starts Play Billing. Any other value, including the default
     * 0, runs no gateway. openThankYouScreen uses 1 to send the Razorpay payment id instead of
     * orderId.
     */
    public int paymentType;
    public boolean isFromLocalNotification;
    /**
     * Registered in onCreate and used both for the city picker and the login screen, so results
     * from both arrive at ResultHandler(this, 0).
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    public boolean isDpAdInterOffer;
    public RelativeLayout billingRetryLayout;
    public EditText nameInput;
    public Dialog dialog;
    public EditText emailInput;
    public RecyclerView gatewayRecycler;
    public Button retryBackButton;
    public TextView birthDateText;
    public Button retryButton;
    public TextView birthTimeText;
    public TextView titleText;
    public String razorpayOrderId;
    public TextView birthPlaceText;
    public String gatewayKey;
    public TextView resetText;
    public String gatewaySecret;
    public Button submitButton;
    public String errorMessage;
    public RelativeLayout backLayout;
    public String planPrice;
    public RelativeLayout progressLayout;
    /**
     * Raw list whose elements are cast to TransCodePlan in startPaymentFlow. setDataUi replaces it
     * with the plan manager's list for the Timeline trans code when that list is non-null.
     */
    public ArrayList planList = new ArrayList<>();
    /**
     * Must hold a number once a payment is recorded. updateTransaction swaps a comma for a dot
     * before parsing, so "19,99" becomes 19.99.
     */
    public String productPrice = "";
    public String userEmail = "";
    public String referCampaign = "";
    public String referSource = "";
    public String referMedium = "";
    public String referContent = "";
    public String postOrderScreenFrom = "";
    public String reportName = "";
    public final String couponCode = "";
    public String countryCode = "";
    public String orderId = "";
    public String productSku = "";
    public String purchaseToken = "";
    public long purchaseTime = 0L;
    public String comeFrom = "";
    /**
     * Sent as the timeline type in AstroTimeLineRequest. The free request passes the literal 2 in
     * the same position.
     */
    public final int timelineType = 2;
    public int birthMonth = 0;
    public int birthYear = 0;
    public int birthDay = 0;
    /**
     * A single timestamp shared by the date field, the time field and the submit debounce. For
     * example, a date tap at 10000 ms followed by a submit at 12000 ms gives a 2000 ms gap, which
     * is under the 3000 ms submit window, so the submit is ignored.
     */
    public long lastClickTime = 0L;
    public ArrayList gatewayList = new ArrayList<>();
    /**
     * planValue is the base price of the chosen twelve-month plan. grossValue is the amount used
     * for payment tracking; it equals planValue for a regular plan and the plan's gross value for
     * an offer plan.
     */
    public double planValue = 0.0;
    public double grossValue = 0.0;
    /**
     * Created together with the activity and handed to every PlayBillingClient made in
     * startBillingConnection, so all purchase updates arrive through this one listener.
     */
    public final PurchasesUpdateListener purchaseListener = new PurchasesUpdateListener(this);

    public final void showOfferExitDialog(int type) {
        (dialog = new Dialog(currentActivity)).requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            ViewHelper.setWindowBackground(0, dialog.getWindow());
        }
        dialog.setContentView(2131558873);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setGravity(17);
        Button button = (Button) dialog.findViewById(2131362099);
        // Both offer listeners receive the dialog type, plus 0 for one view and 1 for the button,
        // so a single listener class can tell which control was tapped and from which exit case.
        dialog.findViewById(2131364572).setOnClickListener(new OfferDialogClickListener(this, type, 0));
        dialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 3));
        button.setOnClickListener(new OfferDialogClickListener(this, type, 1));
        // Type 3 removes the second button and type 2 relabels it. Types 1 and 4 keep the layout's
        // default button.
        if (type == 3) {
            button.setVisibility(8);
        }
        if (type == 2) {
            button.setText(getString(2131951730));
        }
        dialog.show();
    }

    @Override
    public final void onRazorPayIntentFailed() {
        AppUtils.hideProgress();
    }

    @Override
    public final void onRazorPayIntentSuccess(Rv rv) {
        razorpayOrderId = rv.getUser().getOrderid();
        rv.getUser().getOrderpostbackurl();
        gatewayKey = rv.getUser().getGatewaykeys().getKey();
        gatewaySecret = rv.getUser().getGatewaykeys().getSecret();
        // The amount is truncated by intValue before widening to long, so a value such as 1999.7
        // becomes 1999.
        long amount = rv.getUser().getAmount().intValue();
        String key = rv.getUser().getGatewaykeys().getKey();
        String currency = rv.getUser().getCurrency();
        Utils.log("PredictionsTimelineActivity", "razorPaySetData");
        com.razorpay.j_2 checkout = new com.razorpay.j_2(0);
        checkout.a = key;
        checkout.e = 2131231900;
        JSONObject options = new JSONObject();
        try {
            options.put("name", getString(2131951933));
            options.put("description", postOrderScreenFrom);
            options.put("theme.color", "#110228");
            options.put("currency", currency);
            options.put("amount", amount);
            // The phone is added only when it is non-null and non-empty, and is sent with the
            // stored dialing code placed directly in front of it, with no separator.
            if (prefs.getPhone(currentActivity) != null) {
                if (!prefs.getPhone(currentActivity).equalsIgnoreCase("")) {
                    String phoneCode = prefs.getPhoneCode(currentActivity);
                    options.put("prefill.contact", phoneCode + prefs.getPhone(currentActivity));
                }
            }
            if (prefs.getLoginEmail(currentActivity) != null) {
                if (!prefs.getLoginEmail(currentActivity).equalsIgnoreCase("")) {
                    options.put("prefill.email", prefs.getLoginEmail(currentActivity));
                }
            }
            options.put("order_id", razorpayOrderId);
            checkout.b(this, options);
        } catch (Exception e1) {
            Utils.dismissProgress();
            e1.printStackTrace();
        }
    }

    @Override
    public final void onStatusDialogSuccess() {
        openThankYouScreen();
    }

    @Override
    public final void onPaymentStatusResult(int statusCode) {
        if (statusCode == 200) {
            paymentStatus = "processed";
            productPrice = String.valueOf(planValue);
            orderId = razorpayOrderId;
            productSku = TransCodeType.YearlyPrediction.name();
            thankYouRequestText = getString(2131953711);
            paymentStatusText = getString(2131953505);
            orderStatusText = getString(2131951964);
            toolbarText = getString(2131953720);
            String order = orderId;
            String sku = productSku;
            updateTransaction(purchaseTime, order, sku, purchaseToken, true);
        }
    }

    @Override
    public final void getFailData(String s) {
        AppUtils.hideProgress();
    }

    @Override
    public final void getSuccessData(GetUserRVModel model) {
        AppUtils.hideProgress();
    }

    @Override
    public final void onStatusDialogClosed() {
        openThankYouScreen();
    }

    @Override
    public final void onBackPressed() {
        // A visible offline banner is dismissed first, and that press does nothing else, including
        // leaving the billing connection open.
        if (noInternetLayout.getVisibility() == 0) {
            noInternetLayout.setVisibility(8);
        } else {
            // Entry with the dp_AD_Inter_offer extra always shows a full-screen dialog. Logged-in
            // users get one layout and listener codes 4 to 6; others get the offer layout with
            // codes 0 to 2.
            if (isDpAdInterOffer) {
                if (prefs.isLoggedIn(currentActivity)) {
                    (dialog = new Dialog(currentActivity)).requestWindowFeature(1);
                    if (dialog.getWindow() != null) {
                        ViewHelper.setWindowBackground(0, dialog.getWindow());
                    }
                    dialog.setContentView(2131558742);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.getWindow().setGravity(17);
                    dialog.findViewById(2131363667).setOnClickListener(new DialogClickListener(this, 4));
                    dialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 5));
                    dialog.findViewById(2131362122).setOnClickListener(new DialogClickListener(this, 6));
                    dialog.show();
                } else {
                    (dialog = new Dialog(currentActivity)).requestWindowFeature(1);
                    if (dialog.getWindow() != null) {
                        ViewHelper.setWindowBackground(0, dialog.getWindow());
                    }
                    dialog.setContentView(2131558873);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.getWindow().setGravity(17);
                    dialog.findViewById(2131364572).setOnClickListener(new DialogClickListener(this, 0));
                    dialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 1));
                    dialog.findViewById(2131362099).setOnClickListener(new DialogClickListener(this, 2));
                    dialog.show();
                }
            } else if (!isBackStack && !isFromDeepLink) {
                boolean adFreeThankYou = this.isFromAdFreeThankYou;
                // When the screen came from both the ad-free thank-you and the offers list, a
                // logged-out user sees exit dialog type 3 and a logged-in user just leaves.
                if (adFreeThankYou && isFromOffersList) {
                    if (!prefs.isLoggedIn(currentActivity)) {
                        showOfferExitDialog(3);
                    } else {
                        finish();
                    }
                } else if (adFreeThankYou && !prefs.isLoggedIn(currentActivity)) {
                    showOfferExitDialog(1);
                } else if (isFromOffers && !prefs.isLoggedIn(currentActivity)) {
                    if (!isTaskRoot()) {
                        showOfferExitDialog(4);
                    } else {
                        checkActivityPresentInBack(currentActivity);
                    }
                } else if (comeFrom.equalsIgnoreCase("Login")) {
                    startActivity(new Intent(currentActivity, MainActivity.class).setFlags(268435456));
                    finish();
                } else {
                    checkActivityPresentInBack(currentActivity);
                }
            } else {
                startActivity(new Intent(currentActivity, MainActivity.class).putExtra("backstack", true).setFlags(268435456));
                finishAffinity();
            }
            // Runs after every branch above, so the billing connection is released whether the
            // screen finishes or a dialog is shown. It is skipped only when the client was never
            // created or is not ready.
            PlayBillingClient client = billingClient;
            if (client != null && client.isReady()) {
                billingClient.endConnection();
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.getId() == 2131363801) {
            if (unknownTimeSwitch.isChecked()) {
                birthTimeText.setText("00:00");
                birthTimeText.setEnabled(false);
                birthTimeText.setTextColor(getResources().getColor(2131099850));
            } else {
                birthTimeText.setEnabled(true);
                if (selectedHour != 0) {
                    birthTimeText.setTextColor(getResources().getColor(2131099850));
                    birthTimeText.setText(Utils.padZero(selectedHour) + ":" + Utils.padZero(selectedMinute));
                } else {
                    birthTimeText.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131361996:
                onBackPressed();
                break;
            case 2131362091:
                {
                    // Checks run in order: name, trimmed name, date, time, place, email present,
                    // email format. The first failure marks that field, scrolls the form, and
                    // stops without submitting.
                    Utils.hideKeyboard(this);
                    if (TextHelper.isInputEmpty(nameInput)) {
                        setValidationError(nameInput, 2131953639, scrollView);
                        break;
                    }
                    // Catches a name made only of spaces: "   " trims to length 0 and gets its own
                    // message.
                    if (nameInput.getText().toString().trim().length() <= 0) {
                        setValidationError(nameInput, 2131953645, scrollView);
                        break;
                    }
                    if (TextHelper.isViewEmpty(birthDateText)) {
                        setValidationError(birthDateText, 2131953632, scrollView);
                        break;
                    }
                    // The birth time is required only while the unknown-time switch is off. With
                    // the switch on, the field already holds "00:00".
                    if (!unknownTimeSwitch.isChecked() && Utils.isEmpty(birthTimeText.getText().toString())) {
                        setValidationError(birthTimeText, 2131953636, scrollView);
                        break;
                    }
                    if (TextHelper.isViewEmpty(birthPlaceText)) {
                        setValidationError(birthPlaceText, 2131953635, scrollView);
                        break;
                    }
                    if (TextHelper.isInputEmpty(emailInput)) {
                        setValidationError(emailInput, 2131953412, scrollView);
                        break;
                    }
                    if (!Utils.isValidEmail(emailInput.getText().toString())) {
                        setValidationError(emailInput, 2131953415, scrollView);
                        break;
                    }
                    verifyUserAndProceed();
                    break;
                }
            case 2131362781:
                hidePaymentSheet();
                break;
            case 2131362842:
                timeOptionLayout.setVisibility(8);
                break;
            case 2131362896:
                {
                    Intent intent = new Intent(currentActivity, TimelineDescription.class);
                    intent.putExtra("is_coming_from_main_fragment_screen", false);
                    intent.putExtra("is_coming_from", 2);
                    intent.addFlags(131072);
                    startActivity(intent);
                    break;
                }
            // Tapping the form background clears error marks and focus on the time and email
            // fields only.
            case 2131363162:
                birthTimeText.setError(null);
                birthTimeText.setBackgroundResource(2131230914);
                birthTimeText.clearFocus();
                emailInput.setError(null);
                emailInput.setBackgroundResource(2131230914);
                emailInput.clearFocus();
                break;
            case 2131363176:
                {
                    // The sample PDF opens only when a network is present; otherwise the offline
                    // banner is shown. If no app handles the view intent, the exception message is
                    // shown as a toast.
                    if (Utils.isNetworkAvailable(currentActivity)) {
                        if (noInternetLayout.getVisibility() == 0) {
                            noInternetLayout.setVisibility(8);
                        }
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(Uri.parse("https://cdn.reports.example/sample/Timeline.pdf"),
                                    "application/pdf");
                            intent.setFlags(1073741824);
                            startActivity(intent);
                            break;
                        } catch (Exception e1) {
                            Toast.makeText(currentActivity, e1.getMessage(), 0).show();
                            break;
                        }
                    }
                    noInternetLayout.setVisibility(0);
                    break;
                }
            case 2131363420:
                if (billingRetryLayout.getVisibility() == 0) {
                    billingRetryLayout.setVisibility(8);
                }
                onBackPressed();
                break;
            // The retry button hides the billing error banner and builds a new billing client. The
            // back option on the same banner exits through onBackPressed.
            case 2131363421:
                if (billingRetryLayout.getVisibility() == 0) {
                    billingRetryLayout.setVisibility(8);
                }
                startBillingConnection();
                break;
            case 2131363521:
                verifyUserAndProceed();
                break;
            case 2131363961:
                birthTimeText.setEnabled(true);
                new TimePickerDialog(currentActivity, new BirthTimeSetListener(this, 3), selectedHour, selectedMinute, false).show();
                timeOptionLayout.setVisibility(8);
                break;
            // Skipping the time fixes it at "00:00" and submits at once. That submit is still
            // subject to the three-second debounce in verifyUserAndProceed.
            case 2131363962:
                birthTimeText.setText("00:00");
                birthTimeText.setEnabled(false);
                timeOptionLayout.setVisibility(8);
                verifyUserAndProceed();
                break;
            case 2131364169:
                try {
                    scrollView.post(new ScrollRunnable(this, 19));
                    break;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    break;
                }
            // Resetting sets selectedHour to 0, so turning the unknown-time switch off later
            // leaves the time field empty.
            case 2131364172:
                nameInput.setText("");
                birthDateText.setText("");
                birthTimeText.setText("");
                selectedHour = 0;
                unknownTimeSwitch.setChecked(false);
                birthPlaceText.setText("");
                emailInput.setText("");
                break;
            case 2131364186:
                {
                    // Ignore taps repeated within a second.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    String date = birthDateText.getText().toString();
                    if (!TextUtils.isEmpty(date)) {
                        // Expects "dd-MM-yyyy". For example, "15-08-1990" gives pickerDay 15,
                        // pickerMonth 7 (zero-based) and pickerYear 1990.
                        String[] parts = date.split("-");
                        if (parts.length > 0) {
                            String day = parts[0];
                            String month = parts[1];
                            String year = parts[2];
                            pickerDay = Integer.parseInt(day);
                            pickerMonth = Integer.parseInt(month) - 1;
                            pickerYear = Integer.parseInt(year);
                        }
                    } else {
                        // An empty date field opens the picker at 1 January 2000.
                        Calendar defaultDate = Calendar.getInstance();
                        defaultDate.set(2000, 0, 1);
                        pickerYear = defaultDate.get(1);
                        pickerMonth = defaultDate.get(2);
                        pickerDay = defaultDate.get(5);
                    }
                    // The earliest date is 1 January 1900 with the current time of day. The latest
                    // is the same calendar day one year ahead, so dates up to a year in the future
                    // can be picked.
                    Calendar minDate = Calendar.getInstance();
                    minDate.set(1, 1900);
                    minDate.set(2, 0);
                    minDate.set(5, 1);
                    DatePickerDialog datePicker = new DatePickerDialog(this, 3, new BirthDateSetListener(this, 3), pickerYear,
                            pickerMonth, pickerDay);
                    datePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());
                    Calendar maxDate = Calendar.getInstance();
                    maxDate.set(1, maxDate.get(1) + 1);
                    maxDate.set(2, maxDate.get(2));
                    maxDate.set(5, maxDate.get(5));
                    datePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                    // The dialog shows spinners instead of the calendar grid.
                    datePicker.getDatePicker().setCalendarViewShown(false);
                    datePicker.getDatePicker().setSpinnersShown(true);
                    datePicker.show();
                    break;
                }
            case 2131364234:
                {
                    // The chosen city comes back through activityLauncher, not through
                    // onActivityResult.
                    Intent intent = new Intent(currentActivity, SelectCityActivity.class);
                    intent.addFlags(131072);
                    activityLauncher.launch(intent);
                    overridePendingTransition(2130772023, 2130772026);
                    break;
                }
            case 2131364295:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The picker starts from the last chosen hour and minute and uses 12-hour mode.
                // The chosen value is applied by BirthTimeSetListener.
                new TimePickerDialog(currentActivity, new BirthTimeSetListener(this, 3), selectedHour, selectedMinute, false).show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The data-binding content must be set before setDataUi, because setDataUi looks up every
        // view by id.
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, 2131558472);
        binding.setHandler(this);
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        if (getIntent() != null && getIntent().hasExtra("post_order_screen_from")) {
            postOrderScreenFrom = getIntent().getStringExtra("post_order_screen_from");
        } else {
            // When no post_order_screen_from extra is given, a default string resource is used. It
            // is sent as the screen name in payment and report calls.
            postOrderScreenFrom = getResources().getString(2131953046);
        }
        reportName = getResources().getString(2131953047);
        setDataUi(getIntent());
        // Registered during onCreate, which the activity result API requires, before the launcher
        // can be used for login or city selection.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        PlayBillingClient client = billingClient;
        if (client != null && client.isReady()) {
            billingClient.endConnection();
        }
        View view = animatedLayout;
        if (view != null) {
            view.clearAnimation();
        }
    }

    @Override
    public final void onGetPriceFailed() {
        AppUtils.hideProgress();
        updatePriceUi();
    }

    @Override
    public final void onGetPriceSuccsss() {
        AppUtils.hideProgress();
        updatePriceUi();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPaymentError(int code, String response) {
        Utils.dismissProgress();
        Utils.log("PredictionsTimelineActivity", " RAZORPAY onPaymentError:" + response);
        errorMessage = getResources().getString(2131952965);
        Toast.makeText(this, StringHelper.builderWith("Error Code : ", code, "  Error : ").append(errorMessage).toString(), 0)
                .show();
        Log.e("PredictionsTimelineActivity", "RAZORPAY  onPaymentError " + response);
        Log.e("PredictionsTimelineActivity", "onPaymentError: " + code + "--->" + errorMessage);
        LogHelper.appendAndLog(new StringBuilder("onPaymentError: ").append(razorpayOrderId).append("--->"),
                razorpayOrderId, "PredictionsTimelineActivity");
        TarotApp.paymentLog.append("\nonPaymentError of RazorPay Payment Gateway---> " + errorMessage);
        PrefManager.getInstance(this).saveLog(this, TarotApp.appLog);
        PrefManager.getInstance(this).saveLog(this, TarotApp.paymentLog);
        try {
            trackPaymentFailure("Razorpay", new JSONObject(response).getJSONObject("error").getString("description"));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onPaymentSuccess(String paymentId) {
        Log.e("PredictionsTimelineActivity", "RAZORPAY  onPaymentSuccess ".concat(paymentId));
        Utils.log("PredictionsTimelineActivity", " RAZORPAY onPaymentSuccess");
        razorpayPaymentId = paymentId;
        Utils.dismissProgress();
        showPendingStatusDialog(currentActivity, razorpayOrderId, gatewayKey, gatewaySecret, this);
    }

    @Override
    public final void onResume() {
        // Resume the submit flow after returning from login.
        if (AppGlobals.pendingOpType == OperationType.Timeline.getOpType()) {
            verifyUserAndProceed();
            AppGlobals.pendingOpType = 0;
        }
        super.onResume();
    }

    /**
     * Reads the email, country and IP from prefs at call time, then forwards the current
     * paymentStatus, currencyCode and referral fields. productPrice must already be numeric, with
     * either a comma or a dot as decimal mark.
     */
    public final void updateTransaction(long purchaseTime, String orderId, String sku, String token, boolean isSuccess) {
        this.userEmail = prefs.getSavedEmail(currentActivity);
        countryCode = prefs.getCountryCode(currentActivity);
        ipAddress = PrefManager.getInstance(currentActivity).getIpAddress(currentActivity);
        ViewHelper.logWithPrefix("order_sku ", sku, "PredictionsTimelineActivity");
        updateTransactionOrderIdApiReport(reportId, orderId, sku, Double.parseDouble(productPrice.replace(",", ".")),
                paymentStatus, userEmail, referCampaign, referContent, referSource, referMedium, postOrderScreenFrom,
                currencyCode, 0, token, couponCode, purchaseTime, 0, 0, 0, progressLayout, ipAddress,
                this.getAndroidDeviceId, countryCode, prefs, currentActivity, this, isSuccess);
    }

    public final void startBillingConnection() {
        // Each call builds a new client and replaces billingClient, so a retry drops the old
        // reference. Connection results go to BillingStateListener.
        PendingPurchasesConfig config = new PendingPurchasesConfig(false);
        PurchasesUpdateListener listener = purchaseListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!config.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        PlayBillingClient client;
        if (listener != null) {
            client = new PlayBillingClient(config, this, listener);
        } else {
            client = new PlayBillingClient(config, this);
        }
        billingClient = client;
        client.startConnection(new BillingStateListener(this, 4));
    }

    public final void verifyUserAndProceed() {
        // Ignore repeated submits within three seconds.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (Utils.isNetworkAvailable(currentActivity)) {
            // A signed-in user goes on to email verification with this activity as the listener.
            // Others are sent to login, and onResume resumes the submit.
            if (prefs.isSignedIn()) {
                verifyEmailId(currentActivity, emailInput.getText().toString(), this, false);
            } else {
                AppGlobals.pendingOpType = OperationType.Timeline.getOpType();
                Intent intent = Utils.getLoginIntent(currentActivity);
                activityLauncher.launch(intent);
            }
        } else {
            noInternetLayout.setVisibility(0);
        }
    }

    public final void setDataUi(Intent intent) {
        // The assignment inside the condition sets isBackStack whenever the backstack extra
        // exists. The local-notification flag needs that extra to be true and a
        // NOTI_CLICKED_SCREEN_NAME extra to be present.
        if (intent != null && intent.hasExtra("backstack") && (isBackStack = intent.getBooleanExtra("backstack", false))
                && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
            isFromLocalNotification = true;
        }
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            isFromDeepLink = true;
            // Any deep link marks the screen as deep-linked. A sid query value of exactly 1 also
            // marks it as an offer entry and logs a different event.
            if (data.getQueryParameter("sid") == null || Integer.parseInt(data.getQueryParameter("sid")) != 1) {
                AppUtils.logDeepLink(data, "TLA_Prediction_Deep");
            } else {
                isFromOffers = true;
                AppUtils.logDeepLink(data, "TLA_Prediction_Offer_Deep");
            }
        }
        if (intent != null && intent.hasExtra("DP_Inter")) {
            intent.getBooleanExtra("DP_Inter", false);
        }
        if (intent != null && intent.hasExtra("Inter_Tarot_TL")) {
            intent.getBooleanExtra("Inter_Tarot_TL", false);
        }
        // A true dp_AD_Inter_offer sets both the interstitial-offer flag and the ad-free thank-you
        // flag. That is why onBackPressed checks it before the other exit cases.
        if (intent != null && intent.hasExtra("dp_AD_Inter_offer")
                && (isDpAdInterOffer = intent.getBooleanExtra("dp_AD_Inter_offer", false))) {
            isFromAdFreeThankYou = true;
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
        // Later extras override earlier ones. A deep link with sid=1 sets isFromOffers, but an
        // IS_COMING_FROM_OFFERS extra of false in the same intent resets it.
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            isFromOffers = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            isFromAdFreeThankYou = intent.getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS_LIST")) {
            isFromOffersList = intent.getBooleanExtra("IS_COMING_FROM_OFFERS_LIST", false);
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            serverSpinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }
        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            isOfferExists = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }
        // With backstackOffer present, a running global offer forces offer mode. One of two
        // analytics events is logged depending on the final flag.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            isFromOffers = intent.getBooleanExtra("backstackOffer", false);
            if (AppGlobals.isOfferRunning) {
                isFromOffers = true;
                AppUtils.logEvent(currentActivity, "TLA_fb_TimeLine_Offer");
            }
            if (!isFromOffers) {
                AppUtils.logEvent(currentActivity, "TLA_fb_TimeLine");
            }
        }
        currentActivity = this;
        headerText = (TextView) findViewById(2131363917);
        EditText name = (EditText) findViewById(2131362437);
        this.nameInput = name;
        // Each required field gets a text watcher, which takes the field and a mode value: 10 for
        // the two edit texts and 9 for the three text views.
        name.addTextChangedListener(new com.hbb20.j_2(this, name, 10));
        TextView place = (TextView) findViewById(2131364234);
        this.birthPlaceText = place;
        place.addTextChangedListener(new com.hbb20.j_2(this, place, 9));
        offerCheckBox = (CheckBox) findViewById(2131362230);
        TextView date = (TextView) findViewById(2131364186);
        this.birthDateText = date;
        date.addTextChangedListener(new com.hbb20.j_2(this, date, 9));
        TextView time = (TextView) findViewById(2131364295);
        this.birthTimeText = time;
        time.addTextChangedListener(new com.hbb20.j_2(this, time, 9));
        titleText = (TextView) findViewById(2131363946);
        proceedText = (TextView) findViewById(2131362091);
        backLayout = (RelativeLayout) findViewById(2131361996);
        (infoImage = (ImageView) findViewById(2131362896)).setVisibility(0);
        unknownTimeSwitch = (SwitchCompat) findViewById(2131363801);
        noInternetLayout = (RelativeLayout) findViewById(2131363346);
        progressLayout = (RelativeLayout) findViewById(2131363475);
        submitButton = (Button) findViewById(2131363521);
        this.emailInput = (EditText) findViewById(2131362430);
        subtitleText = (TextView) findViewById(2131364293);
        TextView email = this.emailInput;
        email.addTextChangedListener(new com.hbb20.j_2(this, email, 10));
        samplePdfLayout = (LinearLayout) findViewById(2131363176);
        resetText = (TextView) findViewById(2131364172);
        headerImage = (ImageView) findViewById(2131362879);
        formLayout = (LinearLayout) findViewById(2131363162);
        timeOptionLayout = (RelativeLayout) findViewById(2131362023);
        animatedLayout = (RelativeLayout) findViewById(2131363960);
        skipTimeButton = (Button) findViewById(2131363962);
        chooseTimeButton = (Button) findViewById(2131363961);
        closeTimeOptionsImage = (ImageView) findViewById(2131362842);
        prefs = PrefManager.getInstance(currentActivity);
        billingRetryLayout = (RelativeLayout) findViewById(2131363416);
        retryButton = (Button) findViewById(2131363421);
        this.retryBackButton = (Button) findViewById(2131363420);
        scrollView = (ScrollView) findViewById(2131363678);
        gatewayRecycler = (RecyclerView) findViewById(2131363637);
        paymentSheetLayout = (RelativeLayout) findViewById(2131363700);
        closeSheetImage = (ImageView) findViewById(2131362781);
        // Referral source, campaign, medium and content come from the inherited tracking object
        // and are reused in every payment and transaction call.
        referSource = referInfoAndTracking.getReferSource();
        referCampaign = referInfoAndTracking.getReferCampaign();
        referMedium = referInfoAndTracking.getReferMedium();
        referContent = referInfoAndTracking.getReferContent();
        if (prefs.getCountryCode(currentActivity) != null) {
            if (prefs.getCountryCode(currentActivity).equals("IN")) {
                currentActivity.getString(2131951770);
            }
        }
        PlansManager manager = TarotApp.plansManager;
        if (manager != null) {
            TransCodeType timeline = TransCodeType.Timeline;
            if (manager.innerPlanList(String.valueOf(timeline.getVal())) != null) {
                planList = TarotApp.plansManager.innerPlanList(String.valueOf(timeline.getVal()));
            }
        }
        PaymentGateWay gateWay = TarotApp.paymentGateWay;
        if (gateWay != null) {
            // The gateway list drives the payment-sheet recycler. Its adapter reports the chosen
            // gateway to ResultHandler(this, 1).
            gatewayList = (ArrayList) gateWay.getGatewayList();
        }
        gatewayRecycler.setVisibility(0);
        if (gatewayList != null) {
            gatewayRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            AdapterPaymentGateway adapter = new AdapterPaymentGateway(this, gatewayList, 2, new ResultHandler(this, 1));
            gatewayRecycler.setAdapter(adapter);
        }
        // The IP is fetched only when none is stored. updateTransaction and the free request read
        // it from prefs later.
        if (PrefManager.getInstance(currentActivity).getIpAddress(currentActivity) == null) {
            ipCheckTasks();
        }
        // Both branches set the same title and subtitle. Only the offer checkbox differs, shown
        // for offer entries and hidden otherwise.
        if (isFromOffers) {
            titleText.setText(getString(2131953049));
            subtitleText.setText(getString(2131953050));
            offerCheckBox.setVisibility(0);
        } else {
            titleText.setText(getString(2131953049));
            subtitleText.setText(getString(2131953050));
            offerCheckBox.setVisibility(8);
        }
        proceedText.setOnClickListener(this);
        this.birthDateText.setOnClickListener(this);
        this.birthTimeText.setOnClickListener(this);
        this.birthPlaceText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        unknownTimeSwitch.setOnCheckedChangeListener(this);
        infoImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        samplePdfLayout.setOnClickListener(this);
        resetText.setOnClickListener(this);
        formLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        skipTimeButton.setOnClickListener(this);
        chooseTimeButton.setOnClickListener(this);
        closeTimeOptionsImage.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        this.retryBackButton.setOnClickListener(this);
        closeSheetImage.setOnClickListener(this);
        // Must follow the prefs and planList setup above, since updatePriceUi reads both and may
        // start the payment flow.
        updatePriceUi();
        // The email is filled in order: saved email, then login email if logged in, then profile
        // email. The last non-null source wins.
        String savedEmail = prefs.getSavedEmail(currentActivity);
        this.emailInput.setText(savedEmail);
        if (prefs.isLoggedIn(currentActivity)) {
            if (prefs.getLoginEmail(currentActivity) != null) {
                this.emailInput.setText(prefs.getLoginEmail(currentActivity));
            }
        }
        // Profile values fill only fields that are still empty, so text restored by the framework
        // or typed earlier is kept. The birth geo id is copied only together with the place.
        if (PrefManager.getInstance(currentActivity).hasUserProfile(currentActivity)) {
            if (this.nameInput.getText().toString().isEmpty()) {
                this.nameInput.setText(PrefManager.getInstance(currentActivity).getUserProfile(currentActivity).getName());
            }
            if (TextHelper.isViewBlank(this.birthDateText)) {
                this.birthDateText.setText(
                        PrefManager.getInstance(currentActivity).getUserProfile(currentActivity).getBirthDate());
            }
            if (TextHelper.isViewBlank(this.birthTimeText)) {
                this.birthTimeText.setText(
                        PrefManager.getInstance(currentActivity).getUserProfile(currentActivity).getBirthTime());
            }
            if (TextHelper.isViewBlank(this.birthPlaceText)) {
                this.birthPlaceText.setText(
                        PrefManager.getInstance(currentActivity).getUserProfile(currentActivity).getBirthPlace());
                birthGeoId = PrefManager.getInstance(currentActivity).getUserProfile(currentActivity).getBirthGeoId();
            }
            latitude = prefs.getLatitude(currentActivity);
            longitude = prefs.getLongitude(currentActivity);
            if (prefs.getUserProfile(currentActivity).getEmail() != null) {
                this.emailInput.setText(
                        PrefManager.getInstance(currentActivity).getUserProfile(currentActivity).getEmail());
            }
        }
        if (isFromLocalNotification) {
            AppUtils.logEvent(currentActivity, "TLA_LOCAL_NOTI_TIMELNE");
        }
        countryCode = prefs.getCountryCode(currentActivity);
        headerText.setVisibility(0);
    }

    public final void consumePurchase(Purchase purchase) {
        // A purchase without a token is rejected before the consume request is built. The consume
        // result is handled by ConsumeResultHandler, which also keeps the purchase.
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeRequest request = new ConsumeRequest(0);
        request.purchaseToken = token;
        billingClient.consumeAsync(request, new ConsumeResultHandler(this, purchase, 23));
    }

    public final void hidePaymentSheet() {
        // Acts only while the sheet is visible. It hides the sheet and restores full opacity on
        // the main content.
        if (binding.paymentSheet.sheetContainer.getVisibility() == 0) {
            Animation animation = AnimationUtils.loadAnimation(currentActivity, 2130771994);
            paymentSheetLayout.setAnimation(animation);
            binding.paymentSheet.sheetContainer.setVisibility(8);
            binding.mainContent.setAlpha(1.0F);
        }
    }

    public final void handleFreeTimelineResponse(TimeLineMainTransactionResponse response, double lat, double lon,
            int geoId) {
        String date = ViewHelper.textOf(this.birthDateText);
        String time = ViewHelper.textOf(birthTimeText);
        boolean checked = unknownTimeSwitch.isChecked();
        String place = ViewHelper.textOf(birthPlaceText);
        String email = StringHelper.trimmedText(emailInput);
        // Birth details and coordinates are saved before the result code is checked, so they
        // persist even when the request fails.
        prefs.saveBirthDetails(currentActivity, null, date, time, checked, place, email, lat, lon, geoId);
        int errorCode = response.getCreateTimelineTransactionFreeResult().getEc();
        // A code of 200 with AEC 0 opens the thank-you screen for the free SKU. A non-zero AEC
        // shows its mapped message only when ApiErrorCode knows it.
        if (errorCode == 200) {
            int aec = response.getCreateTimelineTransactionFreeResult().getAEC();
            if (aec != 0) {
                ApiErrorCode apiError = ApiErrorCode.forErrorCode(aec);
                if (apiError != null) {
                    View view = findViewById(android.R.id.content);
                    String message = currentActivity.getString(apiError.getMessage());
                    Utils.showSnackbar(view, message);
                }
            } else {
                String orderId = response.getCreateTimelineTransactionFreeResult().getRv().getOrderId();
                response.getCreateTimelineTransactionFreeResult().getRv().getIsUserAccountUpdated();
                logE("PredictionsTimelineActivity", "Result Received  : RV :" + orderId, "");
                AppUtils.logFirebaseEvent(currentActivity, "prediction_free_report_ty");
                String request = getString(2131953711);
                String paymentStatus = getString(2131953505);
                String orderStatus = getString(2131951964);
                String toolbar = getString(2131953720);
                startActivity(new Intent(currentActivity, ThankYouScreen.class).putExtra("order_id", orderId)
                        .putExtra("sku", "Free_12_Month_TimeLine").putExtra("order_thankyou_request", request)
                        .putExtra("order_payment_status", paymentStatus).putExtra("order_toolbar_text", toolbar)
                        .putExtra("order_status", orderStatus).putExtra("thankyou_screen_from", 0));
                finish();
                nextScreenCallSlide();
            }
        } else if (errorCode == 35) {
            int aec = response.getCreateTimelineTransactionFreeResult().getAEC();
            if (aec == 0) {
                showEmailErrorDialog(currentActivity, getString(2131952488));
            } else {
                showEmailErrorDialog(currentActivity, errorType(currentActivity, aec));
            }
        } else {
            View view = findViewById(android.R.id.content);
            String message = getString(2131952320);
            Utils.showSnackbar(view, message);
        }
    }

    public final void trackPaymentFailure(String gateway, String description) {
        // grossValue is passed both as the amount and as the value argument, with the current
        // currency and referral data.
        PaymentTracker tracker = PaymentTracker.Companion.getInstance(this);
        double gross = this.grossValue;
        tracker.trackPaymentFailed(reportId, "Prediction", gross, currencyCode, gross, gateway, description, referSource,
                referContent, referCampaign);
    }

    public final void openThankYouScreen() {
        Intent intent = new Intent(currentActivity, ThankYouScreen.class);
        // Razorpay payments (type 1) report the gateway payment id. Every other type reports
        // orderId, which onPaymentStatusResult sets to the Razorpay order id.
        if (paymentType == 1) {
            intent.putExtra("order_id", razorpayPaymentId);
        } else {
            intent.putExtra("order_id", orderId);
        }
        intent.putExtra("order_status", orderStatusText);
        intent.putExtra("thankyou_screen_from", 2);
        intent.putExtra("order_thankyou_request", thankYouRequestText);
        intent.putExtra("order_payment_status", paymentStatusText);
        intent.putExtra("order_toolbar_text", toolbarText);
        intent.putExtra("payment_status", paymentStatus);
        intent.putExtra("report_id", reportId);
        intent.putExtra("report_type", productSku);
        intent.putExtra("ip", ipAddress);
        intent.putExtra("sku", productSku);
        intent.putExtra("product_price", productPrice);
        intent.putExtra("product_country", currencyCode);
        intent.putExtra("post_order_screen_from", postOrderScreenFrom);
        intent.putExtra("SERVER_SPIN_OFFERS_ID", serverSpinOfferId);
        intent.putExtra("IS_OFFER_EXITES_INTENT", isOfferExists);
        intent.putExtra("product_purches_token", purchaseToken);
        intent.putExtra("paymentType", paymentType);
        startActivity(intent);
        finish();
    }

    public final void updatePriceUi() {
        // The assignment in the condition refreshes isUnlimitedWeekly. Unlimited users see no
        // price and a different proceed label.
        if (isUnlimitedWeekly = prefs.getBoolean("IS_ASTRO_UNLIMITED_WEEKLY")) {
            binding.priceContainer.setVisibility(8);
            proceedText.setText(getString(2131953500));
        } else {
            if (Utils.isNetworkAvailable(currentActivity)) {
                ArrayList plans = this.planList;
                // When plans are loaded, startPaymentFlow sets the prices and also runs the
                // gateway for the current paymentType. With the default 0 it only fills prices and
                // hides the sheet. Without plans, cached pref prices are used.
                if (plans != null && plans.size() != 0) {
                    startPaymentFlow();
                } else {
                    currencyCode = prefs.getString("CURRENCY_CODE");
                    planPrice = prefs.getString("PRICE_TIMELINE_12_MONTH");
                    offerPrice = prefs.getString("PRICE_REPORT_OFFER_TIMELINE");
                }
                if (isFromOffers) {
                    proceedText.setText(Html.fromHtml(String.format(getString(2131953496), planPrice, offerPrice, currencyCode)));
                } else {
                    TextView priceView = proceedText;
                    TextHelper.appendAndSetText(new StringBuilder().append(getString(2131953495)).append(" ")
                            .append(currencyCode).append(" "), planPrice, priceView);
                }
            } else {
                // Offline, the label shows a fixed dollar price instead of any cached price.
                proceedText.setText(getString(2131953495) + " $ 19.99");
            }
        }
    }

    public final void startPaymentFlow() {
        // Every plan overwrites currencyCode, and every twelve-month plan that matches overwrites
        // the chosen values, so the last match wins. With isFromOffers true and plans [regular
        // 19.99, offer 9.99], both match and the offer plan's values remain. With isFromOffers
        // false, the offer plan is skipped.
        for (int i = 0; i < planList.size(); i++) {
            currencyCode = ((TransCodePlan) planList.get(i)).getCurrency();
            if (((TransCodePlan) planList.get(i)).getTimePeriod().intValue() == 12) {
                if (isFromOffers && ((TransCodePlan) planList.get(i)).getOfferPlan()) {
                    offerPrice = String.valueOf(((TransCodePlan) planList.get(i)).getGrossValue());
                    planPrice = String.valueOf(((TransCodePlan) planList.get(i)).getPlanValue());
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                } else if (!((TransCodePlan) planList.get(i)).getOfferPlan()) {
                    planPrice = String.valueOf(((TransCodePlan) planList.get(i)).getPlanValue());
                    grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                }
            }
        }
        int type = this.paymentType;
        if (type == 1) {
            getRazorPayAPiCall(this, currentActivity, reportId, referSource, referCampaign, referContent, emailInput,
                    planValue, planId, TransCodeType.YearlyPrediction.getVal(), postOrderScreenFrom);
        } else if (type == 3) {
            // Play Billing uses the cached currency pref rather than the plan's currency.
            currencyCode = prefs.getString("CURRENCY_CODE");
            startBillingConnection();
        } else if (type == 2) {
            // The card path hands price, plan, report and contact details to its own activity and
            // finishes this one, so the thank-you flow continues from there.
            Intent intent = new Intent(this, StripePaymentGatwayActivity.class);
            intent.putExtra("planValue", planValue);
            intent.putExtra("planId", planId);
            intent.putExtra("grossValue", grossValue);
            intent.putExtra("productName", planCode);
            intent.putExtra("reportId", reportId);
            intent.putExtra("screenName", postOrderScreenFrom);
            intent.putExtra("showReportName", reportName);
            intent.putExtra("cureencyCode", currencyCode);
            intent.putExtra("name", nameInput.getText().toString());
            intent.putExtra("email", emailInput.getText().toString());
            intent.putExtra("actionType", OperationType.Timeline.getOpType());
            intent.putExtra("transCode", TransCodeType.Timeline.getVal());
            startActivity(intent);
            finish();
        }
        // Runs after every branch, including the card path that has already called finish.
        hidePaymentSheet();
    }

    @Override
    public final void getSuccessData(VerifyUserByEmailMain main) {
        // A false Rv flag stops the flow with a snackbar. Nothing is parsed or saved.
        boolean isVerified = main.getVerifyUserByEmailResult().getRv();
        Log.e("PredictionsTimelineActivity", "onSuccessApi: " + isVerified);
        if (isVerified) {
            // Here the month stays one-based: "15-08-1990" gives birthDay 15, birthMonth 8 and
            // birthYear 1990, unlike the zero-based picker month.
            String[] dateParts = this.birthDateText.getText().toString().split("-");
            if (dateParts.length > 0) {
                String month = dateParts[1];
                String year = dateParts[2];
                String day = dateParts[0];
                this.birthMonth = Integer.parseInt(month);
                this.birthYear = Integer.parseInt(year);
                this.birthDay = Integer.parseInt(day);
            }
            // "07:45" gives hour 7 and minute 45. The unknown-time value "00:00" gives 0 and 0.
            if (!TextHelper.isViewEmpty(birthTimeText)) {
                String[] timeParts = birthTimeText.getText().toString().split(":");
                if (timeParts.length > 0) {
                    selectedHour = Integer.parseInt(timeParts[0]);
                    selectedMinute = Integer.parseInt(timeParts[1]);
                }
            }
            if (Utils.isNetworkAvailable(currentActivity)) {
                if (noInternetLayout.getVisibility() == 0) {
                    noInternetLayout.setVisibility(8);
                }
                // A profile is built and saved only when none exists yet, and it is sent to the
                // server only while the network is up. An existing profile is never overwritten
                // here.
                if (!prefs.hasUserProfile(currentActivity)) {
                    GetUserRVModel model = new GetUserRVModel();
                    model.setName(nameInput.getText().toString().trim());
                    model.setBirthDate(this.birthDateText.getText().toString().trim());
                    model.setBirthTime(birthTimeText.getText().toString().trim());
                    model.setCountryId(birthPlaceText.getText().toString().trim());
                    model.setBirthPlace(birthPlaceText.getText().toString().trim());
                    model.setEmail(emailInput.getText().toString().trim());
                    model.setDay(this.birthDay);
                    model.setMonth(this.birthMonth);
                    model.setYear(this.birthYear);
                    model.setHour(selectedHour);
                    model.setMinute(selectedMinute);
                    model.setSecond(0);
                    model.setBirthGeoId(birthGeoId);
                    prefs.saveUserProfile(currentActivity, model);
                    if (Utils.isNetworkAvailable(currentActivity)) {
                        createUserProfileIntakeData(currentActivity, this, model);
                    } else {
                        Utils.showSnackbar(findViewById(android.R.id.content), getString(2131952841));
                    }
                }
                String name = StringHelper.trimmedText(nameInput);
                String email = StringHelper.trimmedText(emailInput);
                if (isFromOffers) {
                    this.monthCount = "12";
                } else {
                    this.monthCount = "12";
                }
                this.userEmail = email;
                // Unlimited-weekly users get a free twelve-month request with a zero-amount
                // processed transaction, handled by ResultHandler codes 4 and 5. Others get the
                // paid astro report, whose success goes to AstroTimelineHandler with the email and
                // name.
                if (isUnlimitedWeekly) {
                    ApiService service = ApiClient.getService(currentActivity);
                    Request request = new Request(this.birthMonth, this.userEmail, this.birthYear, selectedMinute, 0,
                            birthGeoId, 2, selectedHour, this.monthCount, countryCode, this.birthDay,
                            StringHelper.trimmedText(nameInput));
                    String requestEmail = this.userEmail;
                    ipAddress = PrefManager.getInstance(currentActivity).getIpAddress(currentActivity);
                    Integer zero = 0;
                    Integer ten = 10;
                    Double amount = 0.0;
                    Long time = 0L;
                    Transaction transaction = new Transaction("13.24", zero, zero, countryCode, "", requestEmail, zero,
                            ten, amount, zero, ipAddress, "Free_12_Month_TimeLine", zero, "", referCampaign, "",
                            postOrderScreenFrom, time, "processed", this.getAndroidDeviceId, referCampaign, referMedium,
                            referSource);
                    Call timeLineReport = service.getTimeLineReport(new FreeTimeLine(request, transaction, false,
                            "AstroAndroidApp", "YOUR_API_SECRET"));
                    ApiCaller caller = ApiCaller.getInstance();
                    PredictionsTimelineActivity callerActivity = currentActivity;
                    getString(2131953658);
                    ResultHandler successHandler = new ResultHandler(this, 4);
                    ResultHandler failureHandler = new ResultHandler(this, 5);
                    timeLineReport.enqueue(new ApiResponseCallback(caller, timeLineReport, failureHandler,
                            successHandler, failureHandler, callerActivity, 1));
                } else {
                    ApiService service = ApiClient.getService(currentActivity);
                    Call astroTimelineReport = service.getAstroTimelineReport(new AstroTimeLineRequest(this.birthMonth,
                            email, this.birthYear, selectedMinute, 0, birthGeoId, this.timelineType, selectedHour,
                            this.monthCount, countryCode, this.birthDay, name));
                    ApiCaller caller = ApiCaller.getInstance();
                    PredictionsTimelineActivity callerActivity = currentActivity;
                    getString(2131953658);
                    AstroTimelineHandler successHandler = new AstroTimelineHandler(13, this, email, name);
                    ResultHandler failureHandler = new ResultHandler(this, 3);
                    astroTimelineReport.enqueue(new ApiResponseCallback(caller, astroTimelineReport, failureHandler,
                            successHandler, failureHandler, callerActivity, 1));
                }
            } else {
                noInternetLayout.setVisibility(0);
            }
        } else {
            // A false verification reply shows its message on the form layout and leaves all
            // fields as entered.
            snackBar(formLayout, getString(2131953251));
        }
    }
}
