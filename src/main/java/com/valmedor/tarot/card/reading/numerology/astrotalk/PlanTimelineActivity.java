/*
 * Drives the paid and free timeline report screen: it gathers name, birth date, birth time, birth
 * place and email, shows one-, three- and six-month plan prices, and sends the details either as a
 * free report request or into a payment path. setDataUi runs from onCreate and again from
 * onNewIntent. It reads the entry flags from the intent, binds every view, loads plans and
 * gateways from TarotApp, fills prices through updatePrices and restores the last saved profile.
 * submitForm picks the API call by isUnlimitedWeekly, while selectPlanAndPay picks Razorpay,
 * startBilling or StripePaymentGatwayActivity by paymentType. Razorpay results come back through
 * onRazorPayDataReceived, onPaymentSuccess, onResult and onPaymentError, and openThankYouScreen
 * forwards the stored order fields to ThankYouScreen.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk;

import helpers.WindowHelper;

import U3.d_2;
import U3.k_2;

import tasks.ScrollTask;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.PaymentResultListener;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.TimeLineMainTransactionResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.Transaction;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.FreeTimeLine;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.Request;
import com.valmedor.tarot.card.reading.numerology.chat.AdapterPaymentGateway;
import com.valmedor.tarot.card.reading.numerology.chat.PaymentGateWay;
import com.valmedor.tarot.card.reading.numerology.enums.ActionType;
import com.valmedor.tarot.card.reading.numerology.enums.ReportType;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;
import com.valmedor.tarot.card.reading.numerology.models.AstroTimeLineRequest;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.tarot.card.reading.numerology.newscreens.StripePaymentGatwayActivity;
import com.valmedor.tarot.card.reading.numerology.paymentdata.PlansManager;
import com.valmedor.tarot.card.reading.numerology.paymentdata.TransCodePlan;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.screen.TimelineDescription;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import listeners.ChoiceClickListener;
import listeners.DateSetListener;
import listeners.DialogClickListener;
import listeners.ItemClickListener;
import listeners.PurchaseListener;
import listeners.TimeSetListener;

import callbacks.ApiResultListener;
import callbacks.BackPressHandler;

import java.util.ArrayList;
import java.util.Calendar;

import bindings.ActivityPlanTimelineBinding;
import bindings.PlanTimelineBinding;

import org.json.JSONObject;

import retrofit2.Call;

import pricing.PriceCallback;

import logging.LogHelper;

import reports.ReportCallbackTask;

import formatting.ExceptionFormatter;

/**
 * The activity is its own listener for every view click, the plan radios and the unknown-time
 * switch. It also receives the Razorpay payment result callbacks and the price lookup callbacks,
 * so most state lives in the public fields below and is shared across these entry points.
 */
public class PlanTimelineActivity extends ParentAdActivity implements View.OnClickListener, ApiResultListener, BackPressHandler,
        CompoundButton.OnCheckedChangeListener, PaymentResultListener, PriceCallback {
    public static final int NO_VALUE = 0;
    public String orderStatus;
    public String productName;
    public String orderThankYouRequest;
    public String orderPaymentStatus;
    public String orderToolbarText;
    public String paymentStatus;
    public ScrollView scrollView;
    public String planMonths;
    public boolean isFromBackstack;
    public String price12Month;
    public TextView price3View;
    public boolean isFromInterTarotTimeline;
    public String price6Month;
    public boolean isFromDpInter;
    public String price3Month;
    public Button skipTimeButton;
    public String price1Month;
    public Button pickTimeButton;
    public TextView price1View;
    public ImageView closeTimeImage;
    public RecyclerView gatewayRecycler;
    public TextView noticeText;
    public boolean isFromOffers;
    public int planId;
    public boolean isFromAdFreeThankYou;
    /**
     * Chooses the payment path in selectPlanAndPay: 1 goes through the Razorpay order call, 2
     * opens StripePaymentGatwayActivity and 3 calls startBilling; any other value, including the
     * default 0, starts none of them. openThankYouScreen also uses it, sending razorPaymentId as
     * the order id when it is 1 and orderId otherwise.
     */
    public int paymentType;
    public boolean isFromOffersList;
    public TextView scrollTopText;
    public int spinOfferId;
    /**
     * Order id of the server-created Razorpay order. onRazorPayDataReceived sets it and passes it
     * to checkout as order_id, onResult copies it into orderId, and onPaymentError writes it to
     * the logs.
     */
    public String razorOrderId;
    public LinearLayout timelineInfoLayout;
    public String razorKey;
    public TextView infoMessageText;
    public String razorSecret;
    public TextView emailMessageText;
    public String paymentErrorMessage;
    public boolean isOfferExistsIntent;
    public String razorPaymentId;
    public RelativeLayout previewLayout;
    public CheckBox dobCheckBox;
    public boolean isFromNotification;
    public Button buyButton;
    public boolean isFromFbTimeline;
    public TextView payText;
    public RelativeLayout noNetworkLayout;
    public boolean isFromAdInterOffer;
    public RelativeLayout backLayout;
    public RelativeLayout selectTimeLayout;
    public boolean isFromCodInter;
    public RelativeLayout amountZeroLayout;
    public boolean isFromInterSpread;
    public ActivityPlanTimelineBinding binding;
    public RelativeLayout plansNoticeLayout;
    public boolean isFromSpin;
    public EditText nameEdit;
    public ImageView howItWorksImage;
    public RelativeLayout allPaymentsLayout;
    public EditText emailEdit;
    public ImageView addImage;
    public Button cancelPaymentsButton;
    public TextView dobText;
    public ImageView infoCloseImage;
    public Button defaultPaymentButton;
    public TextView timeText;
    public SwitchCompat dontKnowTimeSwitch;
    public Dialog exitDialog;
    /**
     * Hour of birth, read back from the time label by submitForm. onCheckedChanged treats 0 as no
     * time chosen, so a real hour of 0 also shows an empty label when the unknown-time switch is
     * turned off; the reset link sets it to 0 for the same reason.
     */
    public int birthHour;
    public int birthMinute;
    public int geoId;
    public PlanTimelineActivity self;
    public double latitude;
    public double longitude;
    public SharedPrefUtil sharedPrefUtil;
    public AppCompatRadioButton radioTwelveMonth;
    public AppCompatRadioButton radioSixMonth;
    public AppCompatRadioButton radioThreeMonth;
    public TextView topText;
    public AppCompatRadioButton radioOneMonth;
    public String skuName;
    public TextView cityText;
    public LinearLayout sampleLayout;
    public TextView resetText;
    public LinearLayout dropDownLayout;
    public int selectedDay;
    public TextView infoOverlayText;
    /**
     * selectedDay, selectedMonth and selectedYear seed the date picker; selectedMonth is
     * zero-based as DatePickerDialog expects, so 15-08-1990 in the label gives 7 here.
     */
    public int selectedMonth;
    public String currencyCode;
    public int selectedYear;
    public boolean extraFlag;
    public TextView price12View;
    public int reportId;
    public boolean isFromDeepLink;
    public TextView price6View;
    public String ipAddress;
    /**
     * Set from the IS_ASTRO_UNLIMITED_WEEKLY feature flag each time updatePrices runs. When true,
     * the plan options are hidden and the labels show one fixed text. submitForm then sends the
     * free timeline request instead of the plan-based astro timeline request.
     */
    public boolean isUnlimitedWeekly;
    /**
     * Created and stored by startBilling and null until then; onBackPressed and onDestroy call c()
     * on it only when its d() check returns true.
     */
    public d_2 billingClient;
    /**
     * Elapsed-realtime time of the last accepted tap, shared by the date field, the time field and
     * submitForm. The fields ignore taps within 1000 ms of it and submitForm within 3000 ms, so
     * opening a picker also blocks a submit for the next three seconds.
     */
    public long lastClickTime = 0L;
    /**
     * Price of the chosen plan as text. onResult fills it from planValue, and reportTransaction
     * parses it after turning a comma into a dot, so it must hold a number by then.
     */
    public String productPrice = "";
    public String userEmail = "";
    public String referrer = "";
    public String trackingSource = "";
    public String trackingMedium = "";
    public String trackingCampaign = "";
    public String screenName = "";
    public String showReportName = "";
    public final String reportExtra = "";
    public String countryCode = "";
    public String orderId = "";
    public String reportType = "";
    public String purchaseToken = "";
    public int serverSpinOfferId = 0;
    public long orderTime = 0L;
    public String comeFrom = "";
    /**
     * birthMonth, birthYear and birthDay are parsed by submitForm from the date label in
     * day-month-year order; birthMonth stays one-based, unlike selectedMonth.
     */
    public int birthMonth = 0;
    public int birthYear = 0;
    public int birthDay = 0;
    /**
     * Raw list of TransCodePlan entries for the Timeline report type, loaded in setDataUi and
     * scanned by selectPlanAndPay; it stays an empty list when TarotApp has no plans for that
     * type.
     */
    public ArrayList planList = new ArrayList<>();
    public ArrayList gatewayList = new ArrayList<>();
    /**
     * Numeric price of the selected plan. selectPlanAndPay sets it, every payment path uses it as
     * the amount, and onResult turns it into productPrice after a successful Razorpay result.
     */
    public double planValue = 0.0;
    /**
     * Built once in the constructor with this activity, so it exists before any startBilling call;
     * startBilling refuses to build a client without it.
     */
    public final PurchaseListener purchasesListener;

    public PlanTimelineActivity() {
        purchasesListener = new PurchaseListener(this);
    }

    @Override
    public final void onBillingFinished() {
        // Only closes the progress dialog; no screen change follows from this callback.
        DialogHolder.dismissProgress();
    }

    @Override
    public final void onRazorPayDataReceived(Rv razorPayData) {
        // The order id, key and secret are kept in fields because onPaymentSuccess hands them to
        // showPendingStatusDialog after checkout returns.
        razorOrderId = razorPayData.getUser().getOrderid();
        razorPayData.getUser().getOrderpostbackurl();
        razorKey = razorPayData.getUser().getGatewaykeys().getKey();
        razorSecret = razorPayData.getUser().getGatewaykeys().getSecret();
        // intValue() drops any fractional part before the value is widened to long, and Razorpay
        // reads amount in the currency's smallest unit. So 79900 stays 79900, while 799.5 would
        // become 799.
        long amount = razorPayData.getUser().getAmount().intValue();
        String key = razorPayData.getUser().getGatewaykeys().getKey();
        String currency = razorPayData.getUser().getCurrency();

        AppUtils.logDebug("PlanTimelineActivity", "razorPaySetData");
        com.razorpay.j_2 checkout = new com.razorpay.j_2(0);
        checkout.a = key;
        checkout.e = 2131231900;

        // Options are built as a flat JSONObject; dotted keys such as prefill.contact are literal
        // key names in this object, not nested objects.
        JSONObject object = new JSONObject();
        try {
            object.put("name", getString(2131951933));
            object.put("description", screenName);
            object.put("theme.color", "#110228");
            object.put("currency", currency);
            object.put("amount", amount);
            // Contact and email are prefilled only when stored and non-empty. The contact is the
            // stored country code joined directly to the phone, so code 44 and phone 7000000000
            // give 447000000000.
            if (sharedPrefUtil.getPhone(self) != null && !sharedPrefUtil.getPhone(self).equalsIgnoreCase("")) {
                object.put("prefill.contact", sharedPrefUtil.getCountryCode(self) + sharedPrefUtil.getPhone(self));
            }
            if (sharedPrefUtil.getEmail(self) != null && !sharedPrefUtil.getEmail(self).equalsIgnoreCase("")) {
                object.put("prefill.email", sharedPrefUtil.getEmail(self));
            }
            // order_id ties the checkout to the server order in razorOrderId, which onResult later
            // records as orderId.
            object.put("order_id", razorOrderId);
            checkout.b(this, object);
        } catch (Exception e) {
            AppUtils.hideProgress();
            e.printStackTrace();
        }
    }

    @Override
    public final void onPaymentSucceeded() {
        // Forwards straight to the thank-you screen with whatever order fields are set at this
        // point.
        openThankYouScreen();
    }

    @Override
    public final void onResult(int resultCode) {
        // Only result code 200 fills the order fields and records the transaction; any other code
        // is ignored here. For example, planValue 7.99 becomes productPrice "7.99" and orderId
        // takes razorOrderId, then reportTransaction is called with orderTime and purchaseToken as
        // stored.
        if (resultCode == 200) {
            paymentStatus = "processed";
            productPrice = String.valueOf(planValue);
            orderId = razorOrderId;
            reportType = ReportType.Timeline.name();
            orderThankYouRequest = getString(2131953711);
            orderPaymentStatus = getString(2131953505);
            orderStatus = getString(2131951964);
            orderToolbarText = getString(2131953720);
            reportTransaction(orderTime, orderId, reportType, purchaseToken, true);
        }
    }

    @Override
    public final void paymentFailed() {
        // A failed payment also leads to ThankYouScreen; the extras carry whatever paymentStatus
        // and order strings earlier steps stored.
        openThankYouScreen();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of SelectCityActivity
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                String selectedCity = data.getStringExtra("selected_city");
                cityText.setText(selectedCity);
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
            // selected_country replaces countryCode, which setDataUi otherwise sets from the
            // stored country and which submitForm sends with the request.
            if (data != null && data.hasExtra("selected_country")) {
                countryCode = data.getStringExtra("selected_country");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A visible no-network overlay is closed first and consumes the back press; nothing else
        // in this method runs in that case.
        if (noNetworkLayout.getVisibility() == View.VISIBLE) {
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            // Offer entries reached from an ad show a full-screen confirmation dialog instead of
            // leaving. Logged-in users get one layout with DialogClickListener actions 3 to 5;
            // others get the layout shared with showExitDialog and actions 0 to 2.
            if (isFromAdInterOffer) {
                if (sharedPrefUtil.isLoggedIn(self)) {
                    exitDialog = new Dialog(self);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (exitDialog.getWindow() != null) {
                        WindowHelper.setBackgroundColor(0, exitDialog.getWindow());
                    }
                    exitDialog.setContentView(2131558742);
                    // Back and outside touches cannot cancel the dialog, so only its own buttons
                    // close it; setLayout(-1, -1) makes it fill the window as MATCH_PARENT in both
                    // directions.
                    exitDialog.setCancelable(false);
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.getWindow().setLayout(-1, -1);
                    exitDialog.getWindow().setGravity(Gravity.CENTER);
                    exitDialog.findViewById(2131363667).setOnClickListener(new DialogClickListener(this, 3));
                    exitDialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 4));
                    exitDialog.findViewById(2131362122).setOnClickListener(new DialogClickListener(this, 5));
                    exitDialog.show();
                } else {
                    exitDialog = new Dialog(self);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (exitDialog.getWindow() != null) {
                        WindowHelper.setBackgroundColor(0, exitDialog.getWindow());
                    }
                    exitDialog.setContentView(2131558873);
                    exitDialog.setCancelable(false);
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.getWindow().setLayout(-1, -1);
                    exitDialog.getWindow().setGravity(Gravity.CENTER);
                    exitDialog.findViewById(2131364572).setOnClickListener(new DialogClickListener(this, 0));
                    exitDialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 1));
                    exitDialog.findViewById(2131362099).setOnClickListener(new DialogClickListener(this, 2));
                    exitDialog.show();
                }
            } else if (!isFromBackstack && !isFromDeepLink) {
                boolean fromAdFreeThankYou = isFromAdFreeThankYou;
                // From the offers list after an ad-free thank-you, logged-in users leave directly,
                // while others see the exit dialog with status 3, which hides its done button.
                if (fromAdFreeThankYou && isFromOffersList) {
                    if (!sharedPrefUtil.isLoggedIn(self)) {
                        showExitDialog(3);
                    } else {
                        finish();
                    }
                } else if (fromAdFreeThankYou && !sharedPrefUtil.isLoggedIn(self)) {
                    showExitDialog(1);
                } else if (isFromOffers && !sharedPrefUtil.isLoggedIn(self)) {
                    // For an offers entry when not logged in, the exit dialog appears only if
                    // other activities sit below this one in the task; as the task root it goes to
                    // checkActivityPresentInBack instead.
                    if (!isTaskRoot()) {
                        showExitDialog(4);
                    } else {
                        checkActivityPresentInBack(self);
                    }
                } else if (comeFrom.equalsIgnoreCase("Login")) {
                    startActivity(new Intent(self, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    checkActivityPresentInBack(self);
                }
            } else {
                // Backstack and deep-link entries start MainActivity with backstack true, and
                // finishAffinity then closes this activity and those below it with the same
                // affinity, leaving the new MainActivity in front.
                startActivity(new Intent(self, MainActivity.class).putExtra("backstack", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finishAffinity();
            }

            // Whichever route ran, billingClient receives c() when its d() returns true; onDestroy
            // repeats the same check.
            d_2 client = billingClient;
            if (client != null && client.d()) {
                billingClient.c();
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Ids match views bound in setDataUi: 2131363801 is dontKnowTimeSwitch, and 2131363489,
        // 2131363490 and 2131363491 are the one-, three- and six-month radios. The twelve-month
        // radio, 2131363488, has no case, so checking it changes no text and unchecks nothing.
        int id = compoundButton.getId();
        if (id != 2131363801) {
            switch (id) {
                case 2131363489:
                    // The radios are not grouped, so each case unchecks the others itself. Those
                    // setChecked(false) calls fire this listener again for radios that are now
                    // unchecked, and the isChecked() guard turns them into no-ops.
                    if (radioOneMonth.isChecked()) {
                        if (isUnlimitedWeekly) {
                            payText.setText(getString(2131953500));
                            noticeText.setVisibility(View.INVISIBLE);
                        } else {
                            noticeText.setVisibility(View.VISIBLE);
                            // The notice shows price1Month only when the PRICE_TIMELINE_1_MONTH
                            // setting is non-empty, and the fixed 2.99 otherwise, whatever source
                            // filled price1Month. The pay label instead copies the text already in
                            // the one-month price view.
                            if (!TextUtils.isEmpty(sharedPrefUtil.getConfig("PRICE_TIMELINE_1_MONTH"))) {
                                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952740), 1) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), price1Month));
                            } else {
                                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952740), 1) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), "2.99"));
                            }
                            // After an ad-free thank-you, the one-month plan shows the alternate
                            // pay label instead of a price, matching updatePrices, which also
                            // hides that plan's price.
                            if (isFromAdFreeThankYou) {
                                payText.setText(getString(2131953500));
                            } else {
                                payText.setText(getString(2131953495) + " " + price1View.getText().toString());
                            }
                        }
                        radioTwelveMonth.setChecked(false);
                        radioSixMonth.setChecked(false);
                        radioThreeMonth.setChecked(false);
                    }
                    break;
                case 2131363490:
                    if (radioThreeMonth.isChecked()) {
                        if (isUnlimitedWeekly) {
                            payText.setText(getString(2131953500));
                            noticeText.setVisibility(View.INVISIBLE);
                        } else {
                            noticeText.setVisibility(View.VISIBLE);
                            // Same pattern as the one-month case, using the three-month setting
                            // and a 5.99 fallback; here no ad-free exception applies to the pay
                            // label.
                            if (!TextUtils.isEmpty(sharedPrefUtil.getConfig("PRICE_TIMELINE_3_MONTH"))) {
                                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952743), 3) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), price3Month));
                            } else {
                                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952743), 3) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), "5.99"));
                            }
                            payText.setText(getString(2131953495) + " " + price3View.getText().toString());
                        }
                        radioTwelveMonth.setChecked(false);
                        radioSixMonth.setChecked(false);
                        radioOneMonth.setChecked(false);
                    }
                    break;
                case 2131363491:
                    if (radioSixMonth.isChecked()) {
                        if (isUnlimitedWeekly) {
                            payText.setText(getString(2131953500));
                            noticeText.setVisibility(View.INVISIBLE);
                        } else {
                            noticeText.setVisibility(View.VISIBLE);
                            // Six-month variant with a 7.99 fallback, the same amount updatePrices
                            // shows offline.
                            if (!TextUtils.isEmpty(sharedPrefUtil.getConfig("PRICE_TIMELINE_6_MONTH"))) {
                                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952743), 6) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), price6Month));
                            } else {
                                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952743), 6) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), "7.99"));
                            }
                            payText.setText(getString(2131953495) + " " + price6View.getText().toString());
                        }
                        radioTwelveMonth.setChecked(false);
                        radioThreeMonth.setChecked(false);
                        radioOneMonth.setChecked(false);
                    }
                    break;
                default:
                    break;
            }
        } else if (dontKnowTimeSwitch.isChecked()) {
            timeText.setText("00:00");
            timeText.setEnabled(false);
            timeText.setTextColor(getResources().getColor(2131099850));
        } else {
            timeText.setEnabled(true);
            if (birthHour != 0) {
                timeText.setTextColor(getResources().getColor(2131099850));
                timeText.setText(AppUtils.formatTime(birthHour) + ":" + AppUtils.formatTime(birthMinute));
            } else {
                timeText.setText("");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case id is a view bound in setDataUi; for example 2131362091 is payText, 2131363521
        // is buyButton and 2131364186 is dobText.
        switch (view.getId()) {
            case 2131361996:
                onBackPressed();
                break;
            case 2131362091:
                AppUtils.hideKeyboard(this);
                // Fields are checked top to bottom, and the first failure marks that field and
                // stops, so only one error shows at a time. The name is rejected when empty and
                // again when it is only spaces. The birth time is required only while the
                // unknown-time switch is off, and the email must be present and pass
                // AppUtils.isValidEmail.
                if (FieldValidator.isEmptyField(nameEdit)) {
                    setValidationError(nameEdit, 2131953639, scrollView);
                } else if (nameEdit.getText().toString().trim().length() <= 0) {
                    setValidationError(nameEdit, 2131953645, scrollView);
                } else if (FieldValidator.isEmptyLabel(dobText)) {
                    setValidationError(dobText, 2131953632, scrollView);
                } else if (!dontKnowTimeSwitch.isChecked() && FieldValidator.isEmptyLabel(timeText)) {
                    setValidationError(timeText, 2131953636, scrollView);
                } else if (FieldValidator.isEmptyLabel(cityText)) {
                    setValidationError(cityText, 2131953635, scrollView);
                } else if (FieldValidator.isEmptyField(emailEdit)) {
                    setValidationError(emailEdit, 2131953413, scrollView);
                } else if (!AppUtils.isValidEmail(emailEdit.getText().toString())) {
                    setValidationError(emailEdit, 2131953415, scrollView);
                } else {
                    // Only the pay label runs this validation; the buy button and the skip-time
                    // button call submitForm directly.
                    submitForm();
                }
                break;
            case 2131362781:
                hideInfoOverlay();
                break;
            case 2131362842:
                selectTimeLayout.setVisibility(View.GONE);
                break;
            case 2131362896: {
                // TimelineDescription is opened with REORDER_TO_FRONT, so an existing instance is
                // brought forward instead of a second one being stacked.
                Intent intent = new Intent(self, TimelineDescription.class);
                intent.putExtra("is_coming_from_main_fragment_screen", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            }
            case 2131363162:
                // The drop-down area clears the error marks, focus and background left on the time
                // and email fields by earlier validation.
                timeText.setError(null);
                timeText.setBackgroundResource(2131230914);
                timeText.clearFocus();
                emailEdit.setError(null);
                emailEdit.clearFocus();
                emailEdit.setBackgroundResource(2131230914);
                break;
            case 2131363176:
                // The sample is opened in an external PDF viewer; without a network the no-network
                // overlay appears instead. A missing viewer or other launch failure is reported in
                // a short toast, and NO_HISTORY keeps the viewer out of the back stack once the
                // user leaves it.
                if (AppUtils.isNetworkAvailable(self)) {
                    if (noNetworkLayout.getVisibility() == View.VISIBLE) {
                        noNetworkLayout.setVisibility(View.GONE);
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse("https://cdn.reports.example/sample/Timeline.pdf"),
                                "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(self, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2131363420:
                // Cancel and default-payment buttons both hide the payment-choice panel first;
                // cancel then behaves like back, and the default button starts billing.
                if (allPaymentsLayout.getVisibility() == View.VISIBLE) {
                    allPaymentsLayout.setVisibility(View.GONE);
                }
                onBackPressed();
                break;
            case 2131363421:
                if (allPaymentsLayout.getVisibility() == View.VISIBLE) {
                    allPaymentsLayout.setVisibility(View.GONE);
                }
                startBilling();
                break;
            case 2131363521:
                submitForm();
                break;
            case 2131363961:
                // Pick-time re-enables the label, which skip-time or the unknown-time switch may
                // have disabled, before opening the picker.
                timeText.setEnabled(true);
                showTimePicker();
                selectTimeLayout.setVisibility(View.GONE);
                break;
            case 2131363962:
                // Skip-time submits with 00:00 as the birth time, which submitForm parses into
                // hour 0 and minute 0.
                timeText.setText("00:00");
                timeText.setEnabled(false);
                selectTimeLayout.setVisibility(View.GONE);
                submitForm();
                break;
            case 2131364169:
                try {
                    // ScrollTask is posted to the scroll view's message queue rather than run at
                    // once; a failure to post is only printed.
                    scrollView.post(new ScrollTask(this, 18));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131364172:
                // Reset clears every field and birthHour, so a later switch toggle does not
                // restore the old time. birthMinute, the date parts, geoId and the coordinates
                // keep their values.
                nameEdit.setText("");
                dobText.setText("");
                timeText.setText("");
                birthHour = 0;
                dontKnowTimeSwitch.setChecked(false);
                cityText.setText("");
                emailEdit.setText("");
                break;
            case 2131364186: {
                // Ignore repeated taps within a second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                String dateText = dobText.getText().toString();
                if (!TextUtils.isEmpty(dateText)) {
                    // Date text is day-month-year
                    String[] value = dateText.split("-");
                    if (value.length > 0) {
                        String day = value[0];
                        String month = value[1];
                        String year = value[2];
                        // For 15-08-1990 this gives day 15, month 7 and year 1990, since the
                        // picker counts months from 0.
                        selectedDay = Integer.parseInt(day);
                        selectedMonth = Integer.parseInt(month) - 1;
                        selectedYear = Integer.parseInt(year);
                    }
                } else {
                    // An empty label opens the picker on today's date.
                    Calendar calendar = Calendar.getInstance();
                    selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                    selectedMonth = calendar.get(Calendar.MONTH);
                    selectedYear = calendar.get(Calendar.YEAR);
                }

                // The picker allows dates from 1 January 1900 up to the same day one year from
                // today.
                Calendar dateFrom = Calendar.getInstance();
                dateFrom.set(Calendar.YEAR, 1900);
                dateFrom.set(Calendar.MONTH, 0);
                dateFrom.set(Calendar.DAY_OF_MONTH, 1);

                // The chosen date comes back through DateSetListener with action 2; the picker
                // shows spinners rather than the calendar view.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3, new DateSetListener(this, 2), selectedYear, selectedMonth, selectedDay);
                datePickerDialog.getDatePicker().setMinDate(dateFrom.getTimeInMillis());

                Calendar dateTo = Calendar.getInstance();
                dateTo.set(Calendar.YEAR, dateTo.get(Calendar.YEAR) + 1);
                dateTo.set(Calendar.MONTH, dateTo.get(Calendar.MONTH));
                dateTo.set(Calendar.DAY_OF_MONTH, dateTo.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.getDatePicker().setMaxDate(dateTo.getTimeInMillis());
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.show();
                break;
            }
            case 2131364234: {
                // City selection returns through onActivityResult with request code 101, and
                // REORDER_TO_FRONT reuses an existing SelectCityActivity.
                Intent intent = new Intent(self, SelectCityActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, 101);
                overridePendingTransition(2130772023, 2130772026);
                break;
            }
            case 2131364295:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showTimePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into a binding. The binding's click handler is set to this
        // activity and its dirty bit is raised under the binding's own lock, and only then is the
        // property change notified.
        PlanTimelineBinding bindingImpl = (PlanTimelineBinding) (binding = (ActivityPlanTimelineBinding) t1.d_2.c(this, 2131558471));
        bindingImpl.clickHandler = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.i();

        // ComeFrom is read only here, not in onNewIntent, so a later intent keeps the first value;
        // onBackPressed sends Login arrivals to MainActivity.
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        // screenName becomes the Razorpay description and is sent with every transaction record;
        // showReportName goes only to the Stripe screen.
        screenName = getResources().getString(2131953924);
        showReportName = getResources().getString(2131953924);

        // All remaining setup happens in setDataUi so onNewIntent can repeat it.
        setDataUi(getIntent());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An open exit dialog is dismissed so it does not outlive the activity window.
        Dialog dialog = exitDialog;
        if (dialog != null && dialog.isShowing()) {
            exitDialog.dismiss();
        }
        d_2 client = billingClient;
        if (client != null && client.d()) {
            billingClient.c();
        }
        // Any running animation on the amount overlay is cleared before the view goes away.
        View overlay = amountZeroLayout;
        if (overlay != null) {
            overlay.clearAnimation();
        }
    }

    @Override
    public final void onGetPriceFailed() {
        // Success and failure of the price lookup end the same way: the progress is closed and
        // updatePrices redraws from plans, settings or fixed values.
        DialogHolder.dismissProgress();
        updatePrices();
    }

    @Override
    public final void onGetPriceSuccsss() {
        DialogHolder.dismissProgress();
        updatePrices();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the full setup on a new intent; setDataUi adds text watchers only on its first
        // run, so they are not stacked.
        setDataUi(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPaymentError(int code, String errorMessage) {
        // The toast shows the numeric code with a generic localized message rather than the
        // gateway text, which goes only to the logs.
        AppUtils.hideProgress();
        AppUtils.logDebug("PlanTimelineActivity", " RAZORPAY onPaymentError:" + errorMessage);
        paymentErrorMessage = getResources().getString(2131952965);
        Toast.makeText(this, ExceptionFormatter.buildMessage("Error Code : ", code, "  Error : ").append(paymentErrorMessage).toString(), Toast.LENGTH_SHORT).show();

        Log.e("PlanTimelineActivity", "RAZORPAY  onPaymentError " + errorMessage);
        Log.e("PlanTimelineActivity", "onPaymentError: " + code + "--->" + paymentErrorMessage);

        // Failure details are appended to the app debug log, and both debug buffers are then saved
        // through SharedPrefUtil.writeLog.
        LogHelper.logError(new StringBuilder("onPaymentError: ").append(razorOrderId).append("--->"), razorOrderId, "PlanTimelineActivity");
        TarotApp.debugLog.append("\nonPaymentError of RazorPay Payment Gateway---> " + paymentErrorMessage);

        SharedPrefUtil.getInstance(this).writeLog(this, TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(this).writeLog(this, TarotApp.debugLog);
    }

    @Override
    public final void onPaymentSuccess(String razorPaymentResultId) {
        Log.e("PlanTimelineActivity", "RAZORPAY  onPaymentSuccess ".concat(razorPaymentResultId));
        AppUtils.logDebug("PlanTimelineActivity", " RAZORPAY onPaymentSuccess");
        // The payment id is kept for openThankYouScreen, which sends it as order_id when
        // paymentType is 1. The stored order id, key and secret go to showPendingStatusDialog,
        // with this activity as the last argument.
        razorPaymentId = razorPaymentResultId;
        AppUtils.hideProgress();
        showPendingStatusDialog(self, razorOrderId, razorKey, razorSecret, this);
    }

    public final void reportTransaction(long orderTimeSec, String transactionOrderId, String orderSku, String token, boolean enableInternetProxy) {
        // Email, country and IP are reread from stored settings on each call, so countryCode here
        // replaces any value chosen in the city picker.
        userEmail = sharedPrefUtil.getSavedEmail(self);
        countryCode = sharedPrefUtil.getCountry(self);
        ipAddress = SharedPrefUtil.getInstance(self).getIpAddress(self);

        WindowHelper.logValue("order_sku ", orderSku, "PlanTimelineActivity");

        // The comma is turned into a dot, so a price like "7,99" parses as 7.99; an empty or
        // non-numeric productPrice makes parseDouble throw NumberFormatException.
        double price = Double.parseDouble(productPrice.replace(",", "."));
        // Most numeric and credit arguments are fixed at 0 for this report, and the caller's
        // boolean passes through as the last argument.
        updateTransactionOrderIdApiReport(reportId, transactionOrderId, orderSku, price, paymentStatus, userEmail,
                referrer, trackingCampaign, trackingSource, trackingMedium, screenName, currencyCode, 0, token,
                reportExtra, orderTimeSec, 0, 0, 0, previewLayout, ipAddress, getAndroidDeviceId, countryCode,
                sharedPrefUtil, self, this, enableInternetProxy);
    }

    public final void startBilling() {
        // The parameters object and purchasesListener are checked before a client is built; if
        // either check fails, IllegalArgumentException is thrown and no client is built.
        k_2 params = new k_2(false);
        PurchaseListener listener = purchasesListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!params.b) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        d_2 client;
        if (listener != null) {
            // The client is stored in billingClient before i() is called with BillingCallback
            // action 3, so back and destroy handling can reach it before that callback arrives.
            client = new d_2(params, this, listener);
        } else {
            client = new d_2(params, this);
        }
        billingClient = client;
        client.i(new BillingCallback(this, 3));
    }

    public final void submitForm() {
        // The three-second window uses the same lastClickTime as the pickers, so a submit right
        // after opening the date or time picker is dropped silently.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Offline, only the no-network overlay is shown; nothing is parsed or sent.
        if (AppUtils.isNetworkAvailable(self)) {
            if (noNetworkLayout.getVisibility() == View.VISIBLE) {
                noNetworkLayout.setVisibility(View.GONE);
            }
            String name = ExceptionFormatter.getTextOrEmpty(nameEdit);
            String dob = dobText.getText().toString();
            String time = timeText.getText().toString();
            cityText.getText().toString();
            String email = ExceptionFormatter.getTextOrEmpty(emailEdit);

            // The progress dialog is shown before the request and is not closed in this method.
            AppUtils.showProgress(self, getString(2131953023));

            // Validation errors are cleared when the user is logged out, or logged in without an
            // auth token.
            if (sharedPrefUtil.isLoggedIn(self)) {
                if (sharedPrefUtil.getAuthToken(self) == null) {
                    FieldValidator.clearValidationErrors();
                }
            } else {
                FieldValidator.clearValidationErrors();
            }

            // Date parts are read only when there are at least three pieces, so a label with fewer
            // keeps the previous birthDay, birthMonth and birthYear. For 15-08-1990 this gives
            // birthDay 15, birthMonth 8 and birthYear 1990.
            String[] dateParts = dob.split("-");
            if (dateParts.length > 2) {
                String month = dateParts[1];
                String year = dateParts[2];
                String day = dateParts[0];
                birthMonth = Integer.parseInt(month);
                birthYear = Integer.parseInt(year);
                birthDay = Integer.parseInt(day);
            }

            // An empty time label keeps birthHour and birthMinute as they were; 09:30 gives 9 and
            // 30.
            if (!TextUtils.isEmpty(time)) {
                String[] timeParts = time.split(":");
                if (timeParts.length > 0) {
                    birthHour = Integer.parseInt(timeParts[0]);
                    birthMinute = Integer.parseInt(timeParts[1]);
                }
            }
            // Six wins over three, and every other state, such as the twelve-month radio alone or
            // no radio checked, maps to the one-month plan and SKU. selectPlanAndPay instead falls
            // back to six months.
            if (radioSixMonth.isChecked()) {
                planMonths = "6";
                skuName = "tarot_timeline_6_month";
            } else if (radioThreeMonth.isChecked()) {
                planMonths = "3";
                skuName = "tarot_timeline_3_month";
            } else {
                planMonths = "1";
                skuName = "tarot_timeline_1_month";
            }
            productName = skuName;

            userEmail = email;

            // The free path wraps the request and a transaction record with fixed amount fields
            // and status processed in a FreeTimeLine body. Responses go to ItemClickListener
            // action 2 on success and action 3 on error.
            if (isUnlimitedWeekly) {
                ApiService service = ApiClient.getApiService(self);
                Request request = new Request(birthMonth, userEmail, birthYear, birthMinute, 0, geoId, 2, birthHour,
                        planMonths, countryCode, birthDay, ExceptionFormatter.getTextOrEmpty(nameEdit));
                String requestEmail = userEmail;
                ipAddress = SharedPrefUtil.getInstance(self).getIpAddress(self);
                Log.e("PlanTimelineActivity", "productName 4" + productName);
                Transaction transaction = new Transaction("13.24", 0, 0, countryCode, "", requestEmail, 0, 10,
                        0.0, 0, ipAddress, productName, 0, "", referrer, "", screenName, 0L, "processed",
                        getAndroidDeviceId, referrer, trackingMedium, trackingSource);
                Call timeLineReport = service.getTimeLineReport(new FreeTimeLine(request, transaction, false,
                        "YOUR_APP_ID", "YOUR_APP_SECRET"));
                ApiCallHelper callHelper = ApiCallHelper.getInstance();
                getString(2131953658);
                ItemClickListener successCallback = new ItemClickListener(this, 2);
                ItemClickListener errorCallback = new ItemClickListener(this, 3);
                timeLineReport.enqueue(new ApiResponseCallback(callHelper, timeLineReport, errorCallback,
                        successCallback, errorCallback, self, 1));
            } else {
                // The plan path sends AstroTimeLineRequest with the same birth fields; success is
                // handled by ReportCallbackTask 12 with the email and name, errors by
                // ItemClickListener action 0. In both paths ApiResponseCallback receives the error
                // handler twice.
                ApiService service = ApiClient.getApiService(self);
                Call astroTimelineReport = service.getAstroTimelineReport(new AstroTimeLineRequest(birthMonth, email,
                        birthYear, birthMinute, 0, geoId, 2, birthHour, planMonths, countryCode, birthDay, name));
                ApiCallHelper callHelper = ApiCallHelper.getInstance();
                getString(2131953658);
                ReportCallbackTask successCallback = new ReportCallbackTask(12, this, email, name);
                ItemClickListener errorCallback = new ItemClickListener(this, 0);
                astroTimelineReport.enqueue(new ApiResponseCallback(callHelper, astroTimelineReport, errorCallback,
                        successCallback, errorCallback, self, 1));
            }
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setDataUi(Intent intent) {
        // self is set before anything else because every helper call below uses it as the context.
        self = this;
        // Entry flags are read only when their extra is present, so on a new intent a flag whose
        // extra is absent keeps its earlier value.
        if (intent != null && intent.hasExtra("backstack")) {
            isFromBackstack = intent.getBooleanExtra("backstack", false);
            if (isFromBackstack && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                isFromNotification = true;
            }
        }
        Uri data = intent != null ? intent.getData() : null;
        // Any intent data counts as a deep link. Query parameter sid equal to 1 marks the offer
        // variant and logs a different event, and a non-numeric sid makes Integer.parseInt throw.
        if (data != null) {
            isFromDeepLink = true;
            if (data.getQueryParameter("sid") == null || Integer.parseInt(data.getQueryParameter("sid")) != 1) {
                DialogHolder.logDeepLink(data, "TLA_TimeLine_Deep");
            } else {
                isFromOffers = false;
                DialogHolder.logDeepLink(data, "TLA_TimeLine_Offer_Deep");
            }
        }
        if (intent != null && intent.hasExtra("DP_Inter")) {
            isFromDpInter = intent.getBooleanExtra("DP_Inter", false);
        }
        if (intent != null && intent.hasExtra("Inter_Tarot_TL")) {
            isFromInterTarotTimeline = intent.getBooleanExtra("Inter_Tarot_TL", false);
        }
        // An ad offer entry also sets isFromAdFreeThankYou, so both flags drive onBackPressed and
        // the price display.
        if (intent != null && intent.hasExtra("dp_AD_Inter_offer")) {
            isFromAdInterOffer = intent.getBooleanExtra("dp_AD_Inter_offer", false);
            if (isFromAdInterOffer) {
                isFromAdFreeThankYou = true;
            }
        }
        if (intent != null && intent.hasExtra("cod_Inter")) {
            isFromCodInter = intent.getBooleanExtra("cod_Inter", false);
        }
        if (intent != null && intent.hasExtra("Inter_spread")) {
            isFromInterSpread = intent.getBooleanExtra("Inter_spread", false);
        }
        // Come_From_Spin is read from getIntent(), not from the passed intent, so on onNewIntent
        // it still reflects the activity's current intent.
        if (getIntent() != null && getIntent().hasExtra("Come_From_Spin")) {
            isFromSpin = getIntent().getBooleanExtra("Come_From_Spin", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            isFromOffers = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            isFromAdFreeThankYou = intent.getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS_LIST")) {
            isFromOffersList = intent.getBooleanExtra("IS_COMING_FROM_OFFERS_LIST", false);
        }
        // The same spin offer id fills both spinOfferId, which is sent to ThankYouScreen, and
        // serverSpinOfferId.
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            spinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }
        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            isOfferExistsIntent = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            serverSpinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }
        // backstackOffer sets isFromOffers, and the AppState offer flag then forces it true. When
        // it ends false, the entry is tracked as a plain timeline visit and isFromFbTimeline is
        // set.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            isFromOffers = intent.getBooleanExtra("backstackOffer", false);
            if (AppState.isFromFacebookOffer) {
                isFromOffers = true;
                DialogHolder.trackEvent(self, "TLA_fb_TimeLine_Offer");
            }
            if (!isFromOffers) {
                isFromFbTimeline = true;
                DialogHolder.trackEvent(self, "TLA_fb_TimeLine");
            }
        }
        self = this;
        // nameEdit is null only on the first run, so the text watchers below are attached once
        // while the views are looked up again on each call.
        boolean firstSetup = nameEdit == null;
        infoOverlayText = findViewById(2131363917);
        nameEdit = findViewById(2131362437);
        if (firstSetup) nameEdit.addTextChangedListener(new com.hbb20.j_2(this, nameEdit, 8));

        cityText = findViewById(2131364234);
        if (firstSetup) cityText.addTextChangedListener(new com.hbb20.j_2(this, cityText, 7));
        dobCheckBox = findViewById(2131362230);

        dobText = findViewById(2131364186);
        if (firstSetup) dobText.addTextChangedListener(new com.hbb20.j_2(this, dobText, 7));

        timeText = findViewById(2131364295);
        if (firstSetup) timeText.addTextChangedListener(new com.hbb20.j_2(this, timeText, 7));

        topText = findViewById(2131363946);
        payText = findViewById(2131362091);
        backLayout = findViewById(2131361996);
        howItWorksImage = findViewById(2131362896);
        howItWorksImage.setVisibility(View.VISIBLE);

        dontKnowTimeSwitch = findViewById(2131363801);
        noNetworkLayout = findViewById(2131363346);
        previewLayout = findViewById(2131363475);
        buyButton = findViewById(2131363521);

        radioOneMonth = findViewById(2131363489);
        radioTwelveMonth = findViewById(2131363488);
        radioSixMonth = findViewById(2131363491);
        radioThreeMonth = findViewById(2131363490);

        emailEdit = findViewById(2131362430);
        emailMessageText = findViewById(2131364293);
        if (firstSetup) emailEdit.addTextChangedListener(new com.hbb20.j_2(this, emailEdit, 8));

        sampleLayout = findViewById(2131363176);
        resetText = findViewById(2131364172);
        addImage = findViewById(2131362879);
        dropDownLayout = findViewById(2131363162);

        price12View = findViewById(2131364144);
        price6View = findViewById(2131364147);
        price3View = findViewById(2131364146);
        price1View = findViewById(2131364145);
        selectTimeLayout = findViewById(2131362023);
        amountZeroLayout = findViewById(2131363960);
        skipTimeButton = findViewById(2131363962);
        pickTimeButton = findViewById(2131363961);
        closeTimeImage = findViewById(2131362842);
        timelineInfoLayout = findViewById(2131363357);
        infoMessageText = findViewById(2131364218);

        sharedPrefUtil = SharedPrefUtil.getInstance(self);
        allPaymentsLayout = findViewById(2131363416);
        defaultPaymentButton = findViewById(2131363421);
        cancelPaymentsButton = findViewById(2131363420);
        noticeText = findViewById(2131364235);
        scrollTopText = findViewById(2131364169);
        scrollView = findViewById(2131363678);
        gatewayRecycler = findViewById(2131363637);
        plansNoticeLayout = findViewById(2131363700);
        infoCloseImage = findViewById(2131362781);

        // Plan labels come from format strings with the month count filled in: 1 through one
        // format string, and 12, 6 and 3 through another.
        radioOneMonth.setText(String.format(getString(2131952740), 1));
        radioTwelveMonth.setText(String.format(getString(2131952743), 12));
        radioSixMonth.setText(String.format(getString(2131952743), 6));
        radioThreeMonth.setText(String.format(getString(2131952743), 3));

        // Tracking fields come from the inherited referInfoAndTracking and are sent with every
        // report request and transaction record.
        trackingSource = referInfoAndTracking.getTrackingSource();
        referrer = referInfoAndTracking.getReferrer();
        trackingMedium = referInfoAndTracking.getTrackingMedium();
        trackingCampaign = referInfoAndTracking.getTrackingCampaign();

        if (sharedPrefUtil.getCountry(self) != null && sharedPrefUtil.getCountry(self).equals("IN")) {
            self.getString(2131951770);
        }

        // Plans are looked up by the Timeline type value. planList is replaced only when a list
        // exists; otherwise the empty default or an earlier list stays.
        PlansManager manager = TarotApp.plansManager;
        if (manager != null) {
            ReportType timeline = ReportType.Timeline;
            if (manager.innerPlanList(String.valueOf(timeline.getVal())) != null) {
                planList = TarotApp.plansManager.innerPlanList(String.valueOf(timeline.getVal()));
            }
        }
        // Gateway rows use AdapterPaymentGateway with ItemClickListener action 1; the recycler is
        // made visible even when there is no gateway list and so no adapter.
        PaymentGateWay gateWay = TarotApp.paymentGateWay;
        if (gateWay != null) {
            gatewayList = (ArrayList) gateWay.getGatewayList();
        }
        gatewayRecycler.setVisibility(View.VISIBLE);

        if (gatewayList != null) {
            gatewayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            AdapterPaymentGateway adapter = new AdapterPaymentGateway(this, gatewayList, 2, new ItemClickListener(this, 1));
            gatewayRecycler.setAdapter(adapter);
        }
        // The IP lookup runs only when no IP address has been stored yet.
        if (SharedPrefUtil.getInstance(self).getIpAddress(self) == null) {
            ipCheckTasks();
        }
        // isFromOffers is cleared here after the intent flags above were read, and updatePrices
        // clears it again.
        isFromOffers = false;
        infoMessageText.setVisibility(View.GONE);
        timelineInfoLayout.setVisibility(View.VISIBLE);
        topText.setText(getString(2131953926));
        emailMessageText.setText(getString(2131953927));
        dobCheckBox.setVisibility(View.GONE);
        payText.setOnClickListener(this);
        dobText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        dontKnowTimeSwitch.setOnCheckedChangeListener(this);
        howItWorksImage.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        sampleLayout.setOnClickListener(this);
        resetText.setOnClickListener(this);
        dropDownLayout.setOnClickListener(this);
        scrollTopText.setOnClickListener(this);
        addImage.setOnClickListener(this);
        radioTwelveMonth.setOnCheckedChangeListener(this);
        radioSixMonth.setOnCheckedChangeListener(this);
        radioThreeMonth.setOnCheckedChangeListener(this);
        radioOneMonth.setOnCheckedChangeListener(this);
        skipTimeButton.setOnClickListener(this);
        pickTimeButton.setOnClickListener(this);
        closeTimeImage.setOnClickListener(this);
        defaultPaymentButton.setOnClickListener(this);
        cancelPaymentsButton.setOnClickListener(this);
        infoCloseImage.setOnClickListener(this);
        updatePrices();

        // Details of the last logged profile
        Context context = self;
        // Each value comes from the last_logged_details preferences. The name falls back to the
        // stored user name, and the others fall back to null, false or 0.
        String savedName = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_name", sharedPrefUtil.getUserName(context));
        String savedDob = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_dob", null);
        String savedTime = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_tob", null);
        boolean savedDontKnowTime = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getBoolean("last_logged_dont_know_birth_time_status", false);
        String savedCity = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_pob", null);
        String savedEmail = sharedPrefUtil.getSavedEmail(self);
        latitude = sharedPrefUtil.getLatitude(self);
        longitude = sharedPrefUtil.getLongitude(self);
        geoId = context.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getInt("last_logged_geo_id", 0);
        nameEdit.setText(savedName);
        dobText.setText(savedDob);
        // A saved time of 00:00 is not put in the label; the saved unknown-time state applied next
        // covers that case.
        if (savedTime != null && !savedTime.equalsIgnoreCase("00:00")) {
            timeText.setText(savedTime);
        }
        dontKnowTimeSwitch.setChecked(savedDontKnowTime);
        cityText.setText(savedCity);
        emailEdit.setText(savedEmail);

        // When a saved profile exists, it fills only fields still showing placeholder text, and
        // the geo id then comes from the tarot_login preferences.
        if (SharedPrefUtil.getInstance(self).isSavedProfileAvailable(self)) {
            if (FieldValidator.isPlaceholderText(dobText)) {
                dobText.setText(SharedPrefUtil.getInstance(self).getSavedDob(self));
            }
            if (FieldValidator.isPlaceholderText(timeText)) {
                timeText.setText(SharedPrefUtil.getInstance(self).getSavedTime(self));
            }
            if (FieldValidator.isPlaceholderText(cityText)) {
                cityText.setText(SharedPrefUtil.getInstance(self).getSavedCity(self));
                SharedPrefUtil.getInstance(self);
                geoId = self.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getInt("KEY_USER_PLACE_GEOID", 0);
            }
        }
        if (isFromNotification) {
            DialogHolder.trackEvent(self, "TLA_LOCAL_NOTI_TIMELNE");
        }
        // countryCode is reset from stored settings on every setup, replacing a country picked
        // earlier.
        countryCode = sharedPrefUtil.getCountry(self);
        View overlay = infoOverlayText;
        SharedPrefUtil.getInstance(self).getLanguage(self).equalsIgnoreCase("en");
        overlay.setVisibility(View.VISIBLE);
    }

    public final void hideInfoOverlay() {
        // Runs only while the info panel is visible. The animation is attached to
        // plansNoticeLayout, the panel container is hidden, and the main content returns to full
        // opacity.
        if (binding.infoPanel.infoContainer.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(self, 2130771994);
            plansNoticeLayout.setAnimation(animation);
            binding.infoPanel.infoContainer.setVisibility(View.GONE);
            binding.mainContent.setAlpha(1.0F);
        }
    }

    public final void updateTransactionReport(TimeLineMainTransactionResponse response, double totalEarnedCredits, double usedOffersCount, int isPoolCredits) {
        // The profile is saved with the current form values and credit figures before the result
        // code is checked, so it is stored even when the server reports an error.
        String updatedName = nameEdit.getText().toString();
        String updatedDob = WindowHelper.textOf(dobText);
        String updatedTime = WindowHelper.textOf(timeText);
        boolean checkedUnknown = dontKnowTimeSwitch.isChecked();
        String updatedCity = WindowHelper.textOf(cityText);
        String updatedEmail = ExceptionFormatter.getTextOrEmpty(emailEdit);

        sharedPrefUtil.saveProfile(self, updatedName, updatedDob, updatedTime, checkedUnknown, updatedCity, updatedEmail, totalEarnedCredits, usedOffersCount, isPoolCredits);

        // Code 200 with account code 0 opens ThankYouScreen with the new order id; 200 with
        // another account code shows that code's message only when ApiErrorCode knows it. Code 35
        // shows the email error dialog, with a generic message for account code 0 and the mapped
        // one otherwise. Any other code shows a generic snackbar.
        switch (response.getCreateTimelineTransactionFreeResult().getEc()) {
            case 200: {
                int accountErrorCode = response.getCreateTimelineTransactionFreeResult().getAEC();
                if (accountErrorCode != 0) {
                    ApiErrorCode apiErrorCode = ApiErrorCode.forErrorCode(accountErrorCode);
                    if (apiErrorCode != null) {
                        AppUtils.showSnackbar(findViewById(android.R.id.content), self.getString(apiErrorCode.getMessage()));
                    }
                } else {
                    String createdOrderId = response.getCreateTimelineTransactionFreeResult().getRv().getOrderId();
                    response.getCreateTimelineTransactionFreeResult().getRv().getIsUserAccountUpdated();

                    logE("PlanTimelineActivity", "Result Received  : RV :" + createdOrderId, "");

                    DialogHolder.logEvent(self, "timeline_free_report_ty");
                    String thankYouRequest = getString(2131953711);
                    String thankYouPaymentStatus = getString(2131953505);
                    String thankYouOrderStatus = getString(2131951964);
                    String thankYouToolbarText = getString(2131953720);

                    Log.e("PlanTimelineActivity", "productName " + productName);
                    startActivity(new Intent(self, ThankYouScreen.class)
                            .putExtra("order_id", createdOrderId)
                            .putExtra("sku", productName)
                            .putExtra("order_thankyou_request", thankYouRequest)
                            .putExtra("order_payment_status", thankYouPaymentStatus)
                            .putExtra("order_toolbar_text", thankYouToolbarText)
                            .putExtra("order_status", thankYouOrderStatus)
                            .putExtra("thankyou_screen_from", 0));
                    // The form is finished before nextScreenCallSlide runs, so back from the
                    // thank-you screen does not return here.
                    finish();
                    nextScreenCallSlide();
                }
                break;
            }
            case 35: {
                int accountErrorCode = response.getCreateTimelineTransactionFreeResult().getAEC();
                if (accountErrorCode == 0) {
                    showEmailErrorDialog(self, getString(2131952488));
                } else {
                    showEmailErrorDialog(self, errorType(self, accountErrorCode));
                }
                break;
            }
            default:
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(2131952320));
        }
    }

    public final void showTimePicker() {
        // The picker opens at the current time in 12-hour mode, and the choice is returned through
        // TimeSetListener action 2.
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(self, new TimeSetListener(this, 2), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), false).show();
    }

    public final void openThankYouScreen() {
        Intent intents = new Intent(self, ThankYouScreen.class);

        // Razorpay payments pass the payment id from onPaymentSuccess; other paths pass orderId.
        if (paymentType == 1) {
            intents.putExtra("order_id", razorPaymentId);
        } else {
            intents.putExtra("order_id", orderId);
        }
        intents.putExtra("order_status", orderStatus);
        intents.putExtra("thankyou_screen_from", 2);
        intents.putExtra("order_thankyou_request", orderThankYouRequest);
        intents.putExtra("order_payment_status", orderPaymentStatus);
        intents.putExtra("order_toolbar_text", orderToolbarText);
        intents.putExtra("payment_status", paymentStatus);
        intents.putExtra("report_id", reportId);
        intents.putExtra("report_type", reportType);
        intents.putExtra("ip", ipAddress);
        // sku carries reportType, not productName, so ThankYouScreen receives the report type name
        // here.
        intents.putExtra("sku", reportType);
        intents.putExtra("product_price", productPrice);
        intents.putExtra("product_country", currencyCode);
        intents.putExtra("post_order_screen_from", screenName);
        intents.putExtra("SERVER_SPIN_OFFERS_ID", spinOfferId);
        intents.putExtra("IS_OFFER_EXITES_INTENT", isOfferExistsIntent);
        intents.putExtra("product_purches_token", purchaseToken);
        intents.putExtra("paymentType", paymentType);

        // This screen is finished after the launch, so back from the thank-you screen skips the
        // form.
        startActivity(intents);
        finish();
    }

    public final void updatePrices() {
        isFromOffers = false;
        // With the unlimited weekly feature, the plan options are hidden and all three visible
        // price views show the same resource text, so no amount appears.
        isUnlimitedWeekly = sharedPrefUtil.isFeatureEnabled("IS_ASTRO_UNLIMITED_WEEKLY");
        if (isUnlimitedWeekly) {
            binding.planOptions.setVisibility(View.GONE);
            payText.setText(getString(2131953500));
            price6View.setText(getString(2131951717));
            price3View.setText(getString(2131951717));
            price1View.setText(getString(2131951717));
            noticeText.setVisibility(View.INVISIBLE);
        } else {
            noticeText.setVisibility(View.VISIBLE);
            // Online, prices come from the plan list through selectPlanAndPay when it has entries,
            // or else from the configured currency and price settings.
            if (AppUtils.isNetworkAvailable(self)) {
                ArrayList plans = planList;
                if (plans != null && plans.size() != 0) {
                    selectPlanAndPay();
                } else {
                    currencyCode = sharedPrefUtil.getConfig("CURRENCY_CODE");
                    price12Month = sharedPrefUtil.getConfig("PRICE_TIMELINE_12_MONTH");
                    price6Month = sharedPrefUtil.getConfig("PRICE_TIMELINE_6_MONTH");
                    price3Month = sharedPrefUtil.getConfig("PRICE_TIMELINE_3_MONTH");
                    price1Month = sharedPrefUtil.getConfig("PRICE_TIMELINE_1_MONTH");
                    sharedPrefUtil.getConfig("PRICE_REPORT_OFFER_TIMELINE");
                }

                // The pay label and notice assume the six-month plan, matching the fallback branch
                // of selectPlanAndPay.
                FieldValidator.setPriceSpan(new StringBuilder().append(getString(2131953495)).append(" ").append(currencyCode).append(" "), price6Month, payText);
                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952743), 6) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), price6Month));
                FieldValidator.setPriceSpan(new StringBuilder().append(currencyCode).append(" "), price12Month, price12View);
                FieldValidator.setPriceSpan(new StringBuilder().append(currencyCode).append(" "), price6Month, price6View);
                FieldValidator.setPriceSpan(new StringBuilder().append(currencyCode).append(" "), price3Month, price3View);
                // After an ad-free thank-you, the one-month view shows a text in place of its
                // price.
                if (isFromAdFreeThankYou) {
                    price1View.setText(getString(2131951717));
                } else {
                    FieldValidator.setPriceSpan(new StringBuilder().append(currencyCode).append(" "), price1Month, price1View);
                }
            } else {
                // Offline, fixed amounts are shown with the last known currencyCode: 7.99 for six
                // months, 5.99 for three and 2.99 for one. The twelve-month view is left
                // unchanged.
                noticeText.setText(String.format(getString(2131953352) + " " + getString(2131952743), 6) + " " + getString(2131953650) + " " + currencyCode + " " + String.format(getString(2131951972), "7.99"));

                payText.setText(getString(2131953495) + " " + currencyCode + " 7.99");
                price6View.setText(currencyCode + " 7.99");
                price3View.setText(currencyCode + " 5.99");

                if (isFromAdFreeThankYou) {
                    price1View.setText(getString(2131951717));
                } else {
                    price1View.setText(currencyCode + " 2.99");
                }
            }
        }
    }

    public final void selectPlanAndPay() {
        String productLabel1 = "";
        String productLabel6 = "";
        String productLabel3 = "";
        int oneMonthId = 0;
        int sixMonthId = 0;
        int threeMonthId = 0;

        // Every plan is scanned. currencyCode ends as the currency of the last entry, offer plans
        // are skipped, and plans with periods 1, 3 and 6 set that period's price, id and code,
        // with a later entry of the same period overwriting an earlier one. A list holding only a
        // 1-month and a 6-month plan leaves threeMonthId at 0 and price3Month unchanged.
        for (int k = 0; k < planList.size(); k++) {
            currencyCode = ((TransCodePlan) planList.get(k)).getCurrency();
            if (!((TransCodePlan) planList.get(k)).getOfferPlan()) {
                if (((TransCodePlan) planList.get(k)).getTimePeriod().intValue() == 1) {
                    price1Month = String.valueOf(((TransCodePlan) planList.get(k)).getPlanValue());
                    oneMonthId = ((TransCodePlan) planList.get(k)).getId();
                    productLabel1 = ((TransCodePlan) planList.get(k)).getPlanCode();
                } else if (((TransCodePlan) planList.get(k)).getTimePeriod().intValue() == 3) {
                    price3Month = String.valueOf(((TransCodePlan) planList.get(k)).getPlanValue());
                    threeMonthId = ((TransCodePlan) planList.get(k)).getId();
                    productLabel3 = ((TransCodePlan) planList.get(k)).getPlanCode();
                } else if (((TransCodePlan) planList.get(k)).getTimePeriod().intValue() == 6) {
                    price6Month = String.valueOf(((TransCodePlan) planList.get(k)).getPlanValue());
                    sixMonthId = ((TransCodePlan) planList.get(k)).getId();
                    productLabel6 = ((TransCodePlan) planList.get(k)).getPlanCode();
                }
            }
        }

        // The checked radio picks the plan, with six months as the fallback. The price string is
        // parsed, so a period missing from the list uses whatever price string an earlier refresh
        // left.
        if (radioOneMonth.isChecked()) {
            planValue = Double.parseDouble(price1Month);
            planId = oneMonthId;
            productName = productLabel1;
        } else if (radioThreeMonth.isChecked()) {
            planValue = Double.parseDouble(price3Month);
            planId = threeMonthId;
            productName = productLabel3;
        } else {
            planValue = Double.parseDouble(price6Month);
            planId = sixMonthId;
            productName = productLabel6;
        }
        // Because updatePrices calls this method, a nonzero paymentType at refresh time starts the
        // matching payment; with 0 only the plan fields change.
        int type = paymentType;
        if (type == 1) {
            getRazorPayAPiCall(this, self, reportId, trackingSource, referrer, trackingCampaign, emailEdit, planValue, planId, ReportType.Timeline.getVal(), screenName);
        } else if (type == 3) {
            // Billing uses the configured currency instead of the plan currency.
            currencyCode = sharedPrefUtil.getConfig("CURRENCY_CODE");
            startBilling();
        } else if (type == 2) {
            // The Stripe screen gets the plan, report and form details, and this screen finishes
            // so the payment screen replaces it.
            Intent paymentScreen = new Intent(this, StripePaymentGatwayActivity.class);
            paymentScreen.putExtra("planValue", planValue);
            paymentScreen.putExtra("planId", planId);
            paymentScreen.putExtra("grossValue", 0.0);
            paymentScreen.putExtra("productName", productName);
            paymentScreen.putExtra("reportId", reportId);
            paymentScreen.putExtra("screenName", screenName);
            paymentScreen.putExtra("showReportName", showReportName);
            paymentScreen.putExtra("cureencyCode", currencyCode);
            paymentScreen.putExtra("name", nameEdit.getText().toString());
            paymentScreen.putExtra("email", emailEdit.getText().toString());
            paymentScreen.putExtra("actionType", ActionType.Timeline.getOpType());
            paymentScreen.putExtra("transCode", ReportType.Timeline.getVal());
            startActivity(paymentScreen);
            finish();
        }
        // The info overlay is hidden at the end of every call, including after the Stripe screen
        // has been started.
        hideInfoOverlay();
    }

    public final void showExitDialog(int status) {
        // Uses the same layout as the logged-out ad offer dialog in onBackPressed. Both choice
        // buttons pass status to ChoiceClickListener, with 0 or 1; status 3 hides the done button
        // and status 2 gives it a different label.
        exitDialog = new Dialog(self);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (exitDialog.getWindow() != null) {
            WindowHelper.setBackgroundColor(0, exitDialog.getWindow());
        }
        exitDialog.setContentView(2131558873);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow().setLayout(-1, -1);
        exitDialog.getWindow().setGravity(Gravity.CENTER);

        Button doneButton = (Button) exitDialog.findViewById(2131362099);
        exitDialog.findViewById(2131364572).setOnClickListener(new ChoiceClickListener(this, status, 0));
        exitDialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 6));
        doneButton.setOnClickListener(new ChoiceClickListener(this, status, 1));
        if (status == 3) {
            doneButton.setVisibility(View.GONE);
        }
        if (status == 2) {
            doneButton.setText(getString(2131951730));
        }
        exitDialog.show();
    }
}
