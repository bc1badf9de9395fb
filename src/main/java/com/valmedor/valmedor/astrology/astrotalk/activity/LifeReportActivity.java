package com.valmedor.valmedor.astrology.astrotalk.activity;

import Ab.WindowHelper;

import android.app.Activity;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.razorpay.PaymentResultListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart;
import com.valmedor.valmedor.astrology.astrotalk.model.Request;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.tarot.card.reading.numerology.enums.ReportType;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;
import com.valmedor.valmedor.models.AstroTalkRequest;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.valmedor.pojo.GetUserRVModel;
import com.valmedor.activities.MainActivity;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.ApiService;

import V5.ReportCallbackTask;

import W1.ExceptionFormatter;

import c8.AnalyticsTracker;

import e.ActivityResultLauncher;

import f.StartActivityForResult;

import f8.ActivityResultListener;
import f8.CallbackHandler;
import f8.PurchaseUpdateListener;

import g8.ChatAdapterCallback;

import j8.ApiResultListener;
import j8.BackPressHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import k8.ActivityLifeReportBindingBase;

import org.json.JSONObject;

import retrofit2.Call;

import t1.DataBindingUtil;

import u8.PriceCallback;

import y3.ConsumeCallback;

/**
 * Life report order screen. It collects the birth details and an email, verifies the email, and
 * then either requests the free report or charges through the chosen gateway.
 */
public class LifeReportActivity extends ParentAdActivity implements View.OnClickListener, ApiResultListener, BackPressHandler, CompoundButton.OnCheckedChangeListener, PaymentResultListener, PriceCallback, ChatAdapterCallback, ActivityResultListener {
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultInt = 0;

    public RelativeLayout containerLayout;
    public EditText nameInput, emailInput;
    public TextView birthDateInput, birthTimeInput, birthPlaceInput;
    public SwitchCompat unknownTimeSwitch;
    public RelativeLayout offerOverlay, errorOverlay, animatedLayout, infoOverlay;
    public TextView titleText, descriptionText, priceText, sendButtonLabel, currencyLabel;
    public Button submitButton, retryButton, closeButton, clearTimeButton, pickTimeButton;
    public ImageView infoIcon, closeDialogIcon, helpIcon, toggleIcon;
    public CheckBox offerCheckBox;
    public LinearLayout sampleButtonLayout, rootLayout;
    public ScrollView scrollView;
    public RelativeLayout backLayout;
    public double latitude;
    public double longitude;

    public int pickerDay, pickerMonth, pickerYear;
    public String reportName = "";
    public ActivityLifeReportBindingBase binding;
    public LifeReportActivity activityRef;
    public SharedPrefUtil sessionHelper;
    public String sessionToken;
    public ArrayList planList = new ArrayList<>();

    public String gatewayKey;
    public String gatewaySecret;

    public String ipAddress;
    public String orderId;
    public double planValue = 0.0;
    public double grossValue = 0.0;
    public String referrer = "";
    public String trackingSource = "";
    public String trackingMedium = "";
    public String trackingCampaign = "";
    public String screenName = "";
    public final String defaultValue = "";
    public String comeFrom = defaultValue;
    public String lastOrderId = defaultValue;
    public String orderStatus;
    public String thankYouRequest;
    public String orderPaymentStatus;
    public String toolbarText;
    public String paymentStatus;
    public String reportType = defaultValue;
    public long amount = 0L;
    public String productPrice = defaultValue;
    public int reportId;
    public int spinOfferId;
    public String planCode;

    public boolean isComingFromOffers;

    public boolean isOfferExists;
    public boolean isUnlimitedWeekly;
    public int planId;
    /**
     * Shared by the date and time field taps (one-second guard) and by proceedWithPurchase
     * (three-second guard).
     */
    public long lastClickTime = 0L;
    public U3.d_2 billingClient;

    /**
     * The birth date in calendar form with the month 1-based, parsed from the fields only after
     * the email is verified.
     */
    public int birthMonth = defaultInt;
    public int birthDay = defaultInt;
    public int birthYear = defaultInt;
    public int birthHour;
    public int birthMinute;
    public int birthGeoId;
    public boolean hasDeepLink;
    public Dialog exitDialog;
    public boolean fromBackstack;

    public ArrayList gatewayItems = new ArrayList<>();
    public RecyclerView gatewayList;
    /**
     * The gateway code: 1 Razorpay, 2 Stripe, 3 in-app billing. 0 starts nothing.
     */
    public int paymentType;

    public String countryCode = defaultValue;
    public String errorMessage;
    public String currencyCode;
    public String paymentId;
    public ActivityResultLauncher resultLauncher;
    public String purchaseToken = defaultValue;

    public final PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_report);
        binding.setCallback(this);


        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }


        screenName = getResources().getString(R.string.con4110);
        reportName = getResources().getString(R.string.text406);
        activityRef = this;
        offerCheckBox = findViewById(R.id.checkBox1);

        nameInput = findViewById(R.id.nameInput);
        nameInput.addTextChangedListener(new com.hbb20.j_2(this, nameInput, 4));
        birthPlaceInput = findViewById(R.id.birthPlaceInput);
        birthPlaceInput.addTextChangedListener(new com.hbb20.j_2(this, birthPlaceInput, 3));
        birthDateInput = findViewById(R.id.birthDateInput);
        birthDateInput.addTextChangedListener(new com.hbb20.j_2(this, birthDateInput, 3));
        birthTimeInput = findViewById(R.id.birthTimeInput);
        birthTimeInput.addTextChangedListener(new com.hbb20.j_2(this, birthTimeInput, 3));


        titleText = findViewById(R.id.title_text_in_screen);
        descriptionText = findViewById(R.id.description_text_in_screen);
        sendButtonLabel = findViewById(R.id.send_button_label);
        backLayout = findViewById(R.id.back_lay);
        infoIcon = findViewById(R.id.info_icon);
        infoIcon.setVisibility(View.VISIBLE);
        unknownTimeSwitch = findViewById(R.id.unknownTimeSwitch);
        errorOverlay = findViewById(R.id.error_layout);
        submitButton = findViewById(R.id.btn_submit);
        scrollView = findViewById(R.id.scrollViewContainer);
        containerLayout = findViewById(R.id.containerLayout);
        emailInput = findViewById(R.id.emailInput);
        emailInput.addTextChangedListener(new com.hbb20.j_2(this, emailInput, 4));
        sampleButtonLayout = findViewById(R.id.sample_report_button_lay);
        priceText = findViewById(R.id.report_price_text);
        helpIcon = findViewById(R.id.help_icon);
        rootLayout = findViewById(R.id.end_lay);
        infoOverlay = findViewById(R.id.unknownTimeOverlay);
        clearTimeButton = findViewById(R.id.clear_btn);
        pickTimeButton = findViewById(R.id.pick_btn);
        closeDialogIcon = findViewById(R.id.cross_view);
        sessionHelper = SharedPrefUtil.getInstance(activityRef);
        offerOverlay = findViewById(R.id.offer_container);
        retryButton = findViewById(R.id.btn_try_again);
        closeButton = findViewById(R.id.btn_close);
        currencyLabel = findViewById(R.id.price_currency_code);
        gatewayList = findViewById(R.id.recyclerViewPayment);
        animatedLayout = findViewById(R.id.animatedLayout);
        toggleIcon = findViewById(R.id.animateToggle);

        referrer = referInfoAndTracking.getReferrer();
        trackingSource = referInfoAndTracking.getTrackingSource();
        trackingCampaign = referInfoAndTracking.getTrackingCampaign();
        trackingMedium = referInfoAndTracking.getTrackingMedium();

        if (sessionHelper.getCountryCode(activityRef) != null) {
            if (sessionHelper.getCountryCode(activityRef).equals("IN")) {
                activityRef.getString(R.string.con1570);
            }
        }

        // Only life report plans are used. A null list from the plan manager keeps the empty
        // default, which makes loadPriceDetails use the stored prices.
        if (TarotApp.plansManager != null) {
            if (TarotApp.plansManager.innerPlanList(String.valueOf(ReportType.LifeReport.getVal())) != null) {
                planList = TarotApp.plansManager.innerPlanList(String.valueOf(ReportType.LifeReport.getVal()));
            }
        }
        if (TarotApp.paymentGateWay != null) {
            gatewayItems = (ArrayList) TarotApp.paymentGateWay.getGatewayList();
        }


        gatewayList.setVisibility(View.VISIBLE);
        // With no gateway list no adapter is set, so the list stays empty.
        if (gatewayItems != null) {
            gatewayList.setLayoutManager(new LinearLayoutManager(activityRef, LinearLayoutManager.VERTICAL, false));
            AdapterPaymentGateway adapter = new AdapterPaymentGateway(activityRef, gatewayItems, 2, new AdapterPaymentGateway.ItemSelectListener() {
                @Override
                public void onClickMethod(int position) {
                    // The adapter position is used directly as the gateway code in applyPlans: 1
                    // runs the Razorpay order call, 2 opens the Stripe screen and 3 starts in-app
                    // billing. Reordering the gateway list changes which gateway a row starts.
                    paymentType = position;
                    if (errorOverlay.getVisibility() == View.VISIBLE) {
                        errorOverlay.setVisibility(View.GONE);
                    }
                    proceedWithPurchase();
                }
            });
            gatewayList.setAdapter(adapter);
        }

        setDataUi(getIntent());

        // The launcher must be registered during onCreate, before the activity is started. It
        // handles both the city picker and the login result. Only a result carrying the place-name
        // key changes the form.
        resultLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();
                    if (resultCode == Activity.RESULT_OK
                            && data != null) {
                        Intent i = data;
                        Bundle b = i.getExtras();
                        if (b != null) {
                            if (b.containsKey(getString(R.string.con4304))) {

                                String name = b.getString(getString(R.string.con4304));
                                Calendar now = Calendar.getInstance();

                                nameInput.setText(b.getString(getString(R.string.con4304)));
                                birthDateInput.setText(b.getString(getString(R.string.con4305)));
                                // The time extra must be present whenever the place-name key is,
                                // or requireNonNull throws. An empty time marks the birth time as
                                // unknown.
                                if (Objects.requireNonNull(b.getString(getString(R.string.con4306))).isEmpty()) {

                                    // setChecked fires onCheckedChanged only if the state changes,
                                    // and that listener writes "00:00". Both writes below replace
                                    // that text.
                                    unknownTimeSwitch.setChecked(true);
                                    birthTimeInput.setEnabled(false);
                                    birthTimeInput.setText(now.get(Calendar.HOUR_OF_DAY)
                                            + getString(R.string.space_label)
                                            + now.get(Calendar.MINUTE));

                                    now.set(Calendar.HOUR_OF_DAY, 1);
                                    now.set(Calendar.MINUTE, defaultInt);
                                    // The field ends as "01:00": the hour is set to 1 and the
                                    // minute to 0, then formatted as HH:mm.
                                    birthTimeInput.setText(new SimpleDateFormat("HH:mm").format(now.getTime()));

                                } else {
                                    unknownTimeSwitch.setChecked(false);
                                    birthTimeInput.setEnabled(true);
                                    birthTimeInput.setText(Objects.requireNonNull(b.getString(getString(R.string.con4306))));
                                }


                                latitude = b.getDouble(getString(R.string.con4307));
                                longitude = b.getDouble(getString(R.string.con4308));
                                birthGeoId = b.getInt(getString(R.string.con4309));
                                birthPlaceInput.setText(name);

                                if (b.containsKey(getString(R.string.con4310)) && !TextUtils.isEmpty(b.getString(getString(R.string.con4310)))) {
                                    emailInput.setText(b.getString(getString(R.string.con4310)));
                                }

                                AppUtils.hideKeyboard(activityRef);
                            }
                        }
                    }
                }
        );

    }

    public final void setDataUi(Intent intent) {
        if (intent != null && intent.hasExtra("backstack")) {
            fromBackstack = intent.getBooleanExtra("backstack", false);
        }

        // The deep link is read from getIntent(), not from the intent argument. onNewIntent does
        // not call setIntent, so a later intent's data is not seen here.
        if (getIntent().getData() != null) {
            hasDeepLink = true;
            Uri data = getIntent().getData();
            if (data.getQueryParameter("sid") != null) {
                // The sid parameter must be numeric, because Integer.parseInt throws on anything
                // else. Only the value 1 switches the screen to offer pricing.
                if (Integer.parseInt(data.getQueryParameter("sid")) == 1) {

                    isComingFromOffers = true;
                    DialogHolder.logDeepLink(data, "TLA_Life_Report_Offer_Deep");
                } else {
                    DialogHolder.logDeepLink(data, "TLA_Life_Report_Deep");
                }
            } else {
                DialogHolder.logDeepLink(data, "TLA_Life_Report_Deep");
            }
        }
        if (SharedPrefUtil.getInstance(activityRef).getIpAddress(activityRef) == null) {
            ipCheckTasks();
        }

        sendButtonLabel.setOnClickListener(this);
        birthDateInput.setOnClickListener(this);
        birthTimeInput.setOnClickListener(this);
        birthPlaceInput.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        unknownTimeSwitch.setOnCheckedChangeListener(this);
        infoIcon.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        sampleButtonLayout.setOnClickListener(this);
        priceText.setOnClickListener(this);
        helpIcon.setOnClickListener(this);

        rootLayout.setOnClickListener(this);
        clearTimeButton.setOnClickListener(this);
        pickTimeButton.setOnClickListener(this);
        closeDialogIcon.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        toggleIcon.setOnClickListener(this);

        if (intent != null && intent.hasExtra("DP_Inter")) {
            intent.getBooleanExtra("DP_Inter", false);
        }
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            isComingFromOffers = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }
        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            isOfferExists = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            spinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", defaultInt);
        }
        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            screenName = intent.getStringExtra("post_order_screen_from");
        }

        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            intent.getIntExtra("SERVER_SPIN_OFFERS_ID", defaultInt);
        }
        loadPriceDetails(intent);

        String token = sessionHelper.getUserEmail(activityRef);

        // Later sources win: the stored user email first, then the login email, then the profile
        // email.
        emailInput.setText(token);
        if (sessionHelper.isLoggedIn(activityRef)) {
            if (sessionHelper.getLoginEmail(activityRef) != null) {
                emailInput.setText(sessionHelper.getLoginEmail(activityRef));
            }
        }
        if (SharedPrefUtil.getInstance(activityRef).hasUserProfile(activityRef)) {
            // Profile values fill only fields that are still blank, so data from the city picker
            // or from typing is kept.
            if (nameInput.getText().toString().isEmpty()) {
                nameInput.setText(SharedPrefUtil.getInstance(activityRef).getUserProfile(activityRef).getName());
            }
            if (FieldValidator.isTextBlank(birthDateInput)) {
                birthDateInput.setText(SharedPrefUtil.getInstance(activityRef).getUserProfile(activityRef).getBirthDate());
            }

            if (FieldValidator.isTextBlank(birthTimeInput)) {
                birthTimeInput.setText(SharedPrefUtil.getInstance(activityRef).getUserProfile(activityRef).getBirthTime());
            }

            if (FieldValidator.isTextBlank(birthPlaceInput)) {
                birthPlaceInput.setText(SharedPrefUtil.getInstance(activityRef).getUserProfile(activityRef).getBirthPlace());
                birthGeoId = SharedPrefUtil.getInstance(activityRef).getUserProfile(activityRef).getBirthGeoId();
            }

            // Latitude and longitude are reloaded from preferences whenever a profile exists, even
            // when the place field was already filled. They can replace coordinates set by the
            // city picker.
            latitude = sessionHelper.getLatitude(activityRef);
            longitude = sessionHelper.getLongitude(activityRef);
            if (sessionHelper.getUserProfile(activityRef).getEmail() != null) {
                emailInput.setText(SharedPrefUtil.getInstance(activityRef).getUserProfile(activityRef).getEmail());
            }
        }
        countryCode = sessionHelper.getCountryCode(activityRef);
        // The currency code label is hidden when the app language is French.
        currencyLabel.setVisibility(SharedPrefUtil.getInstance(activityRef).getLanguage(activityRef).equalsIgnoreCase("fr") ? View.GONE : View.VISIBLE);
        titleText.setText(getString(R.string.heading6));
        descriptionText.setText(getString(R.string.description1));
    }


    public final void loadPriceDetails(Intent intent) {
        // The "backstackOffer" extra replaces any earlier offer flag, and an active offer in
        // AppState forces it back to true.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            isComingFromOffers = intent.getBooleanExtra("backstackOffer", false);
            if (Constant.isOfferActive) {
                isComingFromOffers = true;
                DialogHolder.logEvent(activityRef, "TLA_fb_Life_Report_Offer");
            }
            if (!isComingFromOffers) {
                DialogHolder.logEvent(activityRef, "TLA_fb_Life_Report");
            }
        }

        isUnlimitedWeekly = sessionHelper.getBooleanValue("IS_ASTRO_UNLIMITED_WEEKLY");


        String DEFAULT_PRICE = sessionHelper.getStringValue("PRICE_LIFE_REPORT");
        String DEFAULT_PRICE_OFFER = sessionHelper.getStringValue("PRICE_LIFE_REPORT_OFFER");

        // Weekly unlimited users see no payment options. Offline users see a fixed fallback price.
        // With no plans loaded, the prices come from values stored in preferences.
        if (isUnlimitedWeekly) {
            binding.paymentOptionsLayout.setVisibility(View.GONE);
            sendButtonLabel.setText(getString(R.string.con960));
        } else if (AppUtils.isNetworkAvailable(activityRef)) {
            if (planList == null || planList.size() == defaultInt) {
                currencyCode = sessionHelper.getStringValue("CURRENCY_CODE");
                if (isComingFromOffers) {
                    offerCheckBox.setVisibility(View.VISIBLE);
                    sendButtonLabel.setText(Html.fromHtml(String.format(getString(R.string.con956), DEFAULT_PRICE, DEFAULT_PRICE_OFFER, currencyCode)));
                } else {
                    sendButtonLabel.setText(getString(R.string.con955) + " " + currencyCode + " " + DEFAULT_PRICE);
                }
            } else {
                applyPlans();
                if (isComingFromOffers) {
                    offerCheckBox.setVisibility(View.VISIBLE);
                    sendButtonLabel.setText(Html.fromHtml(String.format(getString(R.string.con956), String.valueOf(planValue), String.valueOf(grossValue), currencyCode)));
                } else {
                    sendButtonLabel.setText(getString(R.string.con955) + " " + currencyCode + " " + planValue);
                }
            }
        } else {
            offerCheckBox.setVisibility(View.GONE);
            sendButtonLabel.setText(getString(R.string.con955) + " $ 19.99");
        }

    }

    public final void applyPlans() {

        // Every plan overwrites currencyCode, and the last plan matching the offer flag wins. If
        // none matches, planValue, planId and planCode keep their previous values, and planValue
        // starts at 0.0.
        for (int i = 0; i < planList.size(); i++) {
            currencyCode = ((TransCodePlan) planList.get(i)).getCurrency();
            if (isComingFromOffers) {
                if (((TransCodePlan) planList.get(i)).getOfferPlan()) {

                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            } else {
                if (!((TransCodePlan) planList.get(i)).getOfferPlan()) {
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    // Without an offer there is no separate gross price, so grossValue repeats
                    // planValue.
                    grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            }
        }

        // paymentType keeps the last gateway chosen from the list, and loadPriceDetails calls this
        // method whenever the plan list is non-empty. Any later price reload, from setDataUi or
        // the price callbacks, therefore runs the same gateway branch again. With paymentType 0
        // nothing is started and only the plan fields are filled.
        if (paymentType == 1) {
            getRazorPayAPiCall(this, activityRef, reportId, trackingSource, referrer, trackingCampaign, emailInput, planValue, planId, ReportType.LifeReport.getVal(), screenName);
        } else if (paymentType == 3) {
            currencyCode = sessionHelper.getStringValue("CURRENCY_CODE");
            initBilling();
        } else if (paymentType == 2) {
            Intent stripGateway = new Intent(this, StripePaymentGatwayActivity.class);
            stripGateway.putExtra("planValue", planValue);
            stripGateway.putExtra("planId", planId);
            stripGateway.putExtra("grossValue", grossValue);
            stripGateway.putExtra("productName", planCode);
            stripGateway.putExtra("reportId", reportId);
            stripGateway.putExtra("screenName", screenName);
            stripGateway.putExtra("showReportName", reportName);
            stripGateway.putExtra("cureencyCode", currencyCode);
            stripGateway.putExtra("name", nameInput.getText().toString());
            stripGateway.putExtra("email", emailInput.getText().toString());
            stripGateway.putExtra("actionType", OperationType.LifeReport.getOpType());
            stripGateway.putExtra("transCode", ReportType.LifeReport.getVal());
            startActivity(stripGateway);
            // The Stripe screen takes over the order, so this screen closes.
            finish();
        }
        hideInfoPanel();

    }


    /**
     * grossValue is sent both as the value and as the revenue figure.
     */
    public final void reportPaymentFailure(String gateway, String method) {
        AnalyticsTracker
                .Companion
                .getInstance(this)
                .logPaymentFailure(reportId,
                        "Life Report", grossValue, currencyCode, grossValue,
                        gateway, method, trackingSource, trackingCampaign, referrer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_lay:
                onBackPressed();
                break;
            case R.id.send_button_label:
                AppUtils.hideKeyboard(this);
                // Fields are checked top to bottom, and only the first failure is shown. Date and
                // time are skipped while the unknown-time switch is on, but place and email are
                // always required.
                if (FieldValidator.isInputEmpty(nameInput)) {
                    setValidationError(nameInput, R.string.con464, scrollView);
                } else if (nameInput.getText().toString().trim().length() <= 0) {
                    setValidationError(nameInput, R.string.con2357, scrollView);
                } else if (!unknownTimeSwitch.isChecked() && AppUtils.isBlank(birthDateInput.getText().toString())) {
                    setValidationError(birthDateInput, R.string.con4634, scrollView);
                } else if (!unknownTimeSwitch.isChecked() && FieldValidator.isTextEmpty(birthTimeInput)) {
                    setValidationError(birthTimeInput, R.string.con4635, scrollView);
                } else if (FieldValidator.isTextEmpty(birthPlaceInput)) {
                    setValidationError(birthPlaceInput, R.string.con4636, scrollView);
                } else if (FieldValidator.isInputEmpty(emailInput)) {
                    setValidationError(emailInput, R.string.con608, scrollView);
                } else if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
                    setValidationError(emailInput, R.string.con4637, scrollView);
                } else {
                    proceedWithPurchase();
                }
                break;
            case R.id.animateToggle:
                hideInfoPanel();
                break;
            case R.id.cross_view:
                infoOverlay.setVisibility(View.GONE);
                break;
            case R.id.info_icon:
                Intent infoIntent = new Intent(activityRef, LifeReportDescriptionActivity.class);
                infoIntent.putExtra("is_coming_from_main_fragment_screen", false);
                infoIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // REORDER_TO_FRONT brings an existing description screen forward instead of
                // stacking a new one.
                startActivity(infoIntent);
                break;
            case R.id.end_lay:
                birthTimeInput.setError(null);
                birthTimeInput.setBackgroundResource(2131230914);
                birthTimeInput.clearFocus();
                emailInput.setError(null);
                emailInput.setBackgroundResource(2131230914);
                emailInput.clearFocus();
                break;
            case R.id.sample_report_button_lay:
                if (AppUtils.isNetworkAvailable(activityRef)) {
                    if (errorOverlay.getVisibility() == View.VISIBLE) {
                        errorOverlay.setVisibility(View.GONE);
                    }
                    try {
                        // If no PDF viewer is installed, startActivity throws and the message is
                        // shown as a toast. With no history, the viewer is not kept on the back
                        // stack.
                        Intent sampleReport = new Intent(Intent.ACTION_VIEW);
                        sampleReport.setDataAndType(Uri.parse("https://cdn.reports.example/sample/Life_Report_sample.pdf"), "application/pdf");
                        sampleReport.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(sampleReport);

                    } catch (Exception e) {
                        Toast.makeText(activityRef, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    errorOverlay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_close:
                if (offerOverlay.getVisibility() == View.VISIBLE) {
                    offerOverlay.setVisibility(View.GONE);
                }
                onBackPressed();
                break;
            case R.id.btn_try_again:
                if (offerOverlay.getVisibility() == View.VISIBLE) {
                    offerOverlay.setVisibility(View.GONE);
                }
                initBilling();
                break;
            case R.id.btn_submit:
                proceedWithPurchase();
                break;
            case R.id.pick_btn:
                birthTimeInput.setEnabled(true);
                new TimePickerDialog(
                        activityRef,
                        new TimeSetListener(this, 1),
                        birthHour,
                        birthMinute, false).show();
                infoOverlay.setVisibility(View.GONE);
                break;
            // Continues with the time set to "00:00" without turning on the unknown-time switch.
            case R.id.clear_btn:
                birthTimeInput.setText("00:00");
                birthTimeInput.setEnabled(false);
                infoOverlay.setVisibility(View.GONE);
                proceedWithPurchase();
                break;
            case R.id.report_price_text:
                nameInput.setText("");
                birthDateInput.setText("");
                birthTimeInput.setText("");
                // birthMinute is left unchanged. A zero hour already reads as "no time picked".
                birthHour = defaultInt;
                unknownTimeSwitch.setChecked(false);
                birthPlaceInput.setText("");
                emailInput.setText("");
                break;
            case R.id.birthDateInput:

                // Ignore repeated taps within a second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                String date1 = birthDateInput.getText().toString();
                if (!TextUtils.isEmpty(date1)) {
                    // The stored date must have three dash-separated parts, otherwise indexing
                    // throws. The month is reduced by one because the picker counts months from 0:
                    // "1990-07-15" gives month 6.
                    String arr[] = date1.split("-");
                    if (arr.length > 0) {
                        String year = arr[0];
                        String month = arr[1];
                        String day = arr[2];

                        pickerYear = Integer.parseInt(year);
                        pickerMonth = Integer.parseInt(month) - 1;
                        pickerDay = Integer.parseInt(day);
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(2000, 0, 1);
                    pickerDay = calendar.get(Calendar.YEAR);
                    pickerMonth = calendar.get(Calendar.MONTH);
                    pickerYear = calendar.get(Calendar.DAY_OF_MONTH);
                }

                // Only year, month and day are set, so the earliest selectable date is 1 January
                // 1900 at the current time of day.
                Calendar minCal = Calendar.getInstance();
                minCal.set(Calendar.YEAR, 1900);
                minCal.set(Calendar.MONTH, 0);
                minCal.set(Calendar.DAY_OF_MONTH, 1);

                DatePickerDialog datePicker = new DatePickerDialog(
                        this, DatePickerDialog.THEME_HOLO_LIGHT,
                        new DateSetListener(LifeReportActivity.this, 1),
                        pickerDay,
                        pickerMonth,
                        pickerYear
                );

                datePicker.getDatePicker().setMinDate(minCal.getTimeInMillis());

                // Dates up to one year after today can be picked.
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 1);
                maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH));
                maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                datePicker.getDatePicker().setCalendarViewShown(false);
                datePicker.getDatePicker().setSpinnersShown(true);
                datePicker.show();

                break;
            case R.id.birthPlaceInput:
                Intent selectCityActivity = new Intent(activityRef, SelectCityActivity.class);
                selectCityActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                resultLauncher.launch(selectCityActivity);
                overridePendingTransition(R.anim.fade_in, R.anim.slide);
                break;
            case R.id.birthTimeInput:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                new TimePickerDialog(
                        activityRef,
                        new TimeSetListener(this, 1),
                        birthHour,
                        birthMinute,
                        false).show();
                break;
            default:
                break;
        }
    }


    @Override
    public final void onOrderResult(int status) {
        // Only status 200 fills the order fields. openThankYouScreen reads those same fields, so
        // they stay null for any other status.
        if (status == 200) {
            paymentStatus = "processed";
            productPrice = String.valueOf(planValue);
            lastOrderId = orderId;
            reportType = ReportType.LifeReport.name();
            thankYouRequest = getString(R.string.thankyou_order_request);
            orderPaymentStatus = getString(R.string.astro_overlay_title_init);
            orderStatus = getString(R.string.con1936);
            toolbarText = getString(R.string.astro_toolbar_title_thankyou_screen);
            reportTransaction(amount, lastOrderId, reportType, purchaseToken, true);
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    @Override
    public final void onBackPressed() {
        if (errorOverlay.getVisibility() == View.VISIBLE) {
            errorOverlay.setVisibility(View.GONE);
        } else if (!fromBackstack && !hasDeepLink) {
            if (isComingFromOffers) {
                if (!sessionHelper.isLoggedIn(activityRef)) {
                    if (!isTaskRoot()) {
                        exitDialog = new Dialog(activityRef);
                        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        if (exitDialog.getWindow() != null) {
                            WindowHelper.setBackgroundColor(defaultInt, exitDialog.getWindow());
                        }
                        exitDialog.setContentView(R.layout.rd_layout);
                        // The dialog can only be closed by its three buttons. Only txt_cancel_spin
                        // leaves the screen.
                        exitDialog.setCancelable(false);
                        exitDialog.setCanceledOnTouchOutside(false);
                        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        exitDialog.getWindow().setGravity(Gravity.CENTER);
                        exitDialog.findViewById(R.id.txt_append_discount)
                                .setOnClickListener(view -> {
                                    exitDialog.dismiss();
                                });
                        exitDialog.findViewById(R.id.txt_cancel_spin)
                                .setOnClickListener(view -> {
                                    exitDialog.dismiss();
                                    if (comeFrom.equalsIgnoreCase("Login")) {
                                        startActivity(new Intent(activityRef, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        finish();
                                    } else {
                                        checkActivityPresentInBack(activityRef);
                                    }
                                });
                        exitDialog.findViewById(R.id.txt_cancel)
                                .setOnClickListener(view -> {
                                    exitDialog.dismiss();
                                });
                        exitDialog.show();
                        return;
                    }
                    checkActivityPresentInBack(activityRef);
                    return;
                }
            }
            if (comeFrom.equalsIgnoreCase("Login")) {
                startActivity(new Intent(activityRef, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } else {
                checkActivityPresentInBack(activityRef);
            }
        } else {
            // finishAffinity also closes the activities below this one in the task, so back does
            // not return to them.
            startActivity(new Intent(activityRef, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        }
    }

    public final void handlePurchase(Purchase purchase) {

        // The purchase token is required to build the consume request, so a purchase without one
        // is rejected before anything is sent.
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        Pa.e_2 consumeParams = new Pa.e_2(0);
        consumeParams.a = purchaseToken;
        billingClient.consumeAsync(consumeParams, new ConsumeCallback(this, purchase, 20));

    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.unknownTimeSwitch: {
                // A checked switch means the birth time is unknown. The field is fixed at "00:00"
                // and locked.
                if (buttonView.isChecked()) {
                    birthTimeInput.setText("00:00");
                    birthTimeInput.setEnabled(false);
                    birthTimeInput.setTextColor(getResources().getColor(R.color.color_white_alpha));
                } else {
                    birthTimeInput.setEnabled(true);
                    // An hour of 0 counts as "no time picked", so a chosen midnight hour clears
                    // the field instead of being restored.
                    if (birthHour != defaultInt) {
                        birthTimeInput.setTextColor(getResources().getColor(R.color.color_white_alpha));
                        birthTimeInput.setText(AppUtils.twoDigits(birthHour) + ":" + AppUtils.twoDigits(birthMinute));

                    } else {
                        birthTimeInput.setText("");
                    }
                }
                break;
            }
        }
    }


    @Override
    public final void getSuccessData(GetUserRVModel response) {
        DialogHolder.dismissProgress();
    }

    @Override
    public final void getFailData(String msg) {
        DialogHolder.dismissProgress();
    }


    @Override
    public final void getSuccessData(VerifyUserByEmailMain response) {
        boolean isVerify = response.getVerifyUserByEmailResult().getRv();
        Log.e("---LifeReportAct", "onSuccessApi: " + isVerify);
        if (isVerify) {

            // The date text must be year-month-day with two dashes. The length check is true for
            // any split, so indexes 1 and 2 throw on other text. Unlike the picker, the month
            // stays 1-based: "1990-07-15" gives birthYear 1990, birthMonth 7 and birthDay 15.
            String[] dateTime = birthDateInput.getText().toString().split("-");
            if (dateTime.length > defaultInt) {
                String month = dateTime[1];
                String day = dateTime[2];
                String year = dateTime[0];

                birthMonth = Integer.parseInt(month);
                birthDay = Integer.parseInt(day);
                birthYear = Integer.parseInt(year);
            }

            if (!FieldValidator.isTextEmpty(birthTimeInput)) {
                // The time text must be "HH:mm". "01:00" gives birthHour 1 and birthMinute 0. When
                // the field is empty, both keep whatever values they already held.
                String[] dateTime1 = birthTimeInput.getText().toString().split(":");
                if (dateTime1.length > defaultInt) {
                    String hour = dateTime1[defaultInt];
                    String min = dateTime1[1];
                    birthHour = Integer.parseInt(hour);
                    birthMinute = Integer.parseInt(min);
                }
            }


            if (AppUtils.isNetworkAvailable(activityRef)) {
                if (errorOverlay.getVisibility() == View.VISIBLE) {
                    errorOverlay.setVisibility(View.GONE);
                }
                // A profile is saved locally only when none exists, so later submissions do not
                // overwrite it. It is sent to the server only while a network is available.
                if (!sessionHelper.hasUserProfile(activityRef)) {
                    GetUserRVModel getUserRVModel = new GetUserRVModel();
                    getUserRVModel.setName(nameInput.getText().toString().trim());
                    getUserRVModel.setBirthDate(birthDateInput.getText().toString().trim());
                    getUserRVModel.setBirthTime(birthTimeInput.getText().toString().trim());
                    getUserRVModel.setCountryId(birthPlaceInput.getText().toString().trim());
                    getUserRVModel.setBirthPlace(birthPlaceInput.getText().toString().trim());
                    getUserRVModel.setEmail(emailInput.getText().toString().trim());

                    getUserRVModel.setDay(birthYear);
                    getUserRVModel.setMonth(birthMonth);
                    getUserRVModel.setYear(birthDay);
                    getUserRVModel.setHour(birthHour);
                    getUserRVModel.setMinute(birthMinute);
                    getUserRVModel.setSecond(defaultInt);
                    getUserRVModel.setBirthGeoId(birthGeoId);
                    sessionHelper.saveUserProfile(activityRef, getUserRVModel);
                    if (AppUtils.isNetworkAvailable(activityRef)) {
                        createUserProfileIntakeData(activityRef, this, getUserRVModel);
                    } else {
                        AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.con609));
                    }
                }
                String name = ExceptionFormatter.readText(nameInput);
                String email = ExceptionFormatter.readText(emailInput);
                // This request uses the typed email. reportTransaction later replaces sessionToken
                // with the stored user email.
                sessionToken = email;

                // Weekly unlimited users get the report through the free call, booked as
                // "Free_Life_Report" with a price of 0.0 and status "processed". Everyone else
                // goes through the paid request.
                if (isUnlimitedWeekly) {
                    ApiService service = ApiClient.getService(activityRef);
                    Request request = new Request(birthYear,
                            sessionToken,
                            birthGeoId,
                            birthHour,
                            false,
                            latitude,
                            longitude,
                            false,
                            birthMinute,
                            birthMonth,
                            ExceptionFormatter.readText(nameInput),
                            defaultInt,
                            false,
                            false,
                            birthDay);
                    ipAddress = SharedPrefUtil.getInstance(activityRef).getIpAddress(activityRef);
                    Transaction transaction = new Transaction("13.24",
                            defaultInt,
                            defaultInt,
                            countryCode,
                            "",
                            sessionToken,
                            defaultInt,
                            10,
                            0.0,
                            defaultInt,
                            ipAddress,
                            "Free_Life_Report",
                            defaultInt,
                            "",
                            referrer,
                            "",
                            screenName,
                            (long) defaultInt,
                            "processed",
                            getAndroidDeviceId,
                            referrer,
                            trackingMedium,
                            trackingSource);
                    Call freeBirthChart = service.getLifeReportFree(new FreeBirthChart(
                            request,
                            transaction,
                            false,
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET"));

                    ApiCallHelper callHelper = ApiCallHelper.getInstance();
                    getString(R.string.con610);
                    CallbackHandler onSuccess = new CallbackHandler(this, 4);
                    CallbackHandler onFailure = new CallbackHandler(this, 5);
                    freeBirthChart.enqueue(new ApiCallback(callHelper, freeBirthChart, onFailure, onSuccess, onFailure, activityRef, 1));

                } else {
                    ApiService service = ApiClient.getService(activityRef);
                    Call lifeReport = service.getLifeReport(new AstroTalkRequest(
                            email,
                            birthHour,
                            false,
                            latitude,
                            longitude,
                            name,
                            birthMonth,
                            birthDay,
                            birthMinute,
                            defaultInt,
                            birthGeoId,
                            false,
                            false,
                            false,
                            birthYear
                    ));

                    ApiCallHelper callHelper = ApiCallHelper.getInstance();
                    getString(R.string.con610);
                    ReportCallbackTask onSuccess = new ReportCallbackTask(10, this, email, name);
                    CallbackHandler onFailure = new CallbackHandler(this, 2);
                    lifeReport.enqueue(new ApiCallback(callHelper, lifeReport, onFailure, onSuccess, onFailure, activityRef, 1));
                }


            } else {
                errorOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            snackBar(rootLayout, getString(R.string.con3874));
        }
    }


    @Override
    public final void onPaymentSuccess(String razorpayPaymentID) {
        Log.e("---LifeReportAct", "RAZORPAY  onPaymentSuccess ".concat(razorpayPaymentID));
        AppUtils.log("---LifeReportAct", " RAZORPAY onPaymentSuccess");
        paymentId = razorpayPaymentID;
        AppUtils.dismissLoader();
        // The payment id is kept for the thank-you screen. The pending dialog is keyed on the
        // order id from setupRazorPay.
        showPendingStatusDialog(activityRef, orderId, gatewayKey, gatewaySecret, this);
    }

    @Override
    public final void onPaymentError(int code, String response) {
        AppUtils.dismissLoader();
        AppUtils.log("---LifeReportAct", " RAZORPAY onPaymentError:" + response);
        errorMessage = getResources().getString(R.string.con1249);
        Toast.makeText(this, "Error Code : " + code + "  Error : " + errorMessage, Toast.LENGTH_SHORT).show();
        Log.e("---LifeReportAct", "RAZORPAY  onPaymentError " + response);
        Log.e("---LifeReportAct", "onPaymentError: " + code + "--->" + errorMessage);
        Log.e("---LifeReportAct", "onPaymentError: " + orderId + "--->" + orderId);
        TarotApp.debugLog.append("\nonPaymentError of RazorPay Payment Gateway---> " + errorMessage);
        SharedPrefUtil.getInstance(this).saveLog(this, TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(this).saveLog(this, TarotApp.debugLog);
        try {
            // Failure analytics needs the response as JSON with error.description. Any other shape
            // is caught and only printed, so no failure event is logged.
            JSONObject responseObject = new JSONObject(response);
            JSONObject errorObject = responseObject.getJSONObject("error");
            String description = errorObject.getString("description");
            reportPaymentFailure("Razorpay", description);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPaymentDismissed() {
        DialogHolder.dismissProgress();
    }

    @Override
    public final void onPaymentComplete() {
        // Both completion callbacks open the same thank-you screen with the stored order fields.
        openThankYouScreen();
    }

    @Override
    public final void onGetPriceSuccsss() {
        DialogHolder.dismissProgress();
        loadPriceDetails(getIntent());
    }

    @Override
    public final void onGetPriceFailed() {
        DialogHolder.dismissProgress();
        loadPriceDetails(getIntent());
    }

    @Override
    public final void onThankYouRequested() {
        openThankYouScreen();
    }

    /**
     * A free report has no payment, so the thank-you screen gets a price of "0" and the fixed free
     * sku.
     */
    public final void openFreeReportThankYou(String orderId, boolean isAccount) {
        DialogHolder.logEvent(activityRef, "life_report_free_report_ty");
        String orderRequest = getString(R.string.thankyou_order_request);
        String payment_status = getString(R.string.astro_overlay_title_init);
        String order_status = getString(R.string.con1936);
        String toolbar_text = getString(R.string.astro_toolbar_title_thankyou_screen);

        startActivity(new Intent(activityRef, ThankYouScreen.class).putExtra("order_id", orderId).putExtra("sku", "Free_Life_Report").putExtra("order_thankyou_request", orderRequest).putExtra("order_payment_status", payment_status).putExtra("order_toolbar_text", toolbar_text).putExtra("order_status", order_status).putExtra("product_price", "0").putExtra("isAccountCreate", isAccount).putExtra("thankyou_screen_from", defaultInt));
        finish();
        nextScreenCallSlide();
    }

    public final void reportTransaction(long amountVal, String orderId, String reportType, String purchaseToken, boolean isSuccess) {

        sessionToken = sessionHelper.getUserEmail(activityRef);


        countryCode = sessionHelper.getCountryCode(activityRef);


        ipAddress = SharedPrefUtil.getInstance(activityRef).getIpAddress(activityRef);

        WindowHelper.logJoined("order_sku ", reportType, "---LifeReportAct");
        // productPrice must hold a number by now, because Double.parseDouble throws on the empty
        // default. The comma swap accepts a decimal comma, so "19,99" becomes 19.99.
        updateTransactionOrderIdApiReport(reportId,
                orderId,
                reportType,
                Double.parseDouble(productPrice.replace(",", ".")),
                paymentStatus,
                sessionToken,
                referrer,
                trackingCampaign,
                trackingSource,
                trackingMedium,
                screenName,
                currencyCode,
                defaultInt,
                purchaseToken,
                defaultValue,
                amountVal,
                defaultInt,
                defaultInt,
                defaultInt,
                containerLayout,
                ipAddress,
                getAndroidDeviceId,
                countryCode,
                sessionHelper,
                activityRef,
                this, isSuccess);

    }

    public final void openThankYouScreen() {
        Intent thankYouIntent = new Intent(activityRef, ThankYouScreen.class);
        // A Razorpay order shows the payment id from onPaymentSuccess. Every other gateway shows
        // lastOrderId, which onOrderResult copies from orderId.
        if (paymentType == 1) {
            thankYouIntent.putExtra("order_id", paymentId);
        } else {
            thankYouIntent.putExtra("order_id", lastOrderId);
        }

        thankYouIntent.putExtra("order_status", orderStatus);
        thankYouIntent.putExtra("thankyou_screen_from", 2);
        thankYouIntent.putExtra("order_thankyou_request", thankYouRequest);
        thankYouIntent.putExtra("order_payment_status", orderPaymentStatus);
        thankYouIntent.putExtra("order_toolbar_text", toolbarText);
        thankYouIntent.putExtra("payment_status", paymentStatus);
        thankYouIntent.putExtra("report_id", reportId);
        thankYouIntent.putExtra("report_type", reportType);
        thankYouIntent.putExtra("ip", ipAddress);
        thankYouIntent.putExtra("sku", reportType);
        thankYouIntent.putExtra("product_price", productPrice);
        thankYouIntent.putExtra("product_country", currencyCode);
        thankYouIntent.putExtra("post_order_screen_from", screenName);
        thankYouIntent.putExtra("SERVER_SPIN_OFFERS_ID", spinOfferId);
        thankYouIntent.putExtra("IS_OFFER_EXITES_INTENT", isOfferExists);
        thankYouIntent.putExtra("product_purches_token", purchaseToken);
        thankYouIntent.putExtra("paymentType", paymentType);
        startActivity(thankYouIntent);
        // The thank-you screen replaces this one, so back does not return to the filled form.
        finish();
    }

    @Override
    public final void onResume() {
        // A purchase started while signed out is stored as pendingOpType before the login screen
        // opens, and is resumed here when the user comes back. The resumed call goes through the
        // same three-second guard as a tap. The flag is cleared afterwards either way.
        if (Constant.pendingOpType == OperationType.LifeReport.getOpType()) {
            proceedWithPurchase();
            Constant.pendingOpType = 0;
        }
        super.onResume();

    }

    /**
     * The entry point for a purchase, from submit, the gateway list, the clear button and the
     * resume check. Signed-in users go on to email verification, whose result continues in
     * getSuccessData.
     */
    public final void proceedWithPurchase() {
        // Ignore repeated requests within three seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (AppUtils.isNetworkAvailable(activityRef)) {
            if (sessionHelper.isSignedIn()) {
                verifyEmailId(activityRef, emailInput.getText().toString(), this, false);
            } else {
                Constant.pendingOpType = OperationType.LifeReport.getOpType();
                Intent emailSignIn = AppUtils.getLoginIntent(activityRef);
                resultLauncher.launch(emailSignIn);
            }
        } else {
            errorOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onDestroy();
        // Only a client that was built is checked here.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    @Override
    public final void onPause() {
        // Leaving the screen always drops the exit dialog. On return it is not shown again until
        // back is pressed.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onPause();
    }

    public final void initBilling() {

        // Each call builds a new billing client, including the retry button's call. onDestroy only
        // handles the one assigned last.
        U3.k_2 billingConfig = new U3.k_2(false);
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!billingConfig.b) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        if (purchaseListener != null) {
            billingClient = new U3.d_2(billingConfig, this, purchaseListener);
        } else {
            billingClient = new U3.d_2(billingConfig, this);
        }
        billingClient.i(new BillingCallback(this, 1));
    }


    public final void hideInfoPanel() {
        // Does nothing unless the payment sheet is showing. Hiding it restores the main content to
        // full opacity.
        if (binding.paymentSheet.sheetContainer.getVisibility() == View.VISIBLE) {
            Animation slideUp = AnimationUtils.loadAnimation(activityRef, R.anim.slide_up);
            animatedLayout.setAnimation(slideUp);
            binding.paymentSheet.sheetContainer.setVisibility(View.GONE);
            binding.mainContent.setAlpha(1.0f);
        }

    }


    @Override
    public final void setupRazorPay(Rv razorPayData) {
        long totalAmount;
        String currency;
        orderId = razorPayData.getUser().getOrderid();
        razorPayData.getUser().getOrderpostbackurl();
        gatewayKey = razorPayData.getUser().getGatewaykeys().getKey();
        gatewaySecret = razorPayData.getUser().getGatewaykeys().getSecret();
        // intValue drops any fraction, so 1999.9 becomes 1999. The value is passed to the checkout
        // unchanged.
        totalAmount = razorPayData.getUser().getAmount().intValue();
        String key = razorPayData.getUser().getGatewaykeys().getKey();
        currency = razorPayData.getUser().getCurrency();

        AppUtils.log("---LifeReportAct", "razorPaySetData");
        com.razorpay.j_2 checkout = new com.razorpay.j_2(0);
        checkout.a = key;
        checkout.e = 2131231900;
        JSONObject object = new JSONObject();
        try {
            object.put("name", getString(R.string.app_name_horoscope));
            object.put("description", screenName);
            object.put("theme.color", "#110228");
            object.put("currency", currency);

            object.put("amount", totalAmount);

            // Contact and email are prefilled only when stored and non-empty.
            if (sessionHelper.getMobileNumber(activityRef) != null) {
                if (!sessionHelper.getMobileNumber(activityRef).equalsIgnoreCase("")) {

                    object.put("prefill.contact",
                            sessionHelper.getDialCode(activityRef) + sessionHelper.getMobileNumber(activityRef));
                }
            }

            if (sessionHelper.getLoginEmail(activityRef) != null) {

                if (!sessionHelper.getLoginEmail(activityRef).equalsIgnoreCase("")) {
                    object.put("prefill.email", sessionHelper.getLoginEmail(activityRef));
                }
            }


            object.put("order_id", orderId);
            checkout.b(this, object);


        } catch (Exception exception) {
            AppUtils.dismissLoader();
            exception.printStackTrace();
        }
    }
}
