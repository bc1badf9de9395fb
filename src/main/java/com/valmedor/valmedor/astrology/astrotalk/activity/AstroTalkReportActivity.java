/*
 * Collects a user's name, birth date, time, place and email, requests a birth-chart report and
 * takes payment for it. Taps arrive in onClick, and requestReport throttles and checks network and
 * login. verifyEmailApi then hands control to onEmailVerified, which turns the form into a request
 * for the view model. Weekly-unlimited users get a free order and go straight to the thank-you
 * screen. Other users get a report id in onReportCreated, and setPaymentPlanValue then picks
 * Razorpay, a card-payment activity or in-app billing by paymentType. Payment callbacks fill
 * shared order fields that updateOrderReport and openThankYouPage read.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;


import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.valmedor.AppController;
import com.valmedor.api.ReqResponse;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.model.response.User;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel;
import com.valmedor.valmedor.astrology.astrotalk.model.CreateBirthChartTransactionFreeResult;
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart;
import com.valmedor.valmedor.astrology.astrotalk.model.Request;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.callbacks.OnPaymentItemListener;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.valmedor.callbacks.GetInAppProductPrice;
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback;
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse;
import com.valmedor.valmedor.callbacks.UpdateTransectionReport;
import com.valmedor.valmedor.enums.AstrologyReportPDF;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.valmedor.enums.TransCode;
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult;
import com.valmedor.valmedor.models.AstroTalkRequest;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.SelectCityActivity;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.util.AppPref;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Calendar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.databinding.ActivityAstroTalkReportBinding;
import com.valmedor.databinding.ActivityAstroTalkReportBindingImpl;

import org.json.JSONObject;


/**
 * Acts as its own click, switch, Razorpay and price listener, and as the callback target for
 * transaction updates, gateway status and email verification. Most of the flow therefore returns
 * to the methods below rather than to separate objects.
 */
public class AstroTalkReportActivity extends ParentAdActivity implements View.OnClickListener, UpdateTransectionReport, GetInAppProductPrice, CompoundButton.OnCheckedChangeListener, PaymentResultListener, RazorPayGatewayResponse, IEmailVerifyCallback {

    public EditText nameInput;

    public TextView dobTextView;
    public TextView tobTextView;
    public ImageView calendarIcon;
    public LinearLayout genderErrorLayout;
    public RelativeLayout timePickerLayout;

    public EditText emailInput;
    public LinearLayout emailErrorLayout;

    public TextView priceLabel;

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
    /**
     * Assigned to this activity in setDataUi and null before it, so every method that reads it
     * depends on onCreate having called setDataUi.
     */
    public AstroTalkReportActivity context;
    public RelativeLayout paymentLayout;
    public TextView pobTextView;
    public ImageView placeIcon;
    public RelativeLayout offerLayout;
    public RelativeLayout paymentCardLayout;
    public TextView frenchNoticeText;

    /**
     * Preference helper assigned in setDataUi; many reads below call static SharedPrefUtil methods
     * and use this reference only for the instance methods.
     */
    public SharedPrefUtil appUtils;
    /**
     * Replaced by a new client on every billingMethod call; onDestroy ends the connection only of
     * the client held here at that moment.
     */
    public BillingClient billingClient5;
    /**
     * Registered in onCreate with CityPickerResultCallback and used both for the city picker and
     * for the login screen, so that one callback receives both results.
     */
    public ActivityResultLauncher<android.content.Intent> resultLauncher;
    public GetReportViewModel reportViewModel;

    /**
     * Raw list of TransCodePlan entries for the birth-chart trans code. While it is empty,
     * updatePriceText shows stored prices and onReportCreated falls back to in-app billing.
     */
    public ArrayList planList = new ArrayList();
    public String ipAddress;
    public String priceText = "";
    public String referCode = "";
    public String trackingSource = "";
    public String trackingMedium = "";
    public String trackingCampaign = "";
    public String currencyCode;
    public String planCode;
    public String screenFrom = "";
    public String reportName = "";
    /**
     * Gateway chosen by tapping a GatewayItem. setPaymentPlanValue treats 1 as Razorpay, 2 as
     * StripePaymentGatwayActivity and 3 as in-app billing, and starts nothing for any other value;
     * openThankYouPage uses 1 to choose which id becomes order_id.
     */
    public int paymentType;
    public boolean fromBackStack;
    /**
     * Set when the launching intent carries data; together with fromBackStack it makes
     * onBackPressed restart MainActivity and finish the whole affinity.
     */
    public boolean hasDeepLink;
    /**
     * Offer pricing switch, set by deep link sid=1, the IS_COMING_FROM_OFFERS extra or the
     * backstackOffer extra; it selects offer plans in setPaymentPlanValue and the offer price
     * format.
     */
    public boolean isOfferFlow;
    public boolean isOfferExists;
    /**
     * Read from preferences on each updatePriceText call; when true the label shows the free price
     * and onEmailVerified sends the free transaction instead of the paid one.
     */
    public boolean isAstroUnlimitedWeekly;
    public boolean isPaymentProcessed;
    public CheckBox offerCheckBox;
    public int spinOfferId;
    /**
     * Set to an empty string by the constructor and passed as one of the string arguments of
     * updateTransactionOrderIdApiReport.
     */
    public final String emptyText;
    public String paymentError;
    /**
     * Server order id from onPayIntentCreated. It is sent as order_id in the checkout options,
     * handed to showPendingStatusDialog and copied to transactionId in onPaymentError2.
     */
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
    /**
     * Starts empty; passed to updateOrderReport and to the thank-you screen as
     * product_purches_token.
     */
    public String purchaseToken;
    public long amount;
    public String userId;
    /**
     * Server id of the created report, stored in onReportCreated and sent to every payment route,
     * analytics event and thank-you screen.
     */
    public int reportId;
    public int planId = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int ZERO_VALUE = 0;
    /**
     * Birth date parts in the form the date picker takes them: birthMonth is zero-based here,
     * while verifiedMonth keeps the month as typed, so a month part of 03 is 2 here and 3 there.
     */
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    public int birthMinute;
    /**
     * Parsed from tobTextView in onEmailVerified and used to seed both time pickers; the clear
     * button resets birthHour only, leaving birthMinute.
     */
    public int birthHour;
    /**
     * Coordinates and city id go into every report request and into the saved last details;
     * setDataUi also fills birthCityId from the account's stored place.
     */
    public double latitude;
    public double longitude;
    public int birthCityId;
    public Checkout razorpayCheckout;
    /**
     * Filled from the last matching plan in setPaymentPlanValue; outside the offer flow grossValue
     * is set to the plan value as well.
     */
    public double planValue = 0.0;
    public double grossValue = 0.0;
    /**
     * GatewayItem list shown in gatewayRecycler; the tap handler reads by position from this same
     * list object that the adapter got, so positions line up.
     */
    public ArrayList gatewayList;
    public RecyclerView gatewayRecycler;
    /**
     * Purchases from the billing flow: a successful one is consumed (consumePurchase), a cancelled
     * or failed one shows the retry overlay.
     */
    public final PurchasesUpdatedListener purchaseListener = (billingResult, purchases) -> {
        // Only an OK result with a non-null list goes on, and each purchase in the list is
        // consumed on its own.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                consumePurchase(purchase);
            }
        } else {
            // Any other result, a user cancel included, hides the progress and shows offerLayout,
            // whose billing button calls billingMethod again and whose close button runs the back
            // logic.
            TarotUtils.hideProgressDialog();
            offerLayout.setVisibility(View.VISIBLE);
        }
    };
    public final String currencySymbol;
    public final String defaultPrice;
    /**
     * Shared throttle clock in elapsedRealtime milliseconds. Picker taps need 1000 ms since it and
     * requestReport needs 3000 ms, and each passing check resets it, so opening a picker also
     * blocks a submit for three seconds.
     */
    public long lastClickTime; // 1-second delay

    /**
     * defaultPrice and currencySymbol are used only for the offline price text. The verified date
     * stays 0 until onEmailVerified parses the birth date.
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
        // Starts as an empty list so setDataUi builds the adapter even when
        // AppController.paymentGateway is null.
        this.gatewayList = new ArrayList();
    }

    /**
     * Builds a fresh client with pending purchases enabled and the purchaseListener above, then
     * connects; AstroTalkReportActivity$3 receives the connection outcome. Called by the billing
     * button, by setPaymentPlanValue for type 3 and by onReportCreated when no plans exist.
     */
    public final void billingMethod() {
        PurchasesUpdatedListener purchaseListener = this.purchaseListener;
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        this.billingClient5 = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchaseListener).build();
        this.billingClient5.startConnection(new AstroTalkReportActivity$3(this));
    }

    @Override
    public final void onPaymentSuccess2() {
        TarotUtils.hideProgressDialog();
    }

    /**
     * Consuming by token lets the same in-app product be bought again; AstroTalkReportActivity$4
     * receives the outcome together with the purchase.
     */
    public final void consumePurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            this.billingClient5.consumeAsync(consumeParams, new AstroTalkReportActivity$4(this, purchase));
        }
    }

    @Override
    public final void onPayIntentCreated(CreatePayIntentForReportResult rv) {
        this.orderId = rv.getUser().getOrderid();
        rv.getUser().getOrderpostbackurl();
        this.gatewayKey = rv.getUser().getGatewaykeys().getKey();
        this.gatewaySecret = rv.getUser().getGatewaykeys().getSecret();
        // If the server amount has a fraction, intValue drops it, so 999.9 would be sent as 999;
        // no unit conversion happens here.
        long amountValue = rv.getUser().getAmount().intValue();
        String key = rv.getUser().getGatewaykeys().getKey();
        String currencyCode = rv.getUser().getCurrency();
        TarotUtils.validateInputs("AstroTalkReportActivity", "razorPaySetData");
        // A new Checkout is created and kept in the field for each pay intent.
        Checkout razorpayCheckout = new Checkout();
        this.razorpayCheckout = razorpayCheckout;
        razorpayCheckout.setKeyID(key);
        razorpayCheckout.setImage(R.drawable.ic_checkout_logo);
        JSONObject object = new JSONObject();
        try {
            object.put("name", this.getString(R.string.checkout_merchant_name));
            object.put("description", this.screenFrom);
            object.put("theme.color", "#110228");
            object.put("currency", currencyCode);
            object.put("amount", amountValue);
            SharedPrefUtil sharedPrefUtil = this.appUtils;
            AstroTalkReportActivity activity = this.context;
            sharedPrefUtil.getClass();
            // Contact is prefilled only when a stored phone number is non-null and non-empty; it
            // is the stored dial code and the number joined with no separator.
            if (this.appUtils.getPhoneNumber(activity) != null) {
                SharedPrefUtil sharedPrefUtil1 = this.appUtils;
                AstroTalkReportActivity activity1 = this.context;
                sharedPrefUtil1.getClass();
                if (!this.appUtils.getPhoneNumber(activity1).equalsIgnoreCase("")) {
                    SharedPrefUtil sharedPrefUtil3 = this.appUtils;
                    AstroTalkReportActivity activity2 = this.context;
                    sharedPrefUtil3.getClass();
                    String dialCode = this.appUtils.getPhoneCountryCode(activity2);
                    SharedPrefUtil sharedPrefUtil4 = this.appUtils;
                    AstroTalkReportActivity activity3 = this.context;
                    sharedPrefUtil4.getClass();
                    object.put("prefill.contact", dialCode + this.appUtils.getPhoneNumber(activity3));
                }
            }

            SharedPrefUtil sharedPrefUtil1 = this.appUtils;
            AstroTalkReportActivity activity1 = this.context;
            sharedPrefUtil1.getClass();
            // Email prefill follows the same non-null, non-empty rule and uses the saved user
            // email, not the text in the form's email field.
            if (SharedPrefUtil.getUserEmail(activity1) != null) {
                SharedPrefUtil sharedPrefUtil3 = this.appUtils;
                AstroTalkReportActivity activity2 = this.context;
                sharedPrefUtil3.getClass();
                if (!SharedPrefUtil.getUserEmail(activity2).equalsIgnoreCase("")) {
                    SharedPrefUtil sharedPrefUtil4 = this.appUtils;
                    AstroTalkReportActivity activity3 = this.context;
                    sharedPrefUtil4.getClass();
                    object.put("prefill.email", SharedPrefUtil.getUserEmail(activity3));
                }
            }

            // The server order id binds this checkout to the order created for the report.
            object.put("order_id", this.orderId);
            this.razorpayCheckout.open(this, object);
        } catch (Exception e) {
            TarotUtils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public final void onTransactionUpdated() {
        this.openThankYouPage();
    }

    /**
     * Only status 200 moves on. Any other value leaves every field untouched and shows nothing.
     * The fields set here feed openThankYouPage and must be set before updateOrderReport, which
     * parses priceText.
     */
    @Override
    public final void onPaymentError2(int status) {
        // Example: a plan value of 9.99 makes priceText "9.99", which updateOrderReport then
        // parses back to 9.99.
        if (status == 200) {
            paymentStatus = "processed";
            priceText = String.valueOf(planValue);
            transactionId = orderId;
            this.reportType = TransCode.BirthChart.name();
            thankYouRequest = getString(R.string.thank_you_request);
            paymentStatusText = getString(R.string.report_payment_status);
            orderStatus = getString(R.string.report_order_status);
            toolbarText = getString(R.string.report_toolbar_title);
            // Passes true as the last flag; amount and purchaseToken are sent as the fields hold
            // them, 0 and empty unless assigned.
            updateOrderReport(amount, transactionId, reportType, purchaseToken, true);
        }
    }

    /**
     * Closes the payment card sheet only when it is open and restores the dimmed main layout to
     * full opacity, so callers need not check visibility first.
     */
    public final void hidePaymentCardLay() {
        if (binding.selectPayment.selectPaymentLay.getVisibility() == View.VISIBLE) {
            // The slide-down animation is attached to the card layout before its parent sheet is
            // hidden.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.card_slide_down);
            paymentCardLayout.setAnimation(animation);
            binding.selectPayment.selectPaymentLay.setVisibility(View.GONE);
            binding.mainLayout.setAlpha(1.0f);
        }
    }

    @Override
    public final void onTransactionFailed() {
        this.openThankYouPage();
    }

    @Override
    public final void onBackPressed() {
        // A visible no-network layout consumes the press: it is hidden and the screen stays.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            return;
        }
        Intent intent;

        // A launch from a deep link or with backstack=true restarts MainActivity and finishes
        // every activity of this affinity below, so back never returns into the earlier stack.
        if (!fromBackStack && !hasDeepLink) {
            // Only a logged-out user in the offer flow gets the confirmation dialog, and only when
            // other activities sit below this one; as task root it goes home directly.
            if (isOfferFlow) {
                SharedPrefUtil sharedPrefUtil5 = this.appUtils;
                AstroTalkReportActivity activity3 = this.context;
                sharedPrefUtil5.getClass();
                if (!AppPref.getBooleanPref(activity3, "is_logged_in")) {
                    if (!isTaskRoot()) {
                        this.dialog = new Dialog(context);
                        this.dialog.requestWindowFeature(1);
                        if (dialog.getWindow() != null) {
                            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        this.dialog.setContentView(R.layout.dialog_astro_report_actions);
                        // Back and outside taps cannot close it; only its three
                        // three action views do. onDestroy dismisses it if it is still
                        // showing.
                        this.dialog.setCancelable(false);
                        this.dialog.setCanceledOnTouchOutside(false);
                        this.dialog.getWindow().setLayout(-1, -1); // Match parent dimensions
                        this.dialog.getWindow().setGravity(17);   // Center the dialog
                        // Actions 0 and 2 only close the dialog; action 1 leaves the screen.
                        this.dialog.findViewById(R.id.report_dialog_action_0).setOnClickListener(v -> this.dialog.dismiss());
                        // Leaving follows the same rule as a normal back press: ComeFrom "Login"
                        // restarts MainActivity, anything else exits home.
                        this.dialog.findViewById(R.id.report_dialog_action_1).setOnClickListener(v -> {
                            this.dialog.dismiss();
                            if (comeFrom.equalsIgnoreCase("Login")) {
                                startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                finish();
                            } else {
                                exitToHome(context);
                            }
                        });
                        this.dialog.findViewById(R.id.report_dialog_action_2).setOnClickListener(v -> this.dialog.dismiss());
                        this.dialog.show();
                        return;
                    } else {
                        exitToHome(context);
                        return;
                    }
                }
            }
            // The ComeFrom extra compared case-insensitively with "Login" restarts MainActivity
            // and finishes; any other value, including the empty default, calls exitToHome.
            if (comeFrom.equalsIgnoreCase("Login")) {
                intent = new Intent(context, MainActivity.class).setFlags(268435456);
                startActivity(intent);
                finish();
                return;
            } else {
                exitToHome(context);
                return;
            }
        } else {
            intent = new Intent(context, MainActivity.class).setFlags(268435456);
            startActivity(intent);
            finishAffinity();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the unknown-time switch is handled; any other button is ignored.
        if (compoundButton.getId() == R.id.unknown_time_switch) {
            // Checking fills midnight and disables the field so its time picker cannot open;
            // onEmailVerified then parses hour 0 and minute 0.
            if (compoundButton.isChecked()) {
                tobTextView.setText("00:00");
                tobTextView.setEnabled(false);
                tobTextView.setTextColor(getResources().getColor(R.color.birth_time_text_color));
            } else {
                tobTextView.setEnabled(true);
                // Unchecking restores the last picked time only when birthHour is non-zero, so a
                // time in hour 0 such as 00:45 is cleared as if none was set.
                if (birthHour != 0) {
                    tobTextView.setTextColor(getResources().getColor(R.color.birth_time_text_color));
                    tobTextView.setText(TarotUtils.formatTwoDigits(birthHour) + ":" + TarotUtils.formatTwoDigits(birthMinute));
                } else {
                    tobTextView.setText("");
                }
            }

        }
    }

    /**
     * Throttled cases return instead of break when tapped within 1000 ms of the last throttled
     * action, which requestReport also records.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_layout: { // Back button
                onBackPressed();
                break;
            }
            case R.id.price_text: { // Submit with validation
                TarotUtils.Companion.hideKeyboard(this);
                // Fields are checked top to bottom and the first failure shows its error through
                // setValidationError and stops; only a fully valid form reaches requestReport.
                if (TextUtils.isEmpty(nameInput.getText())) {
                    setValidationError(nameInput, R.string.error_name_empty, scrollView);
                    break;
                }
                // Catches names made only of spaces, which pass TextUtils.isEmpty but trim to
                // length 0.
                if (nameInput.getText().toString().trim().length() <= 0) {
                    setValidationError(nameInput, R.string.error_name_invalid, scrollView);
                    break;
                }
                if (TextUtils.isEmpty(dobTextView.getText())) {
                    setValidationError(dobTextView, R.string.error_birth_date, scrollView);
                    break;
                }
                // Time is required only while the unknown-time switch is off.
                if (!unknownTimeSwitch.isChecked() && TextUtils.isEmpty(tobTextView.getText())) {
                    setValidationError(tobTextView, R.string.error_birth_time, scrollView);
                    break;
                }
                if (TextUtils.isEmpty(pobTextView.getText())) {
                    setValidationError(pobTextView, R.string.error_birth_place, scrollView);
                    break;
                }
                if (TextUtils.isEmpty(emailInput.getText())) {
                    setValidationError(emailInput, R.string.error_email_empty, scrollView);
                    break;
                }
                if (!TarotUtils.Companion.isValidEmail(emailInput.getText().toString())) {
                    setValidationError(emailInput, R.string.error_email_invalid, scrollView);
                    break;
                }
                requestReport();
                break;
            }
            // Hides the time prompt overlay without changing any field.
            case R.id.help_icon: {
                timePickerLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.gender_error_layout: {
                // Clears the error marks, focus and backgrounds of the time and email fields;
                // name, date and place keep theirs.
                tobTextView.setError(null);
                tobTextView.setBackgroundResource(R.drawable.bg_edittext_normal);
                tobTextView.clearFocus();

                emailInput.setError(null);
                emailInput.setBackgroundResource(R.drawable.bg_edittext_normal);
                emailInput.clearFocus();
                break;
            }
            case R.id.email_error_layout: {
                AstroTalkReportActivity activity = this.context;
                // When online, opens the sample birth-chart PDF from
                // AstrologyReportPDF.birthChartUrl in an outside viewer; offline shows errorLayout
                // instead.
                if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                    if (errorLayout.getVisibility() == View.VISIBLE) {
                        errorLayout.setVisibility(View.GONE); // Set to gone if currently visible
                    }

                    try {
                        // Use ACTION_VIEW to view the PDF, let the user choose the app
                        intent = new Intent(Intent.ACTION_VIEW);
                        // Set the data and type
                        intent.setDataAndType(Uri.parse(AstrologyReportPDF.birthChartUrl), "application/pdf");
                        // Set flags
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        // Start the activity
                        this.startActivity(intent);
                    } catch (Exception e) {
                        // Any launch failure, such as no app able to show PDFs, is reported as a
                        // toast with the exception message.
                        Toast.makeText(this.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    errorLayout.setVisibility(View.VISIBLE); // Show warning if there's no network
                }
                break;
            }
            case R.id.close_button: { // Close button
                // Hides the offer overlay, then runs the normal back logic.
                if (offerLayout.getVisibility() == View.VISIBLE) {
                    offerLayout.setVisibility(View.GONE);
                }
                onBackPressed();
                break;
            }
            case R.id.billing_button: { // Billing button
                // Retry path of the overlay shown by purchaseListener: starts a new billing
                // connection.
                if (offerLayout.getVisibility() == View.VISIBLE) {
                    offerLayout.setVisibility(View.GONE);
                }
                this.billingMethod();
                break;
            }
            case R.id.clear_button: { // Clear button
                nameInput.setText("");
                dobTextView.setText("");
                tobTextView.setText("");
                // birthHour is zeroed before the switch is unchecked because, when the switch was
                // on, onCheckedChanged runs on that change and with hour 0 clears the time instead
                // of restoring it. Minute, date parts and coordinates keep their values.
                birthHour = 0;
                unknownTimeSwitch.setChecked(false);
                pobTextView.setText("");
                emailInput.setText("");
                break;
            }
            case R.id.generate_button: { // Generate button
                // Skips the field checks that the price button runs and submits directly through
                // requestReport.
                requestReport();
                break;
            }
            case R.id.info_icon: { // Info icon
                // Opens the description screen, marking that it was not opened from the main
                // fragment.
                Intent infoIntent = new Intent(this.context, BirthChartDescriptionScreen.class);
                infoIntent.putExtra("is_coming_from_main_fragment_screen", false);
                infoIntent.addFlags(131072);
                this.startActivity(infoIntent);
                break;
            }
            case R.id.birth_time_text: { // Time picker
                // Uses the same lastClickTime as requestReport, so a time picker tapped within a
                // second of a submit is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Opens at the last parsed or picked hour and minute with 24-hour mode off;
                    // TimeSetListener receives the choice.
                    final TimePickerDialog time =
                            new TimePickerDialog(context, new TimeSetListener(this, 0), birthHour, birthMinute, false);
                    time.show();
                }
                break;
            }
            case R.id.birth_place_text: { // City selection
                intent = new Intent(context, SelectCityActivity.class);
                intent.putExtra("Title", getString(R.string.pob));
                intent.addFlags(131072);
                // Launched through resultLauncher so the chosen place comes back to
                // CityPickerResultCallback(this, 0).
                resultLauncher.launch(intent);
                // Slide transition
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            }
            case R.id.birth_date_text: { // Date picker
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }

                // Extract date parts from the input field
                String s = dobTextView.getText().toString();
                // An existing "dd-MM-yyyy" value seeds the picker: parts 0, 1 and 2 are day, month
                // and year, and the month is lowered by one, so a month part of 08 becomes 7.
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
                // The upper bound is today's date one year ahead, so dates up to a year in the
                // future can be picked.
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
            case R.id.time_set_button: { // Set time
                // Unlike the birth_time_text tap, this has no throttle and re-enables the field
                // first, undoing the disable set by the time clear button or the switch.
                tobTextView.setEnabled(true);
                TimePickerDialog time =
                        new TimePickerDialog(context, new TimeSetListener(this, 0), birthHour, birthMinute, false);

                time.show();
                timePickerLayout.setVisibility(View.GONE);
                break;
            }
            // Submits immediately with "00:00" but is subject to requestReport's 3000 ms throttle.
            case R.id.time_clear_button: { // Clear time
                tobTextView.setText("00:00");
                // The disabled field cannot open its picker until the time set button or the
                // switch enables it again.
                tobTextView.setEnabled(false);
                timePickerLayout.setVisibility(View.GONE);
                requestReport();
                break;
            }
            case R.id.close_icon: { // Close icon
                hidePaymentCardLay();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is kept in the field; setDataUi still looks up the views by id.
        ActivityAstroTalkReportBindingImpl bindingImpl = (ActivityAstroTalkReportBindingImpl) (binding = DataBindingUtil.setContentView(this, R.layout.activity_astro_talk_report));
        // Sets the binding's activity variable directly, marks it dirty and runs pending bindings
        // at once, so layout expressions using the activity are applied before setDataUi reads the
        // views.
        bindingImpl.activity = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.executePendingBindings();
        // Activity-scoped view model used by both the free and the paid report requests in
        // onEmailVerified.
        reportViewModel = new ViewModelProvider(this).get(GetReportViewModel.class);

        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        // screenFrom gets its default before setDataUi, so a post_order_screen_from extra read
        // there wins.
        screenFrom = getResources().getString(R.string.report_screen_from);

        reportName = getResources().getString(R.string.report_name);
        setDataUi(getIntent());
        // Registration happens during onCreate, before the activity starts; setDataUi runs first
        // but never uses resultLauncher.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CityPickerResultCallback(this, 0)
        );
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity; billing is closed only for an existing, connected client.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (billingClient5 != null && billingClient5.isReady()) {
            billingClient5.endConnection();
        }
    }

    @Override
    public final void onProductPriceFailed() {
        // Both price-load outcomes refresh the label the same way from the launching intent;
        // updatePriceText falls back to stored prices when no plans are loaded.
        TarotUtils.hideProgressDialog();
        updatePriceText(getIntent());
    }

    @Override
    public final void onProductPriceLoaded() {
        TarotUtils.hideProgressDialog();
        updatePriceText(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps returning the first intent: the deep link
        // check and the price refreshes read it, while the extras come from this one. Views are
        // looked up and text watchers added again.
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    @Override
    public final void onPaymentError(int i, String s) {
        // The toast shows the numeric code with a generic message; the raw response goes only to
        // the logs, and the debug and general logs are saved to preferences.
        TarotUtils.dismissProgressDialog();
        TarotUtils.validateInputs("AstroTalkReportActivity", " RAZORPAY onPaymentError:" + s);
        paymentError = this.getResources().getString(R.string.payment_error_message);
        Toast.makeText(this, new StringBuilder("Error Code : ").append(i).append("  Error : ").append(paymentError).toString(), 0).show();
        Log.e("AstroTalkReportActivity", "RAZORPAY  onPaymentError " + s);
        Log.e("AstroTalkReportActivity", "onPaymentError: " + i + "--->" + this.paymentError);
        Log.e("AstroTalkReportActivity", "onPaymentError: " + orderId + "--->" + orderId);
        AppController.logBuilder.append("\nonPaymentError of RazorPay Payment Gateway---> " + paymentError);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.debugBuilder);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.logBuilder);
        try {
            // The response is expected to be JSON with error.description; anything else throws, is
            // only printed, and no analytics event is sent.
            JSONObject jsonObject = new JSONObject(s);
            reportPaymentError("Razorpay", jsonObject.getJSONObject("error").getString("description"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPaymentSuccess(String s) {
        Log.e("AstroTalkReportActivity", "RAZORPAY  onPaymentSuccess ".concat(s));
        TarotUtils.validateInputs("AstroTalkReportActivity", " RAZORPAY onPaymentSuccess");
        // The returned string becomes paymentId, which openThankYouPage sends as order_id when
        // paymentType is 1. The order itself is not reported here; showPendingStatusDialog
        // receives the order id, gateway keys and this activity.
        paymentId = s;
        TarotUtils.dismissProgressDialog();
        // Stored checkout contact and email, the device token and the checkout session are
        // cleared before the status dialog.
        Checkout.clearUserData(this.context);
        showPendingStatusDialog(this.context, orderId, gatewayKey, gatewaySecret, this);
    }

    /**
     * A birth-chart op left in Constant by requestReport's login branch is resumed once here. The
     * flag is reset after the call, so it is cleared even if submitForm returned early inside its
     * 3000 ms window, or set the flag again itself.
     */
    @Override
    public final void onResume() {
        if (Constant.pendingOpType == OperationType.BirthChart.getOpType()) {
            requestReport();
            Constant.pendingOpType = 0;
        }
        super.onResume();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Plain pass-through to the parent's touch handling.
        return super.onTouchEvent(motionEvent);
    }


    /**
     * Reads the user email, country code and IP from preferences and sends the order to
     * updateTransactionOrderIdApiReport, with this activity as the listener whose transaction
     * callbacks both open the thank-you page.
     */
    public final void updateOrderReport(long j, String s, String s1, String s2, boolean z) {
        SharedPrefUtil sharedPrefUtil = this.appUtils;
        AstroTalkReportActivity astroTalkReportActivity = this.context;
        sharedPrefUtil.getClass();
        this.userId = SharedPrefUtil.getUserEmail(astroTalkReportActivity);
        SharedPrefUtil sharedPrefUtil1 = this.appUtils;
        AstroTalkReportActivity activity1 = this.context;
        sharedPrefUtil1.getClass();
        countryCode = SharedPrefUtil.getCountryCode(activity1);
        SharedPrefUtil sharedPrefUtil3 = SharedPrefUtil.getInstance(this.context);
        AstroTalkReportActivity activity2 = this.context;
        sharedPrefUtil3.getClass();
        ipAddress = SharedPrefUtil.getIpAddress(activity2);
        TarotUtils.validateInputs("AstroTalkReportActivity", "order_sku " + s1);
        // s is the order id and s1 the product name, also logged as the sku; j, s2 and z pass
        // through unchanged.
        int i = reportId;
        // Commas become dots first, so "19,99" parses as 19.99. An empty or non-numeric
        // priceText throws NumberFormatException, so onOrderStatus-style setup must come first.
        double value = Double.parseDouble(priceText.replace(",", "."));
        String val = paymentStatus;
        String productName = s1;
        String orderId = s;
        String userId = this.userId;
        String referCode = this.referCode;
        String trackingCampaign = this.trackingCampaign;
        String trackingSource = this.trackingSource;
        String trackingMedium = this.trackingMedium;
        String screenFrom = this.screenFrom;
        String currencyCode = this.currencyCode;
        String ipAddress = this.ipAddress;
        String androidDeviceId = getGetAndroidDeviceID();
        SharedPrefUtil sharedPrefUtil4 = this.appUtils;
        // Argument order matters: the parsed price, payment status, email and tracking fields,
        // screen and currency, the literal 0, token s2, emptyText, amount j, IP and device id.
        updateTransactionOrderIdApiReport(i, orderId, productName, value, val, userId, referCode, trackingCampaign, trackingSource, trackingMedium, screenFrom, currencyCode, 0, s2, this.emptyText, j, ipAddress, androidDeviceId, sharedPrefUtil4, this, z);
    }


    /**
     * Birth date parsed in onEmailVerified with the month as typed, so a month part of 08 gives 8;
     * both report requests send these.
     */
    public int verifiedMonth;
    public int verifiedYear;
    public int verifiedDay;

    /**
     * Common submit step for the price button, the generate button, the time clear button and
     * onResume.
     */
    public final void requestReport() {
        // The 3000 ms window drops repeated submits; since pickers share lastClickTime, a submit
        // within three seconds of opening a picker is dropped too.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
        }

        AstroTalkReportActivity activity = context;
        if (TarotUtils.Companion.isNetworkAvailable(activity)) {
            // When true, the typed email is checked and the flow continues in
            // onEmailVerified. Otherwise the login screen opens and onResume
            // resubmits.
            if (appUtils.isUserLoggedIn()) {
                verifyEmailApi(emailInput.getText().toString(), this, false);
            } else {
                Constant.pendingOpType = OperationType.BirthChart.getOpType(); // Set the pending operation
                Intent loginIntent = TarotUtils.Companion.getLoginIntent(context);
                // The login intent goes through resultLauncher, so its result reaches
                // CityPickerResultCallback just as the city picker's does.
                resultLauncher.launch(loginIntent);

            }
        } else {
            // Show error layout if no network connection
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a payment-failure analytics event with, in order, reportId, "Birth Chart", grossValue,
     * currencyCode, grossValue again, the gateway name, its message, trackingSource,
     * trackingCampaign and referCode.
     */
    public final void reportPaymentError(String errorCode, String errorString) {
        CleverTapCustomEvents tracker = CleverTapCustomEvents.Companion.getInstance(this);
        int reportPaid = reportId;
        double planValue = grossValue;
        String reportOffered = "Birth Chart";
        String status = currencyCode;
        double value = grossValue;
        String code = errorCode;
        String packageName = errorString;
        String trackingSource = this.trackingSource;
        String trackingCampaign = this.trackingCampaign;
        String userId = referCode;
        tracker.trackAstroReportPaymentFailed(reportPaid, reportOffered, planValue, status, value, code, packageName, trackingSource, trackingCampaign, userId);
    }

    /**
     * Deep-link data comes from getIntent(), the launching intent, while the extras below come
     * from the intent argument. context and appUtils are first assigned here, so any method
     * using them needs this to have run.
     */
    public final void setDataUi(Intent intent) {
        // Handling deep link logic
        Uri deepLink = getIntent().getData();

        // Check if deep link exists and handle it
        if (deepLink != null) {
            // hasDeepLink stays true for the life of the activity, even after a new intent without
            // data.
            this.hasDeepLink = true;
            // "sid=1" selects the offer flow; any other sid, or none, the standard one.
            if ("1".equals(deepLink.getQueryParameter("sid"))) {
                TarotUtils.Companion.trackUtmCampaign(deepLink, "TLA_Birth_Chart_Offer_Deep");
                this.isOfferFlow = true;
            } else {
                TarotUtils.Companion.trackUtmCampaign(deepLink, "TLA_Birth_Chart_Deep");
            }
        }


        // Initialize components
        context = this;
        appUtils = SharedPrefUtil.getInstance(this);


        // Initialize views
        offerCheckBox = findViewById(R.id.offer_check_box);
        nameInput = findViewById(R.id.name_input);
        // Each input gets its own PlanTimelineActivity$1 watcher bound to that view.
        nameInput.addTextChangedListener(new PlanTimelineActivity$1(nameInput));

        pobTextView = findViewById(R.id.birth_place_text);
        placeIcon = findViewById(R.id.place_icon);
        pobTextView.addTextChangedListener(new PlanTimelineActivity$1(pobTextView));

        dobTextView = findViewById(R.id.birth_date_text);
        dobTextView.addTextChangedListener(new PlanTimelineActivity$1(dobTextView));

        tobTextView = findViewById(R.id.birth_time_text);
        tobTextView.addTextChangedListener(new PlanTimelineActivity$1(tobTextView));

        // UI elements
        headerText = findViewById(R.id.header_text);
        subtitleText = findViewById(R.id.subtitle_text);
        priceLabel = findViewById(R.id.price_text);
        backLayout = findViewById(R.id.back_layout);
        infoIcon = findViewById(R.id.info_icon);

        infoIcon.setVisibility(View.VISIBLE);


        unknownTimeSwitch = findViewById(R.id.unknown_time_switch);
        scrollView = findViewById(R.id.report_scroll_view);
        errorLayout = findViewById(R.id.error_layout);
        generateButton = findViewById(R.id.generate_button);
        paymentLayout = findViewById(R.id.payment_layout);
        emailInput = findViewById(R.id.email_input);
        emailInput.addTextChangedListener(new PlanTimelineActivity$1(emailInput));
        emailErrorLayout = findViewById(R.id.email_error_layout);
        clearButton = findViewById(R.id.clear_button);
        calendarIcon = findViewById(R.id.calendar_icon);
        genderErrorLayout = findViewById(R.id.gender_error_layout);
        timePickerLayout = findViewById(R.id.time_picker_layout);
        RelativeLayout timePicker1 = findViewById(R.id.time_picker1);
        timeClearButton = findViewById(R.id.time_clear_button);
        timeSetButton = findViewById(R.id.time_set_button);
        helpIcon = findViewById(R.id.help_icon);
        offerLayout = findViewById(R.id.offer_layout);
        billingButton = findViewById(R.id.billing_button);
        closeButton = findViewById(R.id.close_button);
        frenchNoticeText = findViewById(R.id.french_notice_text);
        gatewayRecycler = findViewById(R.id.gateway_recycler);
        paymentCardLayout = findViewById(R.id.payment_card_layout);
        closeIcon = findViewById(R.id.close_icon);

        // Track promo and tracking data
        trackingSource = referInfoAndTracking.getUtmContent();
        referCode = referInfoAndTracking.getUtmSource();
        trackingMedium = referInfoAndTracking.getUtmMedium();
        trackingCampaign = referInfoAndTracking.getUtmCampaign();

        SharedPrefUtil sharedPrefUtil = appUtils;
        AstroTalkReportActivity activity = context;
        sharedPrefUtil.getClass();
        if (SharedPrefUtil.getCountryCode(activity) != null) {
            SharedPrefUtil sharedPrefUtil1 = appUtils;
            AstroTalkReportActivity activity1 = context;
            sharedPrefUtil1.getClass();
            if (SharedPrefUtil.getCountryCode(activity1).equals("IN")) {
                context.getString(R.string.string_2131951770);
            }
        }

        // Payment plans and paymentGateway handling
        // planList is replaced only when a list exists for BirthChart. Otherwise it stays empty
        // and updatePriceText falls back to configured prices.
        if (TarotUtils.Companion.getCategoryList(String.valueOf(TransCode.BirthChart.getVal())) != null) {
            planList = TarotUtils.Companion.getCategoryList(String.valueOf(TransCode.BirthChart.getVal()));
        }

        // Gateways come from the app-wide AppController.paymentGateway; when it is null the
        // constructor's empty list stays.
        if (AppController.paymentGateway != null) {
            gatewayList = AppController.paymentGateway.gateways;
        }

        // Setup the gateway recycler view
        gatewayRecycler.setVisibility(View.VISIBLE);
        // A gateway tap takes that gateway's type as paymentType and submits the form through the
        // price button's field checks.
        OnPaymentItemListener onMethodClick = (position, view) -> {
            paymentType = ((GatewayItem) gatewayList.get(position)).gatewayType;
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            // Routing through onClick(priceLabel) runs the same field checks as the price button,
            // so an invalid form stops before any request.
            onClick(priceLabel);
        };
        if (gatewayList != null) {
            gatewayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            AdapterPaymentGateway gatewayAdapter = new AdapterPaymentGateway(this, gatewayList, onMethodClick);
            gatewayRecycler.setAdapter(gatewayAdapter);
        }

        SharedPrefUtil sharedPrefUtil4 = SharedPrefUtil.getInstance(context);
        AstroTalkReportActivity activity1b = context;
        sharedPrefUtil4.getClass();
        // A background IP lookup runs only when no IP is stored yet.
        if (SharedPrefUtil.getIpAddress(activity1b) == null) {
            runOnWorkerThread();
        }
        priceLabel.setOnClickListener(this);
        dobTextView.setOnClickListener(this);
        tobTextView.setOnClickListener(this);
        pobTextView.setOnClickListener(this);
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

        // Email precedence is saved email, then the logged-in user's email, then the signed-in
        // account's email; the last non-null value wins.
        String email = SharedPrefUtil.getUserEmail(this.context);
        emailInput.setText(email);

        if (AppPref.getBooleanPref(this.context, "is_logged_in")) {
            if (this.appUtils.getAccountEmail(this.context) != null) {
                emailInput.setText(this.appUtils.getAccountEmail(this.context));
            }
        }

        // The signed-in account's birth details fill only empty fields, so text already typed
        // survives onNewIntent.
        String loginInfo = AppPref.getStringPref(this.context, "login_info");
        if (AppPref.getBooleanPref(this.context, "is_logged_in") && !TextUtils.isEmpty(loginInfo)) {
            // A null account or user leaves every field as it is.
            AccountViewModel account = new Gson().fromJson(loginInfo, AccountViewModel.class);
            User user = account != null ? account.getUser() : null;
            if (user != null) {
                if (nameInput.getText().toString().isEmpty() && user.getDisplayName() != null) {
                    nameInput.setText(user.getDisplayName());
                }
                if (TextUtils.isEmpty(dobTextView.getText().toString().trim()) && user.getDob() != 0L) {
                    // The stored dob is epoch milliseconds, formatted as dd-MM-yyyy, the shape
                    // that the date picker and onEmailVerified split on "-".
                    dobTextView.setText(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(user.getDob())));
                }
                // A stored time containing "-" is skipped, so only times that onEmailVerified can
                // split on ":" reach the field.
                if (TextUtils.isEmpty(this.tobTextView.getText().toString().trim()) && user.getTob() != null && !user.getTob().contains("-")) {
                    this.tobTextView.setText(user.getTob());
                }
                if (TextUtils.isEmpty(this.pobTextView.getText().toString().trim()) && user.getPob() != null) {
                    this.pobTextView.setText(user.getPob());
                    birthCityId = user.getPobGeoId();
                }
                if (user.getEmail() != null) {
                    this.emailInput.setText(user.getEmail());
                }
            }
        }

        // French notice visibility
        SharedPrefUtil sharedPrefUtil8 = this.appUtils;
        AstroTalkReportActivity activity8 = this.context;
        sharedPrefUtil8.getClass();
        countryCode = SharedPrefUtil.getCountryCode(activity8);
        // Shown for every language except "fr", compared case-insensitively.
        frenchNoticeText.setVisibility(SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("fr") ? View.GONE : View.VISIBLE);
        headerText.setText(getString(R.string.report_header));
        subtitleText.setText(getString(R.string.report_subtitle));
    }

    public final void setPaymentPlanValue() {
        // Every plan is visited and each match overwrites the fields, so the last matching plan
        // wins, and currencyCode ends as the last plan's currency whether or not it matched.
        // Example: standard 9.99 and offer 4.99 give planValue 9.99 outside the offer flow and
        // 4.99 in it.
        for (int i = 0; i < planList.size(); i++) {
            currencyCode = ((TransCodePlan) planList.get(i)).getCurrency();
            if (isOfferFlow) {
                if (((TransCodePlan) planList.get(i)).getIsOfferPlan()) {
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            } else if (!((TransCodePlan) planList.get(i)).getIsOfferPlan()) {
                planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                // Outside the offer flow grossValue is the plan value itself, not the plan's gross
                // value.
                grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                planId = ((TransCodePlan) planList.get(i)).getId();
                planCode = ((TransCodePlan) planList.get(i)).getPlanCode();

            }
        }

        // A paymentType of 0, as after a price-button submit with no gateway chosen, starts no
        // payment and only hides the card.
        if (paymentType == 1) {
            // Creates the server pay intent with the form's email field and this activity as the
            // callback target.
            razorPayCreateIntentApi(this, context, reportId, trackingSource, referCode, trackingCampaign, emailInput, planValue, planId, TransCode.BirthChart.getVal(), screenFrom);
        } else if (paymentType == 3) {
            // In-app billing uses the stored currency code in place of the plan currency.
            currencyCode = appUtils.getString("CURRENCY_CODE");
            billingMethod();
        } else if (paymentType == 2) {
            // Card payment moves to StripePaymentGatwayActivity with the plan and form data, and
            // this screen finishes.
            Intent paymentIntent = new Intent(this,
                    StripePaymentGatwayActivity.class);
            paymentIntent.putExtra("planValue", planValue);
            paymentIntent.putExtra("planId", planId);
            paymentIntent.putExtra("grossValue", grossValue);
            paymentIntent.putExtra("productName", planCode);
            paymentIntent.putExtra("reportId", reportId);
            paymentIntent.putExtra("screenName", screenFrom);
            paymentIntent.putExtra("showReportName", reportName);
            paymentIntent.putExtra("cureencyCode", currencyCode);
            paymentIntent.putExtra("name", nameInput.getText().toString());
            paymentIntent.putExtra("email", emailInput.getText().toString());
            paymentIntent.putExtra("actionType", OperationType.BirthChart.getOpType());
            paymentIntent.putExtra("transCode", TransCode.BirthChart.getVal());
            startActivity(paymentIntent);
            finish();

        }
        // Runs for every type, the card route included, after finish has been called.
        hidePaymentCardLay();
    }

    /**
     * Every extra comes from fields set during payment, so the screen shows whatever they hold at
     * the moment of the call.
     */
    public final void openThankYouPage() {
        Intent intent;

        intent = new Intent(this.context, ThankYouScreen.class);

        // Razorpay orders show the payment id from onPaymentSuccess; other routes show
        // transactionId, which onPaymentError2 sets to orderId.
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
        // sku and report_type both carry reportType, the BirthChart enum name after
        // onPaymentError2.
        intent.putExtra("sku", this.reportType);
        intent.putExtra("product_price", this.priceText);
        intent.putExtra("product_country", this.currencyCode);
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
        // Read on every call, so a change of the weekly flag shows at the next refresh.
        isAstroUnlimitedWeekly = appUtils.getBoolean("IS_ASTRO_UNLIMITED_WEEKLY");

        String priceBirthReport = appUtils.getString("PRICE_BIRTH_REPORT");
        String priceReportOffer = appUtils.getString("PRICE_REPORT_OFFER");

        if (intent != null && intent.hasExtra("backstackOffer")) {
            isOfferFlow = intent.getBooleanExtra("backstackOffer", false);
            if (Constant.isFromOffer) {
                isOfferFlow = true;
                TarotUtils.trackEvent(context, "TLA_fb_Birth_Chart_offer");
            }
            if (!isOfferFlow) {
                TarotUtils.trackEvent(context, "TLA_fb_Birth_Chart");
            }
        }

        if (isAstroUnlimitedWeekly) {
            // Weekly-unlimited users see the free price and no buy layout; the offer checkbox is
            // left as it is.
            binding.buyAstroLayout.setVisibility(View.GONE);
            priceLabel.setText(getString(R.string.report_price_free));
        } else {
            AstroTalkReportActivity activity = context;
            if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                Log.d("paymentPlanList  ", planList.toString());
                // Without plans the label uses stored strings; the offer format gets the report
                // price, the offer price and the currency, in that order.
                if (planList == null || planList.size() == 0) {
                    currencyCode = appUtils.getString("CURRENCY_CODE");
                    if (isOfferFlow) {
                        offerCheckBox.setVisibility(View.VISIBLE);
                        priceLabel.setText(Html.fromHtml(String.format(getString(R.string.report_price_offer_format), priceBirthReport, priceReportOffer, currencyCode)));
                    } else {
                        priceLabel.setText(getString(R.string.report_price_label) + " " + currencyCode + " " + priceBirthReport);
                    }
                } else {
                    // With plans the offer format gets planValue, grossValue and currencyCode, in
                    // that order.
                    setPaymentPlanValue();
                    if (isOfferFlow) {
                        offerCheckBox.setVisibility(View.VISIBLE);
                        priceLabel.setText(Html.fromHtml(String.format(getString(R.string.report_price_offer_format), String.valueOf(planValue), String.valueOf(grossValue), currencyCode)));
                    } else {
                        // Example: currency USD and plan value 9.99 give the label text followed
                        // by " USD 9.99".
                        priceLabel.setText(getString(R.string.report_price_label) + " " + currencyCode + " " + planValue);
                    }
                }
            } else {
                // Offline, the offer checkbox is hidden and the fixed fallback price is shown.
                offerCheckBox.setVisibility(View.GONE);
                TextView priceLabel = this.priceLabel;
                priceLabel.setText(new StringBuilder().append(getString(R.string.report_price_label)).append(" ").append(currencySymbol).append(" ").append(defaultPrice).toString());
            }
        }
    }

    /**
     * Result of the paid report request. The new report id is kept and the birth details are
     * saved, then the payment starts: the chosen gateway when plans are loaded, else in-app
     * billing.
     */
    public final void onReportCreated(ReqResponse response, String email, String name) {
        // LOADING, SUCCESS and ERROR can arrive in turn from the observed request; only SUCCESS
        // goes on to payment.
        if (response instanceof ReqResponse.SUCCESS) {
            // The response is cast to Integer; this id is needed by every payment route and by the
            // thank-you screen.
            reportId = (Integer) ((ReqResponse.SUCCESS) response).getResponse();
            // Birth details are saved before payment starts, so they stay stored even if the
            // payment is abandoned.
            SharedPrefUtil.saveLastLoggedDetails(context, name, dobTextView.getText().toString().trim(), tobTextView.getText().toString().trim(), unknownTimeSwitch.isChecked(), pobTextView.getText().toString().trim(), email, latitude, longitude, birthCityId);
            ipAddress = SharedPrefUtil.getIpAddress(context);
            CleverTapCustomEvents.Companion.getInstance(this).trackAstroReport(reportId, "Birth Chart");
            TarotUtils.hideProgressDialog();
            if (planList != null && planList.size() != 0) {
                setPaymentPlanValue();
            } else {
                // No plans forces the in-app billing route by setting paymentType 3 before
                // billingMethod.
                paymentType = 3;
                billingMethod();
            }
        } else if (response instanceof ReqResponse.ERROR) {
            TarotUtils.hideProgressDialog();
            ParentAdActivity.showSnackbar(findViewById(android.R.id.content), ((ReqResponse.ERROR) response).getMessage());
        } else if (response instanceof ReqResponse.LOADING) {
            TarotUtils.showProgressDialog(context, getString(R.string.please_wait));
        }
    }

    /**
     * Result of the free report request (weekly unlimited users): the birth details are saved and
     * the thank-you screen opens with the new order id.
     */
    public final void onFreeReportResponse(ReqResponse response, String email, String name) {
        if (response instanceof ReqResponse.SUCCESS) {
            TarotUtils.hideProgressDialog();
            CreateBirthChartTransactionFreeResult result = (CreateBirthChartTransactionFreeResult) ((ReqResponse.SUCCESS) response).getResponse();
            // A null result hides the progress but leaves the user on the form with no message.
            if (result != null) {
                SharedPrefUtil.saveLastLoggedDetails(context, name, dobTextView.getText().toString().trim(), tobTextView.getText().toString().trim(), unknownTimeSwitch.isChecked(), pobTextView.getText().toString().trim(), email, latitude, longitude, birthCityId);
                openFreeReportThankYou(result.getOrderId(), Boolean.TRUE.equals(result.getIsUserAccountUpdated()));
            }
        } else if (response instanceof ReqResponse.ERROR) {
            TarotUtils.hideProgressDialog();
            ParentAdActivity.showSnackbar(findViewById(android.R.id.content), ((ReqResponse.ERROR) response).getMessage());
        } else if (response instanceof ReqResponse.LOADING) {
            TarotUtils.showProgressDialog(context, getString(R.string.please_wait));
        }
    }

    /**
     * Compared with a paid order, thankyou_screen_from is 0 instead of 2 and the price is "0";
     * isAccountCreate comes from the server's account-updated flag.
     */
    public final void openFreeReportThankYou(String orderId, boolean isAccountCreate) {
        TarotUtils.logEvent(this.context, "birth_chart_free_report_ty");

        this.startActivity((new Intent(this.context, ThankYouScreen.class)).putExtra("order_id", orderId).putExtra("sku", "Free_Birth_Chart_Report").putExtra("order_thankyou_request", this.getString(R.string.thank_you_request)).putExtra("order_payment_status", this.getString(R.string.report_payment_status)).putExtra("order_toolbar_text", this.getString(R.string.report_toolbar_title)).putExtra("order_status", this.getString(R.string.report_order_status)).putExtra("product_price", "0").putExtra("isAccountCreate", isAccountCreate).putExtra("thankyou_screen_from", 0));
        this.finish();
        // The slide transition is applied after finish, as the thank-you screen opens.
        this.slideInFromRight();
    }

    /**
     * Entry point after email verification. A false result stops here with a snackbar on
     * genderErrorLayout.
     */
    @Override
    public final void onEmailVerified(boolean successApi) {
        Log.e("AstroTalkReportActivity", "onSuccessApi: " + successApi);

        if (successApi) {
            String dateStr2 = this.dobTextView.getText().toString();
            // The date is split on "-" as day, month, year and the month is not lowered, so a
            // month part of 08 gives verifiedMonth 8, one more than birthMonth from the picker.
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

            // The time is split on ":" into hour and minute, so 14:30 gives 14 and 30; with the
            // unknown-time switch on the text is "00:00" and both become 0.
            if (!TextUtils.isEmpty(this.tobTextView.getText())) {
                String timeStr = this.tobTextView.getText().toString();
                String[] split = timeStr.split(":");
                if (split.length > 0) {
                    String strHour = split[0];
                    String strMinute = split[1];
                    this.birthHour = Integer.parseInt(strHour);
                    this.birthMinute = Integer.parseInt(strMinute);
                }
            }


            AstroTalkReportActivity activity2 = this.context;
            // Network is checked again here; offline, no request is sent and errorLayout shows.
            if (TarotUtils.Companion.isNetworkAvailable(activity2)) {
                if (this.errorLayout.getVisibility() == View.VISIBLE) {
                    this.errorLayout.setVisibility(View.GONE); // Set to gone if currently visible
                }
                // Proceed to generate the report
                String username = this.nameInput.getText().toString().trim();
                String userEmail = this.emailInput.getText().toString().trim();
                // userId becomes the trimmed form email, which both requests use as the user
                // identity.
                this.userId = userEmail;
                // With the unlimited-weekly flag no payment is taken: the request carries a zero
                // amount, status "processed" and the "Free_Birth_Chart_Report" sku.
                if (isAstroUnlimitedWeekly) {
                    String userIdValue = this.userId;
                    Integer dayValue = this.verifiedDay;
                    Integer geoId = birthCityId;
                    Integer hour = birthHour;
                    Boolean no = Boolean.FALSE;
                    Double lat = latitude;
                    Double lng = longitude;
                    Integer minute = birthMinute;
                    Integer month = this.verifiedMonth;
                    String name = username;
                    Integer year = this.verifiedYear;

                    Request request = new Request(dayValue, userIdValue, geoId, hour, no, lat, lng, no, minute, month, name, zero, no, no, year);

                    String email = this.userId;

                    SharedPrefUtil sharedPrefUtil3 = SharedPrefUtil.getInstance(this.context);
                    AstroTalkReportActivity activity3 = this.context;
                    sharedPrefUtil3.getClass();
                    this.ipAddress = SharedPrefUtil.getIpAddress(activity3);
                    String countryCode = this.countryCode;
                    Integer reportTypeId = 10;
                    Double paymentAmount = 0.0;
                    Long trackedId = 0L;
                    // Free order: country code, the form email, the IP just read, sku
                    // Free_Birth_Chart_Report, a zero amount, status processed, the device id, and
                    // referCode in two places with medium and source.
                    Transaction transaction = new Transaction("13.24", zero, zero, countryCode, "", email, zero, reportTypeId, paymentAmount, zero, this.ipAddress, "Free_Birth_Chart_Report", zero, "", referCode, "", screenFrom, trackedId, "processed", getGetAndroidDeviceID(), referCode, trackingMedium, trackingSource);

                    FreeBirthChart chartRoot = new FreeBirthChart(request, transaction, false, "YOUR_APP_ID", "YOUR_APP_SECRET");
                    // onFreeReportResponse receives the email and name captured here, so later
                    // edits to the form do not change what gets saved.
                    reportViewModel.createBirthChartTransactionFree(chartRoot).observe(this, response -> onFreeReportResponse(response, userEmail, username));
                } else {

                    // Standard path: the new report id comes back to onReportCreated with the email
                    // and name used for the request.
                    AstroTalkRequest request = new AstroTalkRequest(userEmail, birthHour, false, latitude, longitude, username, verifiedMonth, verifiedYear, birthMinute, 0, birthCityId, false, false, false, verifiedDay);

                    // Observing with this activity ties delivery to its lifecycle; the captured
                    // email and name go to onReportCreated.
                    reportViewModel.createBirthChartTransaction(request).observe(this, response -> onReportCreated(response, userEmail, username));
                }
            } else {
                this.errorLayout.setVisibility(View.VISIBLE); // Show warning if there's no network
            }
        } else {
            // A failed verification shows the gender-selection error string on genderErrorLayout,
            // the view whose tap clears the time and email errors.
            ParentAdActivity.showSnackbar(this.genderErrorLayout, this.getString(R.string.error_select_gender));
        }
    }
}
