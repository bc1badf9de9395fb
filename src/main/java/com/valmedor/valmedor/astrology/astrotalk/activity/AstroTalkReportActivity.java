package com.valmedor.valmedor.astrology.astrotalk.activity;

import Ab.WindowHelper;

import U3.k_2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.razorpay.J_2;
import com.razorpay.N_2;
import com.razorpay.q_2;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart;
import com.valmedor.valmedor.astrology.astrotalk.model.Request;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.tarotutil.PaymentGateWay;
import com.valmedor.tarot.card.reading.numerology.enums.ReportType;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;
import com.valmedor.valmedor.models.AstroTalkRequest;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.paymentdata.PlansManager;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.valmedor.pojo.GetUserRVModel;
import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.valmedor.webretroservice.ApiService;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;

import e.d_2;

import f8.ActivityCallback;
import f8.ActivityResultListener;
import f8.DialogActionListener;

import g8.ChatAdapterCallback;

import j8.ApiResultListener;
import j8.BackPressHandler;

import java.util.ArrayList;
import java.util.Calendar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.databinding.ActivityAstroTalkReportBinding;
import com.valmedor.databinding.ActivityAstroTalkReportBindingImpl;

import org.json.JSONObject;

import retrofit2.Call;

import u8.PriceCallback;

import w.LogHelper;

import x5.PurchaseListener;

import y3.ConsumeListener;

import V5.ReportCallbackTask;

import W1.ExceptionFormatter;

import c8.AnalyticsTracker;

/**
 * Collects name, birth date, time, place and email, verifies the email and then requests the
 * report for free (unlimited-weekly flag) or through the gateway chosen by paymentType.
 */
public class AstroTalkReportActivity extends ParentAdActivity implements View.OnClickListener, ApiResultListener, BackPressHandler, CompoundButton.OnCheckedChangeListener, J_2, PriceCallback, ChatAdapterCallback, ActivityResultListener {

    public EditText nameInput;

    public TextView birthDateText;
    public TextView birthTimeText;
    public ImageView calendarIcon;
    public LinearLayout genderErrorLayout;
    public RelativeLayout timePickerLayout;

    public EditText emailInput;
    public LinearLayout emailErrorLayout;

    public TextView priceText;

    public String comeFrom;
    public ImageView infoIcon;
    public RelativeLayout errorLayout;
    public TextView subtitleText;
    public RelativeLayout backLayout;
    public ScrollView scrollView;
    public TextView clearButton;
    public Dialog dialog;
    public ActivityAstroTalkReportBinding binding;
    public Button closeButton;
    public Button timeClearButton;
    public Button timeSetButton;
    public Button billingButton;
    public ImageView closeIcon;
    public TextView headerText;
    public SwitchCompat unknownTimeSwitch;
    public Button generateButton;
    public ImageView helpIcon;
    public AstroTalkReportActivity activityRef;
    public RelativeLayout paymentLayout;
    public TextView birthPlaceText;
    public ImageView placeIcon;
    public RelativeLayout offerLayout;
    public RelativeLayout paymentCardLayout;
    public TextView frenchNoticeText;

    public SharedPrefUtil appUtils;
    public U3.d_2 billingClient;
    public d_2 resultLauncher;

    public ArrayList planList = new ArrayList();
    public String ipAddress;
    public String productPrice = "";
    public String referCode = "";
    public String trackingSource = "";
    public String trackingMedium = "";
    public String trackingCampaign = "";
    public String currency;
    public String planCode;
    public String screenFrom = "";
    public String reportName = "";
    public int paymentType;
    public boolean fromBackStack;
    public boolean hasDeepLink;
    public boolean isOfferFlow;
    public boolean isOfferExists;
    public boolean isAstroUnlimitedWeekly;
    public boolean isPaymentProcessed;
    public CheckBox offerCheckBox;
    public int spinOfferId;
    public final String emptyText;
    public String paymentError;
    public String orderId;
    public String countryCode;
    public String transactionId;
    public String reportType;
    public String thankYouRequest;
    public String paymentStatusText;
    public String orderStatus;
    public String gatewayKey;
    public String gatewaySecret;
    public String toolbarText;
    public String paymentId;
    public String paymentStatus;
    public String purchaseToken;
    public long amount;
    public String userId;
    public int reportId;
    public int planId = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int ZERO_VALUE = 0;
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    public int birthMinute;
    public int birthHour;
    public double latitude;
    public double longitude;
    public int birthGeoId;
    public com.razorpay.j_2 razorpayCheckout;
    public double planValue = 0.0;
    public double grossValue = 0.0;
    public ArrayList gatewayList;
    public RecyclerView gatewayRecycler;
    public final PurchaseListener purchaseListener = new PurchaseListener(this, 12);
    public final String currencySymbol;
    public final String defaultPrice;
    /**
     * Time in elapsedRealtime milliseconds, shared by the picker throttles (1000 ms) and
     * submitForm (3000 ms).
     */
    public long lastClickTime; // 1-second delay

    /**
     * defaultPrice and currencySymbol are used only for the offline price text. The verified date
     * stays 0 until getSuccessData parses the birth date.
     */
    public AstroTalkReportActivity() {
        this.emptyText = "";
        this.countryCode = "";
        this.transactionId = "";
        this.reportType = "";
        this.purchaseToken = "";
        this.amount = 0L;
        this.comeFrom = "";
        this.defaultPrice = "19.99";
        this.currencySymbol = "$";
        this.lastClickTime = 0;
        this.verifiedMonth = 0;
        this.verifiedYear = 0;
        this.verifiedDay = 0;
        this.gatewayList = new ArrayList();
    }

    /**
     * Called from the billing button and for paymentType 3. Each call builds a new client, stores
     * it in billingClient and reports setup to BillingCallback(this, 0).
     */
    public final void billingMethod() {
        k_2 billingConfig = new k_2(false);
        PurchaseListener purchaseListener = this.purchaseListener;
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (!billingConfig.b) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        } else {
            U3.d_2 billingManager;
            if (purchaseListener != null) {
                billingManager = new U3.d_2(billingConfig, this, purchaseListener);
            } else {
                billingManager = new U3.d_2(billingConfig, this);
            }
            this.billingClient = billingManager;
            billingManager.i(new BillingCallback(this, 0));
        }
    }

    @Override
    public final void hideLoader() {
        DialogHolder.dismissLoader();
    }

    /**
     * billingMethod() must have run first, since billingClient is otherwise null. A null token
     * throws before any consume call; the result goes to ConsumeListener with the purchase.
     */
    public final void consumePurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            Pa.e_2 consumeParams = new Pa.e_2(0);
            consumeParams.a = token;
            this.billingClient.consumeAsync(consumeParams, new ConsumeListener(this, purchase, 22));
        }
    }

    @Override
    public final void onRazorPayDataReceived(Rv rv) {
        this.orderId = rv.getUser().getOrderid();
        rv.getUser().getOrderpostbackurl();
        this.gatewayKey = rv.getUser().getGatewaykeys().getKey();
        this.gatewaySecret = rv.getUser().getGatewaykeys().getSecret();
        // intValue drops any fraction, e.g. 1999.5 becomes 1999. The value is otherwise sent to
        // checkout as received.
        long amountValue = rv.getUser().getAmount().intValue();
        String key = rv.getUser().getGatewaykeys().getKey();
        String currency = rv.getUser().getCurrency();
        Dialog loader = DialogHolder.loaderDialog;
        AppUtils.logDebug("AstroTalkReportActivity", "razorPaySetData");
        com.razorpay.j_2 razorpayCheckout = new com.razorpay.j_2(0);
        this.razorpayCheckout = razorpayCheckout;
        razorpayCheckout.a = key;
        razorpayCheckout.e = 2131231900;
        JSONObject object = new JSONObject();
        try {
            object.put("name", this.getString(2131951933));
            object.put("description", this.screenFrom);
            object.put("theme.color", "#110228");
            object.put("currency", currency);
            object.put("amount", amountValue);
            SharedPrefUtil sharedPrefUtil = this.appUtils;
            AstroTalkReportActivity activity = this.activityRef;
            sharedPrefUtil.getClass();
            // Contact and email prefill are added only when the stored value is non-null and
            // non-empty. The contact is dial code and number joined with no separator.
            if (SharedPrefUtil.getContactNumber(activity) != null) {
                SharedPrefUtil sharedPrefUtil1 = this.appUtils;
                AstroTalkReportActivity activity1 = this.activityRef;
                sharedPrefUtil1.getClass();
                if (!SharedPrefUtil.getContactNumber(activity1).equalsIgnoreCase("")) {
                    SharedPrefUtil sharedPrefUtil3 = this.appUtils;
                    AstroTalkReportActivity activity2 = this.activityRef;
                    sharedPrefUtil3.getClass();
                    String dialCode = SharedPrefUtil.getDialCode(activity2);
                    SharedPrefUtil sharedPrefUtil4 = this.appUtils;
                    AstroTalkReportActivity activity3 = this.activityRef;
                    sharedPrefUtil4.getClass();
                    object.put("prefill.contact", dialCode + SharedPrefUtil.getContactNumber(activity3));
                }
            }

            SharedPrefUtil sharedPrefUtil1 = this.appUtils;
            AstroTalkReportActivity activity1 = this.activityRef;
            sharedPrefUtil1.getClass();
            if (SharedPrefUtil.getUserEmail(activity1) != null) {
                SharedPrefUtil sharedPrefUtil3 = this.appUtils;
                AstroTalkReportActivity activity2 = this.activityRef;
                sharedPrefUtil3.getClass();
                if (!SharedPrefUtil.getUserEmail(activity2).equalsIgnoreCase("")) {
                    SharedPrefUtil sharedPrefUtil4 = this.appUtils;
                    AstroTalkReportActivity activity3 = this.activityRef;
                    sharedPrefUtil4.getClass();
                    object.put("prefill.email", SharedPrefUtil.getUserEmail(activity3));
                }
            }

            // Any exception while building the options or opening checkout only dismisses the
            // progress dialog and prints the trace; no error is shown.
            object.put("order_id", this.orderId);
            this.razorpayCheckout.b(this, object);
        } catch (Exception e) {
            AppUtils.dismissProgress();
            e.printStackTrace();
        }
    }

    @Override
    public final void openThankYouScreen() {
        this.openThankYouPage();
    }

    /**
     * Only status 200 moves on. Any other value leaves every field untouched and shows nothing.
     * The fields set here feed openThankYouPage and must be set before updateOrderReport, which
     * parses productPrice.
     */
    @Override
    public final void onOrderStatus(int status) {
        if (status == 200) {
            paymentStatus = "processed";
            // planValue 19.99 becomes "19.99", which updateOrderReport parses back to a double.
            productPrice = String.valueOf(planValue);
            transactionId = orderId;
            this.reportType = ReportType.BirthChart.name();
            thankYouRequest = getString(2131953711);
            paymentStatusText = getString(2131953505);
            orderStatus = getString(2131951964);
            toolbarText = getString(2131953720);
            updateOrderReport(amount, transactionId, reportType, purchaseToken, true);
        }
    }

    @Override
    public final void getFailData(String s) {
        DialogHolder.dismissLoader();
    }

    @Override
    public final void getSuccessData(GetUserRVModel getUserRVModel) {
        DialogHolder.dismissLoader();
    }

    /**
     * Acts only while price3View is visible; it then hides that view and restores priceDescription
     * to full opacity.
     */
    public final void hidePaymentCardLay() {
        if (binding.scrollHint.price3View.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(activityRef, R.anim.card_slide_down);
            paymentCardLayout.setAnimation(animation);
            binding.scrollHint.price3View.setVisibility(View.GONE);
            binding.priceDescription.setAlpha(1.0f);
        }
    }

    @Override
    public final void openThankYouScreenFromOffer() {
        this.openThankYouPage();
    }

    /**
     * An open error overlay consumes the press. Otherwise routing depends on how the screen was
     * opened: backstack or deep-link launches reset to MainActivity and clear the task's
     * activities with finishAffinity.
     */
    @Override
    public final void onBackPressed() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            return;
        }
        Intent intent;

        if (!fromBackStack && !hasDeepLink) {
            // A logged-out user in the offer flow gets a full-screen dialog only when other
            // activities lie below; at the task root it falls through to
            // checkActivityPresentInBack.
            if (isOfferFlow) {
                SharedPrefUtil sharedPrefUtil5 = this.appUtils;
                AstroTalkReportActivity activity3 = this.activityRef;
                sharedPrefUtil5.getClass();
                if (!SharedPrefUtil.isLoggedIn(activity3)) {
                    if (!isTaskRoot()) {
                        this.dialog = new Dialog(activityRef);
                        this.dialog.requestWindowFeature(1);
                        if (dialog.getWindow() != null) {
                            WindowHelper.applyFlags(0, this.dialog.getWindow());
                        }
                        this.dialog.setContentView(2131558873);
                        // Back and outside taps cannot close it; only its three
                        // DialogActionListener views do. onDestroy dismisses it if it is still
                        // showing.
                        this.dialog.setCancelable(false);
                        this.dialog.setCanceledOnTouchOutside(false);
                        this.dialog.getWindow().setLayout(-1, -1); // Match parent dimensions
                        this.dialog.getWindow().setGravity(17);   // Center the dialog
                        this.dialog.findViewById(2131364572).setOnClickListener(new DialogActionListener(this, 0));
                        this.dialog.findViewById(2131362084).setOnClickListener(new DialogActionListener(this, 1));
                        this.dialog.findViewById(2131362099).setOnClickListener(new DialogActionListener(this, 2));
                        this.dialog.show();
                        return;
                    } else {
                        checkActivityPresentInBack(activityRef);
                        return;
                    }
                }
            }
            // comeFrom is "" unless the "ComeFrom" extra was given, so only an explicit "Login"
            // origin reaches MainActivity here.
            if (comeFrom.equalsIgnoreCase("Login")) {
                intent = new Intent(activityRef, MainActivity.class).setFlags(268435456);
                startActivity(intent);
                finish();
                return;
            } else {
                checkActivityPresentInBack(activityRef);
                return;
            }
        } else {
            intent = new Intent(activityRef, MainActivity.class).setFlags(268435456);
            startActivity(intent);
            finishAffinity();
        }
    }

    /**
     * Only the unknown-time switch is handled. While it is checked, the submit validation in
     * onClick skips the birth-time check.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == 2131363801) {
            if (compoundButton.isChecked()) {
                birthTimeText.setText("00:00");
                birthTimeText.setEnabled(false);
                birthTimeText.setTextColor(getResources().getColor(2131099850));
            } else {
                birthTimeText.setEnabled(true);
                // An hour of 0 counts as no time picked, so 00:30 is cleared rather than restored
                // when the switch is turned off.
                if (birthHour != 0) {
                    birthTimeText.setTextColor(getResources().getColor(2131099850));
                    Dialog loader = DialogHolder.loaderDialog;
                    birthTimeText.setText(AppUtils.formatTwoDigits(birthHour) + ":" + AppUtils.formatTwoDigits(birthMinute));
                } else {
                    birthTimeText.setText("");
                }
            }

        }
    }

    /**
     * Throttled cases return instead of break when tapped within 1000 ms of the last throttled
     * action, which submitForm also records.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case 2131361996: { // Back button
                onBackPressed();
                break;
            }
            case 2131362091: { // Submit with validation
                Dialog loader = DialogHolder.loaderDialog;
                AppUtils.hideKeyboard(this);
                // Checks stop at the first failing field in this order: name, trimmed name, date,
                // time unless unknown, place, email, email format.
                if (FieldValidator.isEditTextEmpty(nameInput)) {
                    setValidationError(nameInput, 2131953639, scrollView);
                    break;
                }
                // Rejects a name whose trimmed length is zero, e.g. "   ".
                if (nameInput.getText().toString().trim().length() <= 0) {
                    setValidationError(nameInput, 2131953645, scrollView);
                    break;
                }
                if (FieldValidator.isTextViewEmpty(birthDateText)) {
                    setValidationError(birthDateText, 2131953632, scrollView);
                    break;
                }
                if (!unknownTimeSwitch.isChecked() && FieldValidator.isTextViewEmpty(birthTimeText)) {
                    setValidationError(birthTimeText, 2131953636, scrollView);
                    break;
                }
                if (FieldValidator.isTextViewEmpty(birthPlaceText)) {
                    setValidationError(birthPlaceText, 2131953635, scrollView);
                    break;
                }
                if (FieldValidator.isEditTextEmpty(emailInput)) {
                    setValidationError(emailInput, 2131953413, scrollView);
                    break;
                }
                if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
                    setValidationError(emailInput, 2131953415, scrollView);
                    break;
                }
                submitForm();
                break;
            }
            case 2131362842: {
                timePickerLayout.setVisibility(View.GONE);
                break;
            }
            // Clears error state and background on the time and email fields only.
            case 2131363162: {
                birthTimeText.setError(null);
                birthTimeText.setBackgroundResource(2131230914);
                birthTimeText.clearFocus();

                emailInput.setError(null);
                emailInput.setBackgroundResource(2131230914);
                emailInput.clearFocus();
                break;
            }
            // With no network the error overlay is shown instead. Any failure to start a viewer,
            // such as no PDF app, is shown as a toast with its message.
            case 2131363176: {
                AstroTalkReportActivity activity = this.activityRef;
                Dialog loader = DialogHolder.loaderDialog;
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (errorLayout.getVisibility() == View.VISIBLE) {
                        errorLayout.setVisibility(View.GONE); // Set to gone if currently visible
                    }

                    try {
                        // Use ACTION_VIEW to view the PDF, let the user choose the app
                        intent = new Intent(Intent.ACTION_VIEW);
                        // Set the data and type
                        intent.setDataAndType(Uri.parse("https://cdn.sample-reports.example/sample/BirthChart.pdf"), "application/pdf");
                        // Set flags
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        // Start the activity
                        this.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this.activityRef, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    errorLayout.setVisibility(View.VISIBLE); // Show warning if there's no network
                }
                break;
            }
            case 2131363420: { // Close button
                if (offerLayout.getVisibility() == View.VISIBLE) {
                    offerLayout.setVisibility(View.GONE);
                }
                onBackPressed();
                break;
            }
            case 2131363421: { // Billing button
                if (offerLayout.getVisibility() == View.VISIBLE) {
                    offerLayout.setVisibility(View.GONE);
                }
                this.billingMethod();
                break;
            }
            case 2131364172: { // Clear button
                nameInput.setText("");
                birthDateText.setText("");
                birthTimeText.setText("");
                // Reset so that unchecking the unknown-time switch does not bring back an older
                // time.
                birthHour = 0;
                unknownTimeSwitch.setChecked(false);
                birthPlaceText.setText("");
                emailInput.setText("");
                break;
            }
            case 2131363521: { // Generate button
                // Submits directly; the field checks above run only for the price-text click.
                submitForm();
                break;
            }
            case 2131362896: { // Info icon
                Intent infoIntent = new Intent(this.activityRef, BirthChartDescriptionScreen.class);
                infoIntent.putExtra("is_coming_from_main_fragment_screen", false);
                infoIntent.addFlags(131072);
                this.startActivity(infoIntent);
                break;
            }
            case 2131364295: { // Time picker
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                    final TimePickerDialog time =
                            new TimePickerDialog(activityRef, new TimeSetListener(this, 0), birthHour, birthMinute, false);
                    time.show();
                }
                break;
            }
            case 2131364234: { // City selection
                intent = new Intent(activityRef, SelectCityActivity.class);
                intent.addFlags(131072);
                // Launched through resultLauncher so the chosen place comes back to
                // ActivityCallback(this, 0).
                resultLauncher.a(intent);
                // Slide transition
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            }
            case 2131364186: { // Date picker
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }

                // Extract date parts from the input field
                String s = birthDateText.getText().toString();
                // Expects day-month-year: "15-08-1990" gives birthDay 15, birthMonth 7 (0-based
                // for DatePickerDialog) and birthYear 1990. An empty field starts the picker at 1
                // January 2000.
                if (!TextUtils.isEmpty(s)) {
                    String[] as = s.split("-");
                    if (as.length > 0) {
                        String day = as[0];
                        String month = as[1];
                        String year = as[2];
                        birthDay = Integer.parseInt(day);
                        birthMonth = Integer.parseInt(month) - 1; // Adjust for zero-indexing
                        birthYear = Integer.parseInt(year);
                    }
                } else {
                    // If the TextView is empty, fall back to January 1, 2000
                    Calendar fallbackDate = Calendar.getInstance();
                    fallbackDate.set(2000, 0, 1); // January 1, 2000
                    birthYear = fallbackDate.get(Calendar.YEAR);
                    birthMonth = fallbackDate.get(Calendar.MONTH);
                    birthDay = fallbackDate.get(Calendar.DAY_OF_MONTH);
                }

                // Set minimum date (January 1, 1900)
                Calendar minDateCal = Calendar.getInstance();
                minDateCal.set(Calendar.YEAR, 1900);
                minDateCal.set(Calendar.MONTH, 0); // January is 0-indexed
                minDateCal.set(Calendar.DAY_OF_MONTH, 1);

                DatePickerDialog datePicker = new DatePickerDialog(
                        this,
                        AlertDialog.THEME_HOLO_LIGHT,
                        new DateSetListener(this, 0),
                        birthYear,
                        birthMonth,
                        birthDay
                );

                // Set the min date on the DatePicker
                datePicker.getDatePicker().setMinDate(minDateCal.getTimeInMillis());

                // Set maximum date to the next year from the current date
                Calendar maxDateCal = Calendar.getInstance();
                // Month and day are set to their own values, so the latest selectable date is
                // today's month and day one year ahead.
                maxDateCal.set(Calendar.YEAR, maxDateCal.get(Calendar.YEAR) + 1); // Next year
                maxDateCal.set(Calendar.MONTH, maxDateCal.get(Calendar.MONTH)); // Set to current month
                maxDateCal.set(Calendar.DAY_OF_MONTH, maxDateCal.get(Calendar.DAY_OF_MONTH)); // Set to current day

                datePicker.getDatePicker().setMaxDate(maxDateCal.getTimeInMillis()); // Set maximum date

                // Ensure that the calendar view is hidden and the spinner views are shown
                datePicker.getDatePicker().setCalendarViewShown(false); // Hide the calendar view
                datePicker.getDatePicker().setSpinnersShown(true); // Show the spinner view

                // Show the date picker dialog
                datePicker.show();
                break;

            }
            case 2131363961: { // Set time
                birthTimeText.setEnabled(true);
                TimePickerDialog time =
                        new TimePickerDialog(activityRef, new TimeSetListener(this, 0), birthHour, birthMinute, false);

                time.show();
                timePickerLayout.setVisibility(View.GONE);
                break;
            }
            // Submits immediately with "00:00" but is subject to submitForm's 3000 ms throttle.
            case 2131363962: { // Clear time
                birthTimeText.setText("00:00");
                birthTimeText.setEnabled(false);
                timePickerLayout.setVisibility(View.GONE);
                submitForm();
                break;
            }
            case 2131362781: { // Close icon
                hidePaymentCardLay();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // comeFrom is read after the binding is set up, and screenFrom gets its default before
        // setDataUi so a "post_order_screen_from" extra can replace it.
        ActivityAstroTalkReportBindingImpl bindingImpl = (ActivityAstroTalkReportBindingImpl) (binding = (ActivityAstroTalkReportBinding) t1.d_2.c(this, 2131558432)); // layout resource ID
        bindingImpl.handler = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.i();

        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        screenFrom = getResources().getString(2131952008);

        reportName = getResources().getString(2131952010);
        setDataUi(getIntent());
        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires.
        resultLauncher = registerForActivityResult(
                new f.e_2(),
                new ActivityCallback(this, 0)
        );
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window is not left attached. The
     * billing client is closed only when d() returns true.
     */
    @Override
    public final void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * Both outcomes rerender the price with getIntent(), which stays the launching intent because
     * onNewIntent does not call setIntent.
     */
    @Override
    public final void onGetPriceFailed() {
        DialogHolder.dismissLoader();
        updatePriceText(getIntent());
    }

    @Override
    public final void onGetPriceSuccsss() {
        DialogHolder.dismissLoader();
        updatePriceText(getIntent());
    }

    /**
     * Reruns all of setDataUi with the new extras; fields already filled keep their text.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    /**
     * The toast shows the code with a fixed localized message, not s. Both debug buffers are
     * persisted before analytics.
     */
    @Override
    public final void onPaymentError(int i, String s) {
        Dialog loader = DialogHolder.loaderDialog;
        AppUtils.dismissProgress();
        AppUtils.logDebug("AstroTalkReportActivity", " RAZORPAY onPaymentError:" + s);
        paymentError = this.getResources().getString(2131952965);
        Toast.makeText(this, ExceptionFormatter.formatErrorMessage("Error Code : ", i, "  Error : ").append(paymentError).toString(), 0).show();
        Log.e("AstroTalkReportActivity", "RAZORPAY  onPaymentError " + s);
        Log.e("AstroTalkReportActivity", "onPaymentError: " + i + "--->" + this.paymentError);
        LogHelper.logWithTag(new StringBuilder("onPaymentError: ").append(orderId).append("--->"), orderId, "AstroTalkReportActivity");
        TarotApp.debugLog.append("\nonPaymentError of RazorPay Payment Gateway---> " + paymentError);
        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(this);
        StringBuilder debugBuffer = TarotApp.debugLogBuffer;
        sharedPrefUtil.getClass();
        SharedPrefUtil.saveDebugLog(this, debugBuffer);
        SharedPrefUtil sharedPrefUtil1 = SharedPrefUtil.getInstance(this);
        StringBuilder debugLog = TarotApp.debugLog;
        sharedPrefUtil1.getClass();
        SharedPrefUtil.saveDebugLog(this, debugLog);
        try {
            // Analytics fire only when s is JSON shaped like {"error":{"description":"Payment
            // cancelled"}}, giving reportPaymentError("Razorpay", "Payment cancelled"). Any other
            // shape is only printed.
            JSONObject jsonObject = new JSONObject(s);
            reportPaymentError("Razorpay", jsonObject.getJSONObject("error").getString("description"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned string becomes paymentId, which openThankYouPage uses as the order id when
     * paymentType is 1.
     */
    @Override
    public final void onPaymentSuccess(String s) {
        Log.e("AstroTalkReportActivity", "RAZORPAY  onPaymentSuccess ".concat(s));
        Dialog loader = DialogHolder.loaderDialog;
        AppUtils.logDebug("AstroTalkReportActivity", " RAZORPAY onPaymentSuccess");
        paymentId = s;
        AppUtils.dismissProgress();
        AstroTalkReportActivity activity = this.activityRef;
        WebView webView = com.razorpay.j_2.f;
        // Stored checkout contact and email, the device token, the API session cookie, all
        // WebStorage data and session cookies are cleared before the status dialog.
        // WebStorage.deleteAllData affects every WebView in the app.
        q_2.k(activity, "rzp_user_contact", null);
        q_2.k(activity, "rzp_user_email", null);
        SharedPreferences preferences;
        try {
            // Retried once after logging; a second failure propagates.
            preferences = activity.getSharedPreferences("rzp_preference_public", 0);
        } catch (Exception ie) {
            q_2.w(ie.getMessage(), "S0", ie.getMessage());
            preferences = activity.getSharedPreferences("rzp_preference_public", 0);
        }
        preferences.edit().putString("rzp_device_token", null).apply();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://api.razorpay.com", "razorpay_api_session=");
        WebStorage.getInstance().deleteAllData();
        cookieManager.removeSessionCookies(new N_2());
        showPendingStatusDialog(this.activityRef, orderId, gatewayKey, gatewaySecret, this);
    }

    /**
     * A birth-chart op left in Constant by submitForm's login branch is resumed once here. The
     * flag is reset after the call, so it is cleared even if submitForm returned early inside its
     * 3000 ms window, or set the flag again itself.
     */
    @Override
    public final void onResume() {
        if (Constant.pendingOpType == OperationType.BirthChart.getOpType()) {
            submitForm();
            Constant.pendingOpType = 0;
        }
        super.onResume();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }


    /**
     * j is the amount, s the order id, s1 the product name, s2 the purchase token; z is passed
     * through unchanged. Email, country code and IP are reread from preferences on every call.
     */
    public final void updateOrderReport(long j, String s, String s1, String s2, boolean z) {
        SharedPrefUtil sharedPrefUtil = this.appUtils;
        AstroTalkReportActivity astroTalkReportActivity = this.activityRef;
        sharedPrefUtil.getClass();
        this.userId = SharedPrefUtil.getSavedEmail(astroTalkReportActivity);
        SharedPrefUtil sharedPrefUtil1 = this.appUtils;
        AstroTalkReportActivity activity1 = this.activityRef;
        sharedPrefUtil1.getClass();
        countryCode = SharedPrefUtil.getCountryIso(activity1);
        SharedPrefUtil sharedPrefUtil3 = SharedPrefUtil.getInstance(this.activityRef);
        AstroTalkReportActivity activity2 = this.activityRef;
        sharedPrefUtil3.getClass();
        ipAddress = SharedPrefUtil.getIpAddress(activity2);
        WindowHelper.logOrderSku("order_sku ", s1, "AstroTalkReportActivity");
        int i = reportId;
        // Commas become dots first, so "19,99" parses as 19.99. An empty or non-numeric
        // productPrice throws NumberFormatException, so onOrderStatus-style setup must come first.
        double value = Double.parseDouble(productPrice.replace(",", "."));
        String val = paymentStatus;
        String productName = s1;
        String orderId = s;
        String userId = this.userId;
        String referCode = this.referCode;
        String trackingCampaign = this.trackingCampaign;
        String trackingSource = this.trackingSource;
        String trackingMedium = this.trackingMedium;
        String screenFrom = this.screenFrom;
        String currency = this.currency;
        RelativeLayout relativeLayout = this.paymentLayout;
        String ipAddress = this.ipAddress;
        String androidDeviceId = this.getAndroidDeviceId;
        String countryCode = this.countryCode;
        SharedPrefUtil sharedPrefUtil4 = this.appUtils;
        AstroTalkReportActivity activity3 = this.activityRef;
        updateTransactionOrderIdApiReport(i, orderId, productName, value, val, userId, referCode, trackingCampaign, trackingSource, trackingMedium, screenFrom, currency, 0, s2, this.emptyText, j, 0, 0, 0, relativeLayout, ipAddress, androidDeviceId, countryCode, sharedPrefUtil4, activity3, this, z);
    }


    public int verifiedMonth;
    public int verifiedYear;
    public int verifiedDay;

    /**
     * Shares lastClickTime with the date and time picker throttles in onClick, so a picker tap
     * within the last 3000 ms also makes this return.
     */
    public final void submitForm() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
        }

        AstroTalkReportActivity activity = activityRef;
        Dialog loader = DialogHolder.loaderDialog;
        if (AppUtils.isNetworkAvailable(activity)) {
            // When true, the typed email is checked and the flow continues in
            // getSuccessData(VerifyUserByEmailMain). Otherwise the login screen opens and onResume
            // resubmits.
            if (appUtils.needsEmailVerification()) {
                verifyEmailId(this.activityRef, emailInput.getText().toString(), this, false);
            } else {
                Constant.pendingOpType = OperationType.BirthChart.getOpType(); // Set the pending operation
                Intent loginIntent = AppUtils.getLoginIntent(activityRef);
                resultLauncher.a(loginIntent);

            }
        } else {
            // Show error layout if no network connection
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * grossValue fills both the plan-value and value slots and is 0.0 until setPaymentPlanValue
     * has picked a plan. referCode goes in the last argument.
     */
    public final void reportPaymentError(String errorCode, String errorString) {
        AnalyticsTracker tracker = AnalyticsTracker.Companion.getTracker(this);
        int reportPaid = reportId;
        double planValue = grossValue;
        String reportOffered = "Birth Chart";
        String status = currency;
        double value = grossValue;
        String code = errorCode;
        String packageName = errorString;
        String trackingSource = this.trackingSource;
        String trackingCampaign = this.trackingCampaign;
        String userId = referCode;
        tracker.trackPurchase(reportPaid, reportOffered, planValue, status, value, code, packageName, trackingSource, trackingCampaign, userId);
    }

    /**
     * Deep-link data comes from getIntent(), the launching intent, while the extras below come
     * from the intent argument. activityRef and appUtils are first assigned here, so any method
     * using them needs this to have run.
     */
    public final void setDataUi(Intent intent) {
        // Handling deep link logic
        Uri deepLink = getIntent().getData();

        // Check if deep link exists and handle it
        if (deepLink != null) {
            this.hasDeepLink = true;
            // "sid=1" selects the offer flow and "sid=2" the standard one; a non-numeric sid such
            // as "abc" throws NumberFormatException.
            if (deepLink.getQueryParameter("sid") != null && Integer.parseInt(deepLink.getQueryParameter("sid")) == 1) {
                DialogHolder.trackDeepLink(deepLink, "TLA_Birth_Chart_Offer_Deep");
                this.isOfferFlow = true;
            } else {
                DialogHolder.trackDeepLink(deepLink, "TLA_Birth_Chart_Deep");
            }
        }


        // Initialize components
        activityRef = this;
        appUtils = SharedPrefUtil.getInstance(this);


        // Initialize views
        offerCheckBox = findViewById(2131362230);
        nameInput = findViewById(2131362437);
        nameInput.addTextChangedListener(new com.hbb20.j_2(this, nameInput, 2));

        birthPlaceText = findViewById(2131364234);
        placeIcon = findViewById(2131362832);
        birthPlaceText.addTextChangedListener(new com.hbb20.j_2(this, birthPlaceText, 1));

        birthDateText = findViewById(2131364186);
        birthDateText.addTextChangedListener(new com.hbb20.j_2(this, birthDateText, 1));

        birthTimeText = findViewById(2131364295);
        birthTimeText.addTextChangedListener(new com.hbb20.j_2(this, birthTimeText, 1));

        // UI elements
        headerText = findViewById(2131363946);
        subtitleText = findViewById(2131364345);
        priceText = findViewById(2131362091);
        backLayout = findViewById(2131361996);
        infoIcon = findViewById(2131362896);

        infoIcon.setVisibility(View.VISIBLE);


        unknownTimeSwitch = findViewById(2131363801);
        scrollView = findViewById(2131363679);
        errorLayout = findViewById(2131363346);
        generateButton = findViewById(2131363521);
        paymentLayout = findViewById(2131363475);
        emailInput = findViewById(2131362430);
        emailInput.addTextChangedListener(new com.hbb20.j_2(this, emailInput, 2));
        emailErrorLayout = findViewById(2131363176);
        clearButton = findViewById(2131364172);
        calendarIcon = findViewById(2131362879);
        genderErrorLayout = findViewById(2131363162);
        timePickerLayout = findViewById(2131362023);
        RelativeLayout timePicker1 = findViewById(2131363960);
        timeClearButton = findViewById(2131363962);
        timeSetButton = findViewById(2131363961);
        helpIcon = findViewById(2131362842);
        offerLayout = findViewById(2131363416);
        billingButton = findViewById(2131363421);
        closeButton = findViewById(2131363420);
        frenchNoticeText = findViewById(2131363917);
        gatewayRecycler = findViewById(2131363637);
        paymentCardLayout = findViewById(2131363700);
        closeIcon = findViewById(2131362781);

        InterstitialAd interstitialAd = TarotApp.interstitialAd;

        // Track promo and tracking data
        trackingSource = referInfoAndTracking.getTrackingSource();
        referCode = referInfoAndTracking.getReferCode();
        trackingMedium = referInfoAndTracking.getTrackingMedium();
        trackingCampaign = referInfoAndTracking.getTrackingCampaign();

        SharedPrefUtil sharedPrefUtil = appUtils;
        AstroTalkReportActivity activity = activityRef;
        sharedPrefUtil.getClass();
        if (SharedPrefUtil.getCountryIso(activity) != null) {
            SharedPrefUtil sharedPrefUtil1 = appUtils;
            AstroTalkReportActivity activity1 = activityRef;
            sharedPrefUtil1.getClass();
            if (SharedPrefUtil.getCountryIso(activity1).equals("IN")) {
                activityRef.getString(2131951770);
            }
        }

        // Payment plans and paymentGateway handling
        PlansManager plansManager = TarotApp.plansManager;
        // planList is replaced only when a list exists for BirthChart. Otherwise it stays empty
        // and updatePriceText falls back to configured prices.
        if (plansManager != null) {
            if (plansManager.innerPlanList(String.valueOf(ReportType.BirthChart.getVal())) != null) {
                planList = TarotApp.plansManager.innerPlanList(String.valueOf(ReportType.BirthChart.getVal()));
            }
        }

        PaymentGateWay paymentGateWay = TarotApp.paymentGateWay;
        if (paymentGateWay != null) {
            gatewayList = (ArrayList) paymentGateWay.getGatewayList();
        }

        // Setup the gateway recycler view
        gatewayRecycler.setVisibility(View.VISIBLE);
        int adapterType = 2;
        ActivityCallback onMethodClick = new ActivityCallback(this, 1);
        // A null gateway list leaves the recycler visible with no adapter.
        if (gatewayList != null) {
            gatewayRecycler.setLayoutManager(new LinearLayoutManager(1));
            AdapterPaymentGateway gatewayAdapter = new AdapterPaymentGateway(this, gatewayList, adapterType, onMethodClick);
            gatewayRecycler.setAdapter(gatewayAdapter);
        }

        SharedPrefUtil sharedPrefUtil4 = SharedPrefUtil.getInstance(activityRef);
        AstroTalkReportActivity activity1b = activityRef;
        sharedPrefUtil4.getClass();
        // The IP lookup runs only when no IP has been saved yet.
        if (SharedPrefUtil.getIpAddress(activity1b) == null) {
            ipCheckTasks();
        }
        priceText.setOnClickListener(this);
        birthDateText.setOnClickListener(this);
        birthTimeText.setOnClickListener(this);
        birthPlaceText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        unknownTimeSwitch.setOnCheckedChangeListener(this);
        infoIcon.setOnClickListener(this);

        generateButton.setOnClickListener(this);
        emailErrorLayout.setOnClickListener(this);

        clearButton.setOnClickListener(this); // Clear fields
        calendarIcon.setOnClickListener(this);

        genderErrorLayout.setOnClickListener(this);

        timeClearButton.setOnClickListener(this);
        timeSetButton.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        placeIcon.setOnClickListener(this);
        billingButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // Read launch extras
        if (intent != null && intent.hasExtra("backstack")) {
            this.fromBackStack = intent.getBooleanExtra("backstack", false);
        }

        // Check DP and Numero extras
        if (intent != null && intent.hasExtra("DP_Inter")) {
            intent.getBooleanExtra("DP_Inter", false);
        }

        if (intent != null && intent.hasExtra("Numero_inter")) {
            intent.getBooleanExtra("Numero_inter", false);
        }

        // Check if it's coming from offers
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            this.isOfferFlow = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }

        // Check if offer exists
        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            this.isOfferExists = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }

        // Server offers ID
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            this.spinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }

        // Post order screen name check
        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            this.screenFrom = intent.getStringExtra("post_order_screen_from");
        }

        // Update price text
        updatePriceText(intent);

        SharedPrefUtil sharedPrefUtil2 = this.appUtils;
        AstroTalkReportActivity activity2 = this.activityRef;
        sharedPrefUtil2.getClass();
        // Email precedence is saved email, then the logged-in user's email, then the saved
        // profile's email; the last non-null value wins.
        String email = SharedPrefUtil.getSavedEmail(activity2);
        emailInput.setText(email);

        SharedPrefUtil sharedPrefUtil5 = this.appUtils;
        AstroTalkReportActivity activity3 = this.activityRef;
        sharedPrefUtil5.getClass();
        if (SharedPrefUtil.isLoggedIn(activity3)) {
            SharedPrefUtil sharedPrefUtil6 = this.appUtils;
            AstroTalkReportActivity activity4 = this.activityRef;
            sharedPrefUtil6.getClass();
            if (SharedPrefUtil.getUserEmail(activity4) != null) {
                TextView emailText = this.emailInput;
                SharedPrefUtil sharedPrefUtil67 = this.appUtils;
                AstroTalkReportActivity activity5 = this.activityRef;
                sharedPrefUtil67.getClass();
                emailText.setText(SharedPrefUtil.getUserEmail(activity5));
            }
        }

        // Profile data handling (name, birth date, etc.)
        SharedPrefUtil sharedPrefUtil7 = SharedPrefUtil.getInstance(this.activityRef);
        AstroTalkReportActivity activity7 = this.activityRef;
        sharedPrefUtil7.getClass();
        // Profile values fill only empty fields, so text already typed survives onNewIntent.
        // Latitude and longitude are always reloaded; birthGeoId only when the place is filled.
        if (SharedPrefUtil.isProfileSaved(activity7)) {

            if (nameInput.getText().toString().isEmpty()) {
                TextView nameText = this.nameInput;
                SharedPrefUtil sharedPrefUtil1 = SharedPrefUtil.getInstance(this.activityRef);
                AstroTalkReportActivity nameActivity = this.activityRef;
                sharedPrefUtil1.getClass();
                nameText.setText(SharedPrefUtil.getUserProfile(nameActivity).getName());
            }


            if (FieldValidator.isTextViewBlank(birthDateText)) {
                TextView birthDateText = this.birthDateText;
                SharedPrefUtil sharedPrefUtil1 = SharedPrefUtil.getInstance(this.activityRef);
                AstroTalkReportActivity dateActivity = this.activityRef;
                sharedPrefUtil1.getClass();
                birthDateText.setText(SharedPrefUtil.getUserProfile(dateActivity).getBirthDate());
            }

            if (FieldValidator.isTextViewBlank(this.birthTimeText)) {
                TextView birthTimeText = this.birthTimeText;
                SharedPrefUtil sharedPrefUtil1 = SharedPrefUtil.getInstance(this.activityRef);
                AstroTalkReportActivity timeActivity = this.activityRef;
                sharedPrefUtil1.getClass();
                birthTimeText.setText(SharedPrefUtil.getUserProfile(timeActivity).getBirthTime());
            }

            if (FieldValidator.isTextViewBlank(this.birthPlaceText)) {
                TextView birthPlaceText = this.birthPlaceText;
                SharedPrefUtil sharedPrefUtil1 = SharedPrefUtil.getInstance(this.activityRef);
                AstroTalkReportActivity placeActivity = this.activityRef;
                sharedPrefUtil1.getClass();
                birthPlaceText.setText(SharedPrefUtil.getUserProfile(placeActivity).getBirthPlace());
                SharedPrefUtil geoPrefUtil = SharedPrefUtil.getInstance(this.activityRef);
                AstroTalkReportActivity geoActivity = this.activityRef;
                geoPrefUtil.getClass();
                birthGeoId = SharedPrefUtil.getUserProfile(geoActivity).getBirthGeoId();
            }
            SharedPrefUtil latPrefUtil = this.appUtils;
            AstroTalkReportActivity latActivity = this.activityRef;
            latPrefUtil.getClass();
            latitude = SharedPrefUtil.getLatitude(latActivity);
            SharedPrefUtil lngPrefUtil = this.appUtils;
            AstroTalkReportActivity lngActivity = this.activityRef;
            lngPrefUtil.getClass();
            longitude = SharedPrefUtil.getLongitude(lngActivity);
            SharedPrefUtil putEmail = this.appUtils;

            AstroTalkReportActivity email1 = this.activityRef;
            putEmail.getClass();
            if (SharedPrefUtil.getUserProfile(email1).getEmail() != null) {
                TextView emailInput = this.emailInput;
                SharedPrefUtil sharedPrefUtil1 = SharedPrefUtil.getInstance(this.activityRef);
                AstroTalkReportActivity emailActivity = this.activityRef;
                sharedPrefUtil1.getClass();
                emailInput.setText(SharedPrefUtil.getUserProfile(emailActivity).getEmail());
            }
        }

        // French notice visibility
        SharedPrefUtil sharedPrefUtil8 = this.appUtils;
        AstroTalkReportActivity activity8 = this.activityRef;
        sharedPrefUtil8.getClass();
        countryCode = SharedPrefUtil.getCountryIso(activity8);
        // The notice is hidden when the language is "fr" in any case and shown for every other
        // language.
        frenchNoticeText.setVisibility(SharedPrefUtil.getInstance(activityRef).getLanguage(activityRef).equalsIgnoreCase("fr") ? View.GONE : View.VISIBLE);
        headerText.setText(getString(2131953296));
        subtitleText.setText(getString(2131952011));
    }

    /**
     * Walks every plan and keeps the last match, so list order decides the winner. Offer flow
     * takes offer plans with their own gross value; otherwise non-offer plans with gross equal to
     * plan value. Example: A(offer=false, 19.99) and B(offer=true, 9.99, gross 19.99) give
     * 9.99/19.99 from B in offer flow and 19.99/19.99 from A otherwise. With no match, the earlier
     * values (0 and 0.0 at start) remain.
     */
    public final void setPaymentPlanValue() {
        for (int i = 0; i < planList.size(); i++) {
            // Currency is taken from every plan, matching or not, so it ends as the last plan's
            // currency.
            currency = ((TransCodePlan) planList.get(i)).getCurrency();
            if (isOfferFlow) {
                if (((TransCodePlan) planList.get(i)).getOfferPlan()) {
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            } else if (!((TransCodePlan) planList.get(i)).getOfferPlan()) {
                planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                planId = ((TransCodePlan) planList.get(i)).getId();
                planCode = ((TransCodePlan) planList.get(i)).getPlanCode();

            }
        }

        // updatePriceText calls this method, so a paymentType of 1, 2 or 3 also starts that
        // payment path whenever the price is rendered from a plan list. The default 0 only selects
        // the plan.
        if (paymentType == 1) {
            getRazorPayAPiCall(this, activityRef, reportId, trackingSource, referCode, trackingCampaign, emailInput, planValue, planId, ReportType.BirthChart.getVal(), screenFrom);
        } else if (paymentType == 3) {
            // This path uses the configured currency code instead of the plan's currency.
            currency = appUtils.getConfigValue("CURRENCY_CODE");
            billingMethod();
        } else if (paymentType == 2) {
            Intent paymentIntent = new Intent(this,
                    StripePaymentGatwayActivity.class);
            paymentIntent.putExtra("planValue", planValue);
            paymentIntent.putExtra("planId", planId);
            paymentIntent.putExtra("grossValue", grossValue);
            paymentIntent.putExtra("productName", planCode);
            paymentIntent.putExtra("reportId", reportId);
            paymentIntent.putExtra("screenName", screenFrom);
            paymentIntent.putExtra("showReportName", reportName);
            paymentIntent.putExtra("cureencyCode", currency);
            paymentIntent.putExtra("name", nameInput.getText().toString());
            paymentIntent.putExtra("email", emailInput.getText().toString());
            paymentIntent.putExtra("actionType", OperationType.BirthChart.getOpType());
            paymentIntent.putExtra("transCode", ReportType.BirthChart.getVal());
            // The payment activity takes over from here, so this screen is finished.
            // hidePaymentCardLay below still runs on it.
            startActivity(paymentIntent);
            finish();

        }
        hidePaymentCardLay();
    }

    /**
     * For paymentType 1 the order id is the payment id returned at checkout; every other type uses
     * transactionId. reportType fills both "report_type" and "sku". Finishing removes this form
     * from back navigation.
     */
    public final void openThankYouPage() {
        Intent intent;

        intent = new Intent(this.activityRef, ThankYouScreen.class);

        if (this.paymentType == 1) {
            intent.putExtra("order_id", this.paymentId);
        } else {
            intent.putExtra("order_id", this.transactionId);
        }

        intent.putExtra("order_status", this.orderStatus);
        intent.putExtra("thankyou_screen_from", 2);
        intent.putExtra("order_thankyou_request", this.thankYouRequest);
        intent.putExtra("order_payment_status", this.paymentStatusText);
        intent.putExtra("order_toolbar_text", this.toolbarText);
        intent.putExtra("payment_status", this.paymentStatus);
        intent.putExtra("report_id", this.reportId);
        intent.putExtra("report_type", this.reportType);
        intent.putExtra("ip", this.ipAddress);
        intent.putExtra("sku", this.reportType);
        intent.putExtra("product_price", this.productPrice);
        intent.putExtra("product_country", this.currency);
        intent.putExtra("post_order_screen_from", this.screenFrom);
        intent.putExtra("SERVER_SPIN_OFFERS_ID", this.spinOfferId);
        intent.putExtra("IS_OFFER_EXITES_INTENT", this.isOfferExists);
        intent.putExtra("product_purches_token", this.purchaseToken);
        intent.putExtra("paymentType", this.paymentType);
        this.startActivity(intent);
        finish();
    }


    /**
     * The "backstackOffer" extra overrides isOfferFlow, and Constant.isFromOffer then forces it to
     * true. The matching analytics event is sent only when that extra is present.
     */
    public final void updatePriceText(Intent intent) {
        isAstroUnlimitedWeekly = appUtils.getConfigFlag("IS_ASTRO_UNLIMITED_WEEKLY");

        String priceBirthReport = appUtils.getConfigValue("PRICE_BIRTH_REPORT");
        String priceReportOffer = appUtils.getConfigValue("PRICE_REPORT_OFFER");

        if (intent != null && intent.hasExtra("backstackOffer")) {
            isOfferFlow = intent.getBooleanExtra("backstackOffer", false);
            if (Constant.isFromOffer) {
                isOfferFlow = true;
                DialogHolder.trackEvent(activityRef, "TLA_fb_Birth_Chart_offer");
            }
            if (!isOfferFlow) {
                DialogHolder.trackEvent(activityRef, "TLA_fb_Birth_Chart");
            }
        }

        // The unlimited-weekly flag skips all plan pricing and hides price1View.
        if (isAstroUnlimitedWeekly) {
            binding.price1View.setVisibility(View.GONE);
            priceText.setText(getString(2131953500));
        } else {
            AstroTalkReportActivity activity = activityRef;
            Dialog loader = DialogHolder.loaderDialog;
            if (AppUtils.isNetworkAvailable(activity)) {
                Log.d("paymentPlanList  ", planList.toString());
                // Without plans the configured prices are used; the format string receives the
                // birth-report price, the offer price and the currency, in that order.
                if (planList == null || planList.size() == 0) {
                    currency = appUtils.getConfigValue("CURRENCY_CODE");
                    if (isOfferFlow) {
                        offerCheckBox.setVisibility(View.VISIBLE);
                        priceText.setText(Html.fromHtml(String.format(getString(2131953496), priceBirthReport, priceReportOffer, currency)));
                    } else {
                        priceText.setText(getString(2131953495) + " " + currency + " " + priceBirthReport);
                    }
                } else {
                    setPaymentPlanValue();
                    if (isOfferFlow) {
                        offerCheckBox.setVisibility(View.VISIBLE);
                        priceText.setText(Html.fromHtml(String.format(getString(2131953496), String.valueOf(planValue), String.valueOf(grossValue), currency)));
                    } else {
                        priceText.setText(getString(2131953495) + " " + currency + " " + planValue);
                    }
                }
            } else {
                // Offline, the offer checkbox is hidden and the price falls back to "$" and
                // "19.99" whatever the plans say.
                offerCheckBox.setVisibility(View.GONE);
                TextView priceText = this.priceText;
                FieldValidator.setFormattedText(new StringBuilder().append(getString(2131953495)).append(" ").append(currencySymbol).append(" "), defaultPrice, priceText);
            }
        }
    }

    /**
     * Free reports send price "0" and thankyou_screen_from 0, where the paid path sends 2.
     */
    public final void openFreeReportThankYou(String orderId, boolean isAccountCreate) {
        DialogHolder.trackEvent(this.activityRef, "birth_chart_free_report_ty");

        this.startActivity((new Intent(this.activityRef, ThankYouScreen.class)).putExtra("order_id", orderId).putExtra("sku", "Free_Birth_Chart_Report").putExtra("order_thankyou_request", this.getString(2131953711)).putExtra("order_payment_status", this.getString(2131953505)).putExtra("order_toolbar_text", this.getString(2131953720)).putExtra("order_status", this.getString(2131951964)).putExtra("product_price", "0").putExtra("isAccountCreate", isAccountCreate).putExtra("thankyou_screen_from", 0));
        this.finish();
        this.nextScreenCallSlide();
    }

    /**
     * Entry point after email verification. A false Rv stops here with a snackbar on
     * genderErrorLayout.
     */
    @Override
    public final void getSuccessData(VerifyUserByEmailMain verifyUserByEmailMain) {
        boolean successApi = verifyUserByEmailMain.getVerifyUserByEmailResult().getRv();
        Log.e("AstroTalkReportActivity", "onSuccessApi: " + successApi);

        if (successApi) {
            String dateStr2 = this.birthDateText.getText().toString();
            // Expects day-month-year. Here the month stays 1-based: "15-08-1990" gives verifiedDay
            // 15, verifiedMonth 8, verifiedYear 1990, unlike the 0-based birthMonth used by the
            // date picker.
            String[] split2 = dateStr2.split("-");
            Integer zero = 0;
            if (split2.length > 0) {
                String strMonth = split2[1];
                String strYear = split2[2];
                String strDay = split2[0];
                this.verifiedMonth = Integer.parseInt(strMonth);
                this.verifiedYear = Integer.parseInt(strYear);
                this.verifiedDay = Integer.parseInt(strDay);
            }

            // "07:45" gives birthHour 7, birthMinute 45. The unknown-time switch leaves "00:00",
            // giving 0 and 0. An empty field keeps the previous hour and minute.
            if (!FieldValidator.isTextViewEmpty(this.birthTimeText)) {
                String timeStr = this.birthTimeText.getText().toString();
                String[] split = timeStr.split(":");
                if (split.length > 0) {
                    String strHour = split[0];
                    String strMinute = split[1];
                    this.birthHour = Integer.parseInt(strHour);
                    this.birthMinute = Integer.parseInt(strMinute);
                }
            }


            AstroTalkReportActivity activity2 = this.activityRef;
            Dialog loader = DialogHolder.loaderDialog;
            if (AppUtils.isNetworkAvailable(activity2)) {
                if (this.errorLayout.getVisibility() == View.VISIBLE) {
                    this.errorLayout.setVisibility(View.GONE); // Set to gone if currently visible
                }
                SharedPrefUtil sharedPrefUtil1 = this.appUtils;
                AstroTalkReportActivity activity = this.activityRef;

                sharedPrefUtil1.getClass();
                // The local profile is saved and sent only the first time; later submissions reuse
                // what is stored. The birth place text fills both countryId and birthPlace.
                if (!SharedPrefUtil.isProfileSaved(activity)) {
                    GetUserRVModel profileModel = new GetUserRVModel();
                    profileModel.setName(this.nameInput.getText().toString().trim()); // Get name from input field
                    profileModel.setBirthDate(this.birthDateText.getText().toString().trim());
                    profileModel.setBirthTime(this.birthTimeText.getText().toString().trim());
                    profileModel.setCountryId(this.birthPlaceText.getText().toString().trim());
                    profileModel.setBirthPlace(this.birthPlaceText.getText().toString().trim());
                    profileModel.setEmail(this.emailInput.getText().toString().trim());

                    profileModel.setDay(this.verifiedDay);
                    profileModel.setMonth(this.verifiedMonth);
                    profileModel.setYear(this.verifiedYear);
                    profileModel.setHour(this.birthHour);
                    profileModel.setMinute(this.birthMinute);
                    profileModel.setSecond(DEFAULT_VALUE);

                    profileModel.setBirthGeoId(this.birthGeoId);

                    SharedPrefUtil sharedPrefUtil2 = this.appUtils;
                    AstroTalkReportActivity profileActivity = this.activityRef;
                    sharedPrefUtil2.getClass();
                    SharedPrefUtil.saveUserProfile(profileActivity, profileModel);
                    if (AppUtils.isNetworkAvailable(activityRef)) {
                        createUserProfileIntakeData(activityRef, this, profileModel);
                    } else {
                        AppUtils.showSnackBar(findViewById(android.R.id.content), getString(2131952841));
                    }
                }

                // Proceed to generate the report
                String username = ExceptionFormatter.getTextValue(this.nameInput);
                String userEmail = ExceptionFormatter.getTextValue(this.emailInput);
                // The entered email becomes userId for the request. updateOrderReport later
                // replaces it with the saved email.
                this.userId = userEmail;
                // With the unlimited-weekly flag no payment is taken: the request carries a zero
                // amount, status "processed" and the "Free_Birth_Chart_Report" sku.
                // ActivityCallback 4 handles success; 5 is passed for both failure slots.
                if (isAstroUnlimitedWeekly) {
                    ApiService service = ApiClient.getApiService(activityRef);
                    String userIdValue = this.userId;
                    Integer dayValue = this.verifiedDay;
                    Integer geoId = birthGeoId;
                    Integer hour = birthHour;
                    Boolean no = Boolean.FALSE;
                    Double lat = latitude;
                    Double lng = longitude;
                    Integer minute = birthMinute;
                    Integer month = this.verifiedMonth;
                    String name = ExceptionFormatter.getTextValue(this.nameInput);
                    Integer year = this.verifiedYear;

                    Request request = new Request(dayValue, userIdValue, geoId, hour, no, lat, lng, no, minute, month, name, zero, no, no, year);

                    String email = this.userId;

                    SharedPrefUtil sharedPrefUtil3 = SharedPrefUtil.getInstance(this.activityRef);
                    AstroTalkReportActivity activity3 = this.activityRef;
                    sharedPrefUtil3.getClass();
                    this.ipAddress = SharedPrefUtil.getIpAddress(activity3);
                    String countryCode = this.countryCode;
                    Integer reportTypeId = 10;
                    Double paymentAmount = 0.0;
                    Long trackedId = 0L;
                    Transaction transaction = new Transaction("13.24", zero, zero, countryCode, "", email, zero, reportTypeId, paymentAmount, zero, this.ipAddress, "Free_Birth_Chart_Report", zero, "", referCode, "", screenFrom, trackedId, "processed", getAndroidDeviceId, referCode, trackingMedium, trackingSource);

                    FreeBirthChart chartRoot = new FreeBirthChart(request, transaction, false, "YOUR_APP_ID", "YOUR_APP_SECRET");
                    Call call = service.getBirthChartReport(chartRoot);

                    ApiCallHelper apiHelper = ApiCallHelper.getInstance();
                    AstroTalkReportActivity callerActivity = this.activityRef;
                    getString(2131953658);
                    ActivityCallback onSuccess = new ActivityCallback(this, 4);
                    ActivityCallback onFailure = new ActivityCallback(this, 5);

                    apiHelper.getClass();
                    call.enqueue(new ApiCallback(apiHelper, call, onFailure, onSuccess, onFailure, callerActivity, 1));
                } else {

                    // Standard path. ReportCallbackTask receives the email and name used for the
                    // request; ActivityCallback 2 handles both failure slots.
                    ApiService service = ApiClient.getApiService(activityRef);

                    AstroTalkRequest request = new AstroTalkRequest(userEmail, birthHour, false, latitude, longitude, username, verifiedMonth, verifiedYear, birthMinute, 0, birthGeoId, false, false, false, verifiedDay);

                    Call call = service.getAstroTalkReport(request);
                    ApiCallHelper apiHelper = ApiCallHelper.getInstance();
                    AstroTalkReportActivity callerActivity = this.activityRef;
                    getString(2131953658);
                    ReportCallbackTask onSuccess = new ReportCallbackTask(9, this, userEmail, username);
                    ActivityCallback onFailure = new ActivityCallback(this, 2);
                    apiHelper.getClass();
                    call.enqueue(new ApiCallback(apiHelper, call, onFailure, onSuccess, onFailure, callerActivity, 1));
                }
            } else {
                this.errorLayout.setVisibility(View.VISIBLE); // Show warning if there's no network
            }
        } else {
            snackBar(this.genderErrorLayout, this.getString(2131953251));
        }
    }
}
