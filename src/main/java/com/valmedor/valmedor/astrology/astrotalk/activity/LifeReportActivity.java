/*
 * Collects a person's birth details and email for a life report, creates the report on the server
 * and takes payment for it. The form button checks the fields and calls requestReport, which waits
 * for email verification and continues in onEmailVerified. For weekly unlimited users a free
 * report is requested and the thank-you screen opens. Otherwise a paid report is created, and
 * onReportCreated starts the Razorpay order, the Stripe screen or in-app billing, choosing by
 * paymentType and the loaded plans. Fields such as reportId, planValue, grossValue, currencyCode,
 * orderId and paymentType carry values between these asynchronous steps, so each step depends on
 * the ones before it having filled them.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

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
import android.graphics.drawable.ColorDrawable;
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
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.AppController;
import com.google.gson.Gson;
import com.valmedor.api.ReqResponse;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.model.response.User;
import com.valmedor.databinding.ActivityLifeReportValmeDorBinding;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel;
import com.valmedor.valmedor.astrology.astrotalk.model.CreateBirthChartTransactionFreeResult;
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart;
import com.valmedor.valmedor.astrology.astrotalk.model.Request;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.enums.AstrologyReportPDF;
import com.valmedor.valmedor.enums.OperationType;
import com.valmedor.valmedor.callbacks.GetInAppProductPrice;
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback;
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.valmedor.callbacks.UpdateTransectionReport;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONObject;


/**
 * The activity registers itself as the listener for clicks, the unknown-time switch, Razorpay
 * checkout results, pending-status and transaction-update results, product-price loading and email
 * verification, so every asynchronous result arrives as one of the methods below.
 */
public class LifeReportActivity extends ParentAdActivity implements View.OnClickListener, UpdateTransectionReport, GetInAppProductPrice, CompoundButton.OnCheckedChangeListener, PaymentResultListener, RazorPayGatewayResponse, IEmailVerifyCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Serves as the empty value for integer fields, as the empty size of planList and as the
     * transparent colour given to the exit dialog's background.
     */
    public static final int defaultInt = 0;
    /** The code ThankYouScreen books life reports under; also the key of their plan list. */
    public static final int LIFE_REPORT_TRANS_CODE = 1;

    public RelativeLayout containerLayout;
    public EditText nameInput, emailInput;
    public TextView dobView, tobView, pobView;
    public SwitchCompat unknownTimeSwitch;
    /**
     * offerOverlay holds the retry and close buttons shown when billing fails, errorOverlay
     * appears when there is no network, infoOverlay is the unknown-time panel with its pick and
     * clear buttons, and animatedLayout takes the slide animation in hideInfoPanel.
     */
    public RelativeLayout offerOverlay, errorOverlay, animatedLayout, infoOverlay;
    public TextView titleText, descriptionText, priceText, sendButtonLabel, currencyLabel;
    public Button submitButton, retryButton, closeButton, clearTimeButton, pickTimeButton;
    public ImageView infoIcon, closeDialogIcon, helpIcon, toggleIcon;
    public CheckBox offerCheckBox;
    public LinearLayout sampleButtonLayout, rootLayout;
    public ScrollView scrollView;
    public RelativeLayout backLayout;
    /** Latitude and longitude of the birth place. */
    public double latitude;
    public double longitude;

    public int pickerDay, pickerMonth, pickerYear;
    /**
     * Sent to the Stripe screen as showReportName.
     */
    public String reportName = "";
    public ActivityLifeReportValmeDorBinding binding;
    public GetReportViewModel reportViewModel;
    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including the
     * lambdas and callbacks below.
     */
    public LifeReportActivity context;
    public SharedPrefUtil sessionHelper;
    /**
     * Holds the user's email: onEmailVerified sets it to the trimmed form email, and
     * reportTransaction reloads it from the stored user email.
     */
    public String sessionToken;
    /**
     * TransCodePlan entries for trans code 1. When the list is empty, the screen falls back to
     * stored prices and to in-app billing.
     */
    public ArrayList planList = new ArrayList<>();

    /**
     * Key and secret from the Razorpay pay intent, handed on to the pending-status dialog after a
     * successful payment.
     */
    public String gatewayKey;
    public String gatewaySecret;

    public String ipAddress;
    /**
     * The Razorpay order id from onPayIntentCreated; a status of 200 in onPaymentError2 copies it
     * into lastOrderId for the thank-you screen.
     */
    public String orderId;
    /**
     * Values of the plan chosen in applyPlans. For a non-offer plan grossValue equals planValue;
     * for an offer plan it takes the plan's own gross value.
     */
    public double planValue = 0.0;
    public double grossValue = 0.0;
    /**
     * UTM values read from the inherited tracking data in onCreate, then passed to the payment,
     * transaction and analytics calls.
     */
    public String referrer = "";
    public String trackingSource = "";
    public String trackingMedium = "";
    public String trackingCampaign = "";
    public String screenName = "";
    public final String defaultValue = "";
    /**
     * A value of "Login" makes the back paths restart MainActivity in a new task instead of
     * calling exitToHome.
     */
    public String comeFrom = defaultValue;
    /**
     * These fields are filled when a payment is confirmed and are copied into the thank-you
     * intent.
     */
    public String lastOrderId = defaultValue;
    public String orderStatus;
    public String thankYouRequest;
    public String orderPaymentStatus;
    public String toolbarText;
    public String paymentStatus;
    public String reportType = defaultValue;
    public long amount = 0L;
    /**
     * String form of planValue, set on success and parsed back into a double in reportTransaction.
     */
    public String productPrice = defaultValue;
    /**
     * Id returned by the paid report request, which payment, the Stripe screen, the transaction
     * update and the thank-you screen all use; it stays 0 until onReportCreated succeeds.
     */
    public int reportId;
    public int spinOfferId;
    public String planCode;

    /**
     * Chooses offer plans in applyPlans and the two-price offer label. It can be set by a deep
     * link with sid=1, by the IS_COMING_FROM_OFFERS or backstackOffer extras, or by
     * Constant.isOfferActive.
     */
    public boolean isComingFromOffers;

    public boolean isOfferExists;
    /**
     * Read from preferences in loadPriceDetails. When true, the payment panel is hidden and
     * onEmailVerified sends the free request.
     */
    public boolean isUnlimitedWeekly;
    public int planId;
    /**
     * One timestamp is shared by the date and time pickers (one-second gap) and by requestReport
     * (three-second gap), so a request made within three seconds of opening a picker is ignored as
     * well.
     */
    public long lastClickTime = 0L;
    /**
     * A new client is built on every initBilling call; onDestroy ends the connection when the
     * client is ready.
     */
    public BillingClient billingClient6;
    public String productCountry = defaultValue;

    public int birthMonth = defaultInt;
    public int birthDay = defaultInt;
    public int birthYear = defaultInt;
    /**
     * Start values for the time pickers. onEmailVerified fills them from the time text, and an
     * hour of 0 makes the unknown-time switch clear the time text when it is turned off.
     */
    public int birthHour;
    public int birthMinute;
    /**
     * Geo id of the birth place, taken from the signed-in account or from the city picker, and
     * sent with both report requests.
     */
    public int pobId;
    /**
     * Together with fromBackstack, makes onBackPressed restart MainActivity and call
     * finishAffinity instead of the usual exit path.
     */
    public boolean hasDeepLink;
    public Dialog exitDialog;
    public boolean fromBackstack;

    /**
     * GatewayItem rows shown in the payment list; the gatewayType of the tapped row becomes
     * paymentType.
     */
    public ArrayList gatewayItems = new ArrayList<>();
    public RecyclerView gatewayList;
    /**
     * 0 means no gateway has been chosen; 1, 2 and 3 select Razorpay, Stripe and in-app billing.
     * onReportCreated forces 3 when there are no plans.
     */
    public int paymentType;

    public String countryCode = defaultValue;
    public String errorMessage;
    public String currencyCode;
    public String paymentId;
    /**
     * One launcher serves both the city picker and the login screen; CityPickerResultCallback
     * handles both results.
     */
    public ActivityResultLauncher resultLauncher;
    public String purchaseToken = defaultValue;

    /**
     * Purchases from the billing flow: a successful one is consumed (handlePurchase), a cancelled
     * or failed one shows the retry overlay.
     */
    public final PurchasesUpdatedListener purchaseListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Each purchase in the update is consumed separately.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            // The progress dialog is hidden before the overlay is shown so its retry button, which
            // calls initBilling again, can be reached.
            TarotUtils.hideProgressDialog();
            offerOverlay.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Binds the layout, finds the views, loads plans and gateways, builds the gateway list,
     * applies the intent through setDataUi and registers the result launcher, in that order,
     * because setDataUi uses the views found here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // Setting binding.activity lets the layout refer to this activity; the view model is
        // scoped to the activity, so it survives configuration changes.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_report_valme_dor);
        binding.activity = this;
        reportViewModel = new ViewModelProvider(this).get(GetReportViewModel.class);


        // Without the extra, comeFrom stays empty, which selects exitToHome on back.
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }


        // Default screen name for analytics and payments; a post_order_screen_from extra in
        // setDataUi replaces it.
        screenName = getResources().getString(R.string.con4110);
        reportName = getResources().getString(R.string.text406);
        context = this;
        offerCheckBox = findViewById(R.id.checkbox_discount_applied);

        nameInput = findViewById(R.id.et_name);
        nameInput.addTextChangedListener(new PlanTimelineActivity$1(nameInput));
        pobView = findViewById(R.id.tv_pob);
        pobView.addTextChangedListener(new PlanTimelineActivity$1(pobView));
        dobView = findViewById(R.id.tv_dob);
        dobView.addTextChangedListener(new PlanTimelineActivity$1(dobView));
        tobView = findViewById(R.id.tv_tob);
        tobView.addTextChangedListener(new PlanTimelineActivity$1(tobView));


        titleText = findViewById(R.id.title);
        descriptionText = findViewById(R.id.txtDetailsMsgReport);
        sendButtonLabel = findViewById(R.id.btn_get_report);
        backLayout = findViewById(R.id.back_lay);
        infoIcon = findViewById(R.id.info_icon);
        // The info icon is made visible here; tapping it opens the life report description screen.
        infoIcon.setVisibility(View.VISIBLE);
        unknownTimeSwitch = findViewById(R.id.switchBtn);
        errorOverlay = findViewById(R.id.error_layout);
        submitButton = findViewById(R.id.btn_submit);
        scrollView = findViewById(R.id.scroll_life_report);
        containerLayout = findViewById(R.id.containerLayout);
        emailInput = findViewById(R.id.et_email);
        emailInput.addTextChangedListener(new PlanTimelineActivity$1(emailInput));
        sampleButtonLayout = findViewById(R.id.ll_sample_report);
        priceText = findViewById(R.id.tv_clear_txt);
        helpIcon = findViewById(R.id.help_icon);
        rootLayout = findViewById(R.id.ll_main);
        infoOverlay = findViewById(R.id.unknownTimeOverlay);
        clearTimeButton = findViewById(R.id.clear_btn);
        pickTimeButton = findViewById(R.id.pick_btn);
        closeDialogIcon = findViewById(R.id.cross_view);
        sessionHelper = SharedPrefUtil.getInstance(context);
        offerOverlay = findViewById(R.id.offer_container);
        retryButton = findViewById(R.id.btn_try_again);
        closeButton = findViewById(R.id.btn_close);
        currencyLabel = findViewById(R.id.price_currency_code);
        gatewayList = findViewById(R.id.rvPaymentGateway);
        animatedLayout = findViewById(R.id.animatedLayout);
        toggleIcon = findViewById(R.id.animateToggle);

        // The tracking values are read once here, so later changes to the inherited tracking data
        // do not reach this screen.
        referrer = referInfoAndTracking.getUtmSource();
        trackingSource = referInfoAndTracking.getUtmContent();
        trackingCampaign = referInfoAndTracking.getUtmCampaign();
        trackingMedium = referInfoAndTracking.getUtmMedium();

        if (SharedPrefUtil.getCountryCode(context) != null) {
            if (SharedPrefUtil.getCountryCode(context).equals("IN")) {
                context.getString(R.string.con1570);
            }
        }

        // When the lookup returns null, planList keeps its initial empty list, which
        // loadPriceDetails and onReportCreated treat as having no plans.
        if (TarotUtils.Companion.getCategoryList(String.valueOf(LIFE_REPORT_TRANS_CODE)) != null) {
            planList = TarotUtils.Companion.getCategoryList(String.valueOf(LIFE_REPORT_TRANS_CODE));
        }
        // When there is no global gateway configuration, gatewayItems stays an empty list and the
        // list shows no rows.
        if (AppController.paymentGateway != null) {
            gatewayItems = AppController.paymentGateway.gateways;
        }


        gatewayList.setVisibility(View.VISIBLE);
        if (gatewayItems != null) {
            gatewayList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The position passed back by the adapter indexes gatewayItems, the same list the
            // adapter shows.
            AdapterPaymentGateway adapter = new AdapterPaymentGateway(context, gatewayItems, (position, view) -> {
                {
                    // The row's gateway type is the gateway code in applyPlans: 1 runs the Razorpay
                    // order call, 2 opens the Stripe screen and 3 starts in-app billing.
                    paymentType = ((GatewayItem) gatewayItems.get(position)).gatewayType;
                    if (errorOverlay.getVisibility() == View.VISIBLE) {
                        errorOverlay.setVisibility(View.GONE);
                    }
                    // This runs the whole request again. Now that paymentType is non-zero, the
                    // next onReportCreated goes straight to applyPlans instead of sliding the list
                    // up again.
                    requestReport();
                }
            });
            gatewayList.setAdapter(adapter);
        }

        // Must follow the view lookups above, since setDataUi sets listeners, text and visibility
        // on those views.
        setDataUi(getIntent());

        // The launcher must be registered during onCreate, before the activity is started. It
        // handles both the city picker (the place, its coordinates and geo id) and the login result
        // (which asks for the report again).
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CityPickerResultCallback(this, 1)
        );

    }

    /**
     * Applies the launch data to the screen: deep-link tracking, click listeners, offer flags from
     * extras, price label and prefilled form values. It is called from onCreate and again from
     * onNewIntent when the activity is reused.
     */
    public final void setDataUi(Intent intent) {
        // Coming from the back stack changes what the back button does.
        if (intent != null && intent.hasExtra("backstack")) {
            fromBackstack = intent.getBooleanExtra("backstack", false);
        }

        // A deep link marks the screen as deep-linked and records its campaign: sid=1 switches on
        // offer pricing and is tracked under the offer campaign name, while any other value, or no
        // sid, uses the plain one.
        if (getIntent().getData() != null) {
            hasDeepLink = true;
            Uri data = getIntent().getData();
            if (data.getQueryParameter("sid") != null) {
                // Only the value 1 switches the screen to offer pricing.
                if ("1".equals(data.getQueryParameter("sid"))) {

                    isComingFromOffers = true;
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Life_Report_Offer_Deep");
                } else {
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Life_Report_Deep");
                }
            } else {
                TarotUtils.Companion.trackUtmCampaign(data, "TLA_Life_Report_Deep");
            }
        }
        // Only when no IP address is stored yet; reportTransaction and onEmailVerified read the
        // stored address later.
        if (SharedPrefUtil.getIpAddress(context) == null) {
            runOnWorkerThread();
        }

        // Listeners are set on every call; calling again from onNewIntent just replaces them with
        // the same activity.
        sendButtonLabel.setOnClickListener(this);
        dobView.setOnClickListener(this);
        tobView.setOnClickListener(this);
        pobView.setOnClickListener(this);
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
        // These extras override values already set; for instance, an IS_COMING_FROM_OFFERS of
        // false clears an offer flag set earlier by the deep link.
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
        // Runs after the offer flags are settled, because the price label and plan choice depend
        // on isComingFromOffers.
        loadPriceDetails(intent);

        // Up to three sources set the email in turn and the last one that applies wins: the stored
        // user email, then the account email when signed in, then the email inside login_info.
        String token = SharedPrefUtil.getUserEmail(context);

        emailInput.setText(token);
        if (AppPref.getBooleanPref(context, "is_logged_in")) {
            if (sessionHelper.getAccountEmail(context) != null) {
                emailInput.setText(sessionHelper.getAccountEmail(context));
            }
        }
        String loginInfo = AppPref.getStringPref(context, "login_info");
        if (AppPref.getBooleanPref(context, "is_logged_in") && !TextUtils.isEmpty(loginInfo)) {
            // The signed-in account's birth details fill only fields that are still blank, so
            // data from the city picker or from typing is kept.
            AccountViewModel account = new Gson().fromJson(loginInfo, AccountViewModel.class);
            User user = account != null ? account.getUser() : null;
            if (user != null) {
                if (nameInput.getText().toString().isEmpty() && user.getDisplayName() != null) {
                    nameInput.setText(user.getDisplayName());
                }
                // The account stores the date of birth as epoch milliseconds, with 0 meaning none;
                // it is written as dd-MM-yyyy, matching the day-month-year split in
                // onEmailVerified.
                if (TextUtils.isEmpty(dobView.getText().toString().trim()) && user.getDob() != 0L) {
                    dobView.setText(new SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(user.getDob())));
                }

                // A stored time that contains a dash is not copied into the time field.
                if (TextUtils.isEmpty(tobView.getText().toString().trim()) && user.getTob() != null && !user.getTob().contains("-")) {
                    tobView.setText(user.getTob());
                }

                // The place and its geo id are copied together, so pobId matches the shown place.
                if (TextUtils.isEmpty(pobView.getText().toString().trim()) && user.getPob() != null) {
                    pobView.setText(user.getPob());
                    pobId = user.getPobGeoId();
                }

                if (user.getEmail() != null) {
                    emailInput.setText(user.getEmail());
                }
            }
        }
        // Sent as the country in the free report transaction.
        countryCode = SharedPrefUtil.getCountryCode(context);
        // The currency code label is hidden when the app language is French.
        currencyLabel.setVisibility(SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("fr") ? View.GONE : View.VISIBLE);
        titleText.setText(getString(R.string.heading6));
        descriptionText.setText(getString(R.string.description1));
    }


    /**
     * Sets the report button's price label from one of three sources: the stored price strings
     * when no plans are loaded, the chosen plan through applyPlans when plans exist, and fixed
     * text when offline. Weekly unlimited users get no price and the payment panel is hidden. It
     * runs from setDataUi and again when the product price loads or fails to load.
     */
    public final void loadPriceDetails(Intent intent) {
        // The backstackOffer extra sets the offer flag, Constant.isOfferActive forces it on, and
        // one of the two analytics events is tracked accordingly.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            isComingFromOffers = intent.getBooleanExtra("backstackOffer", false);
            if (Constant.isOfferActive) {
                isComingFromOffers = true;
                TarotUtils.trackEvent(context, "TLA_fb_Life_Report_Offer");
            }
            if (!isComingFromOffers) {
                TarotUtils.trackEvent(context, "TLA_fb_Life_Report");
            }
        }

        isUnlimitedWeekly = sessionHelper.getBoolean("IS_ASTRO_UNLIMITED_WEEKLY");


        // Stored price strings, used only when the plan list is empty.
        String DEFAULT_PRICE = sessionHelper.getString("PRICE_LIFE_REPORT");
        String DEFAULT_PRICE_OFFER = sessionHelper.getString("PRICE_LIFE_REPORT_OFFER");

        if (isUnlimitedWeekly) {
            binding.selectPaymentBinding.selectPaymentLay.setVisibility(View.GONE);
            sendButtonLabel.setText(getString(R.string.con960));
        } else if (TarotUtils.Companion.isNetworkAvailable(context)) {
            // With no plans, the currency also comes from preferences.
            if (planList == null || planList.size() == defaultInt) {
                currencyCode = sessionHelper.getString("CURRENCY_CODE");
                if (isComingFromOffers) {
                    offerCheckBox.setVisibility(View.VISIBLE);
                    // The offer label formats three values into the resource string, in the order
                    // base price, offer price and currency.
                    sendButtonLabel.setText(Html.fromHtml(String.format(getString(R.string.con956), DEFAULT_PRICE, DEFAULT_PRICE_OFFER, currencyCode)));
                } else {
                    sendButtonLabel.setText(getString(R.string.con955) + " " + currencyCode + " " + DEFAULT_PRICE);
                }
            } else {
                // With paymentType still 0, as on first load, applyPlans only picks the plan
                // values and hides the panel; if a gateway was already chosen, it also starts that
                // payment.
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

    /**
     * Picks the plan values that match the offer mode and then starts the payment for the current
     * paymentType. Any plan list must be loaded and, for payment, reportId must already come from
     * onReportCreated.
     */
    public final void applyPlans() {

        // Every matching plan overwrites the values, so the last match wins. With plans [A:
        // non-offer 10, B: offer 7, C: non-offer 12] and no offer, planValue ends as 12 with C's
        // id and code.
        for (int i = 0; i < planList.size(); i++) {
            // The currency is taken from every plan, matching or not, so it ends as the last
            // plan's currency.
            currencyCode = ((TransCodePlan) planList.get(i)).getCurrency();
            if (isComingFromOffers) {
                if (((TransCodePlan) planList.get(i)).getIsOfferPlan()) {

                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    grossValue = ((TransCodePlan) planList.get(i)).getGrossValue();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            } else {
                if (!((TransCodePlan) planList.get(i)).getIsOfferPlan()) {
                    planValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    // A non-offer plan's plan value is also used as the gross value, so Stripe and
                    // the failure event get the same figure.
                    grossValue = ((TransCodePlan) planList.get(i)).getPlanValue();
                    planId = ((TransCodePlan) planList.get(i)).getId();
                    planCode = ((TransCodePlan) planList.get(i)).getPlanCode();
                }
            }
        }

        // A paymentType of 0 matches no branch here, so no payment starts and only the panel is
        // hidden.
        if (paymentType == 1) {
            razorPayCreateIntentApi(this, context, reportId, trackingSource, referrer, trackingCampaign, emailInput, planValue, planId, LIFE_REPORT_TRANS_CODE, screenName);
        } else if (paymentType == 3) {
            // In-app billing uses the stored currency code instead of the plan currency.
            currencyCode = sessionHelper.getString("CURRENCY_CODE");
            initBilling();
        } else if (paymentType == 2) {
            // The Stripe screen gets the plan, the report id and the form's name and email, and
            // does the payment itself.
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
            stripGateway.putExtra("transCode", LIFE_REPORT_TRANS_CODE);
            startActivity(stripGateway);
            // This screen is finished, so leaving the Stripe screen does not return here.
            finish();
        }
        // Restores the form if the gateway panel is still shown.
        hideInfoPanel();

    }


    /**
     * Sends a payment-failed analytics event for this report; grossValue is passed as both the
     * price and the value, with the gateway name and failure reason given by the caller.
     */
    public final void reportPaymentFailure(String gateway, String method) {
        CleverTapCustomEvents
                .Companion
                .getInstance(this)
                .trackAstroReportPaymentFailed(reportId,
                        "Life Report", grossValue, currencyCode, grossValue,
                        gateway, method, trackingSource, trackingCampaign, referrer);
    }

    /**
     * Handles every clickable view on the form and its overlays, switching on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_lay:
                onBackPressed();
                break;
            // Checks stop at the first failure and show its message: name, then date and time
            // (both skipped while the unknown-time switch is on), then place, then email and its
            // format.
            case R.id.btn_get_report:
                TarotUtils.Companion.hideKeyboard(this);
                if (TextUtils.isEmpty(nameInput.getText())) {
                    setValidationError(nameInput, R.string.con464, scrollView);
                } else if (nameInput.getText().toString().trim().length() <= 0) {
                    setValidationError(nameInput, R.string.con2357, scrollView);
                } else if (!unknownTimeSwitch.isChecked() && TarotUtils.Companion.isNullOrBlank(dobView.getText().toString())) {
                    setValidationError(dobView, R.string.con4634, scrollView);
                } else if (!unknownTimeSwitch.isChecked() && TextUtils.isEmpty(tobView.getText())) {
                    setValidationError(tobView, R.string.con4635, scrollView);
                } else if (TextUtils.isEmpty(pobView.getText())) {
                    setValidationError(pobView, R.string.con4636, scrollView);
                } else if (TextUtils.isEmpty(emailInput.getText())) {
                    setValidationError(emailInput, R.string.con608, scrollView);
                } else if (!TarotUtils.Companion.isValidEmail(emailInput.getText().toString())) {
                    setValidationError(emailInput, R.string.con4637, scrollView);
                } else {
                    // All fields are valid at this point.
                    requestReport();
                }
                break;
            case R.id.animateToggle:
                hideInfoPanel();
                break;
            case R.id.cross_view:
                infoOverlay.setVisibility(View.GONE);
                break;
            // REORDER_TO_FRONT brings back an open description screen instead of stacking a second
            // one.
            case R.id.info_icon:
                Intent infoIntent = new Intent(context, LifeReportDescriptionActivity.class);
                infoIntent.putExtra("is_coming_from_main_fragment_screen", false);
                infoIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(infoIntent);
                break;
            // A tap on the background clears the error mark and focus of the time and email
            // fields.
            case R.id.ll_main:
                tobView.setError(null);
                tobView.setBackgroundResource(R.drawable.bg_edittext_normal);
                tobView.clearFocus();
                emailInput.setError(null);
                emailInput.setBackgroundResource(R.drawable.bg_edittext_normal);
                emailInput.clearFocus();
                break;
            // The sample PDF opens in whatever app handles the PDF type; NO_HISTORY keeps that
            // screen off the back stack.
            case R.id.ll_sample_report:
                if (TarotUtils.Companion.isNetworkAvailable(context)) {
                    if (errorOverlay.getVisibility() == View.VISIBLE) {
                        errorOverlay.setVisibility(View.GONE);
                    }
                    try {
                        Intent sampleReport = new Intent(Intent.ACTION_VIEW);
                        sampleReport.setDataAndType(Uri.parse(AstrologyReportPDF.lifeReportSampleUrl), "application/pdf");
                        sampleReport.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(sampleReport);

                    } catch (Exception e) {
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    errorOverlay.setVisibility(View.VISIBLE);
                }
                break;
            // Hides the billing-failure overlay and leaves as the back button would.
            case R.id.btn_close:
                if (offerOverlay.getVisibility() == View.VISIBLE) {
                    offerOverlay.setVisibility(View.GONE);
                }
                onBackPressed();
                break;
            // Builds a fresh billing client and starts the billing flow again.
            case R.id.btn_try_again:
                if (offerOverlay.getVisibility() == View.VISIBLE) {
                    offerOverlay.setVisibility(View.GONE);
                }
                initBilling();
                break;
            // Goes straight to requestReport, without the field checks done for btn_get_report.
            case R.id.btn_submit:
                requestReport();
                break;
            // From the unknown-time panel: re-enables the time field and opens a 12-hour time
            // picker at the last hour and minute.
            case R.id.pick_btn:
                tobView.setEnabled(true);
                new TimePickerDialog(
                        context,
                        new TimeSetListener(this, 1),
                        birthHour,
                        birthMinute, false).show();
                infoOverlay.setVisibility(View.GONE);
                break;
            // Accepts an unknown time as 00:00, which onEmailVerified parses as hour 0 and minute
            // 0, and requests the report at once.
            case R.id.clear_btn:
                tobView.setText("00:00");
                tobView.setEnabled(false);
                infoOverlay.setVisibility(View.GONE);
                requestReport();
                break;
            // Empties the form. birthHour is reset so that switching unknown time off afterwards
            // leaves the time blank.
            case R.id.tv_clear_txt:
                nameInput.setText("");
                dobView.setText("");
                tobView.setText("");
                birthHour = defaultInt;
                unknownTimeSwitch.setChecked(false);
                pobView.setText("");
                emailInput.setText("");
                break;
            case R.id.tv_dob:

                // Ignore repeated taps within a second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                String date1 = dobView.getText().toString();
                if (!TextUtils.isEmpty(date1)) {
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

                // The earliest selectable date is 1 January 1900.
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

                // The latest selectable date is the same day one year ahead.
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 1);
                maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH));
                maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                // Shows spinners instead of the calendar grid.
                datePicker.getDatePicker().setCalendarViewShown(false);
                datePicker.getDatePicker().setSpinnersShown(true);
                datePicker.show();

                break;
            // The chosen city comes back through resultLauncher to CityPickerResultCallback, which
            // fills the place, coordinates and geo id.
            case R.id.tv_pob:
                Intent selectCityActivity = new Intent(context, SelectCityActivity.class);
                selectCityActivity.putExtra("Title", getString(R.string.pob));
                selectCityActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                resultLauncher.launch(selectCityActivity);
                overridePendingTransition(R.anim.fade_in, R.anim.slide);
                break;
            // Same one-second guard as the date field, sharing lastClickTime.
            case R.id.tv_tob:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                new TimePickerDialog(
                        context,
                        new TimeSetListener(this, 1),
                        birthHour,
                        birthMinute,
                        false).show();
                break;
            default:
                break;
        }
    }


    /**
     * Only status 200 is handled: the thank-you fields are filled and the transaction is reported
     * as successful. Any other status does nothing.
     */
    @Override
    public final void onPaymentError2(int status) {
        if (status == 200) {
            paymentStatus = "processed";
            // For example, a planValue of 9.99 becomes "9.99", which reportTransaction parses
            // back.
            productPrice = String.valueOf(planValue);
            lastOrderId = orderId;
            reportType = OperationType.LifeReport.name();
            thankYouRequest = getString(R.string.thankyou_order_request);
            orderPaymentStatus = getString(R.string.astro_overlay_title_init);
            orderStatus = getString(R.string.con1936);
            toolbarText = getString(R.string.astro_toolbar_title_thankyou_screen);
            // This activity is passed on as the callback, and both onTransactionUpdated and
            // onTransactionFailed open the thank-you screen.
            reportTransaction(amount, lastOrderId, reportType, purchaseToken, true);
        }

    }

    /**
     * Reached when an existing instance is brought to the front; the new extras are applied with
     * setDataUi.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    /**
     * Closes the error overlay first. Otherwise the exit depends on how the screen was opened, on
     * the offer flag, on whether the user is signed in and on whether this is the task root.
     */
    @Override
    public final void onBackPressed() {
        if (errorOverlay.getVisibility() == View.VISIBLE) {
            errorOverlay.setVisibility(View.GONE);
        } else if (!fromBackstack && !hasDeepLink) {
            if (isComingFromOffers) {
                if (!AppPref.getBooleanPref(context, "is_logged_in")) {
                    if (!isTaskRoot()) {
                        // Signed-out offer users who have screens below this one get a
                        // full-screen, non-cancellable dialog. Two of its buttons only close it;
                        // txt_cancel_spin leaves the screen.
                        exitDialog = new Dialog(context);
                        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        if (exitDialog.getWindow() != null) {
                            // ColorDrawable(0) is fully transparent, so only the dialog layout
                            // shows.
                            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(defaultInt));
                        }
                        exitDialog.setContentView(R.layout.rd_layout);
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
                                        startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        finish();
                                    } else {
                                        exitToHome(context);
                                    }
                                });
                        exitDialog.findViewById(R.id.txt_cancel)
                                .setOnClickListener(view -> {
                                    exitDialog.dismiss();
                                });
                        exitDialog.show();
                        // Returns so the navigation below does not run while the dialog is open.
                        return;
                    }
                    // At the task root there is nothing below, so the screen exits without the
                    // dialog.
                    exitToHome(context);
                    return;
                }
            }
            if (comeFrom.equalsIgnoreCase("Login")) {
                startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } else {
                exitToHome(context);
            }
        } else {
            // From the back stack or a deep link: MainActivity starts in a new task, and
            // finishAffinity closes this activity and those below it in the task.
            startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        }
    }

    /**
     * Consumes the bought item so it can be bought again; the result arrives asynchronously in
     * LifeReportActivity$4 together with the purchase. A purchase without a token throws
     * IllegalArgumentException.
     */
    public final void handlePurchase(Purchase purchase) {

        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient6.consumeAsync(consumeParams, new LifeReportActivity$4(this, purchase));

    }


    /**
     * Unknown time on: the time field shows 00:00, dimmed and disabled. Off: the last picked time
     * comes back, so hour 14 and minute 5 give "14:05", but an hour of 0 counts as unset and
     * leaves the field blank.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switchBtn: {
                if (buttonView.isChecked()) {
                    tobView.setText("00:00");
                    tobView.setEnabled(false);
                    tobView.setTextColor(getResources().getColor(R.color.color_white_alpha));
                } else {
                    tobView.setEnabled(true);
                    if (birthHour != defaultInt) {
                        tobView.setTextColor(getResources().getColor(R.color.color_white_alpha));
                        tobView.setText(TarotUtils.formatTwoDigits(birthHour) + ":" + TarotUtils.formatTwoDigits(birthMinute));

                    } else {
                        tobView.setText("");
                    }
                }
                break;
            }
        }
    }


    /**
     * Continues requestReport once the email check answers. A verified email leads to parsing the
     * date and time and sending the free or paid request; an unverified one gets a snackbar
     * message.
     */
    @Override
    public final void onEmailVerified(boolean isVerify) {
        Log.e("---LifeReportAct", "onSuccessApi: " + isVerify);
        if (isVerify) {

            // The date text is day-month-year with two dashes, as the picker writes it. Text with
            // fewer parts, such as an empty date, is skipped and the fields keep their values. Unlike
            // the picker, the month stays 1-based: "15-07-1990" gives birthYear 1990, birthMonth 7
            // and birthDay 15.
            String[] dateTime = dobView.getText().toString().split("-");
            if (dateTime.length > 2) {
                String month = dateTime[1];
                String day = dateTime[0];
                String year = dateTime[2];

                birthMonth = Integer.parseInt(month);
                birthDay = Integer.parseInt(day);
                birthYear = Integer.parseInt(year);
            }

            // The time text is hour and minute split on a colon: "14:05" gives birthHour 14 and
            // birthMinute 5. An empty field keeps the earlier values.
            if (!TextUtils.isEmpty(tobView.getText())) {
                String[] dateTime1 = tobView.getText().toString().split(":");
                if (dateTime1.length > defaultInt) {
                    String hour = dateTime1[defaultInt];
                    String min = dateTime1[1];
                    birthHour = Integer.parseInt(hour);
                    birthMinute = Integer.parseInt(min);
                }
            }


            // The network is checked again here because verification is asynchronous.
            if (TarotUtils.Companion.isNetworkAvailable(context)) {
                if (errorOverlay.getVisibility() == View.VISIBLE) {
                    errorOverlay.setVisibility(View.GONE);
                }
                String name = nameInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                // The trimmed email is the user key in both requests.
                sessionToken = email;

                // Weekly unlimited users get a free report: the transaction is marked processed,
                // with a zero amount and the Free_Life_Report sku, which the thank-you screen also
                // receives.
                if (isUnlimitedWeekly) {
                    Request request = new Request(birthYear,
                            sessionToken,
                            pobId,
                            birthHour,
                            false,
                            latitude,
                            longitude,
                            false,
                            birthMinute,
                            birthMonth,
                            name,
                            defaultInt,
                            false,
                            false,
                            birthDay);
                    ipAddress = SharedPrefUtil.getIpAddress(context);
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
                            getGetAndroidDeviceID(),
                            referrer,
                            trackingMedium,
                            trackingSource);
                    FreeBirthChart freeBirthChart = new FreeBirthChart(
                            request,
                            transaction,
                            false,
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET");

                    // The observer is called for each state the request emits: loading, success
                    // and error.
                    reportViewModel.createBirthChartTransactionFree(freeBirthChart).observe(this, response -> onFreeReportResponse(response, email, name));

                } else {
                    // Paid report request. Its success only creates the report; payment follows in
                    // onReportCreated.
                    AstroTalkRequest lifeReport = new AstroTalkRequest(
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
                            pobId,
                            false,
                            false,
                            false,
                            birthYear
                    );

                    // Each call to onEmailVerified adds a new observer for a new request.
                    reportViewModel.createBirthChartTransaction(lifeReport).observe(this, response -> onReportCreated(response, email, name));
                }


            } else {
                // Offline: the error overlay is shown and nothing is sent.
                errorOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            ParentAdActivity.showSnackbar(rootLayout, getString(R.string.con3874));
        }
    }


    /**
     * Razorpay checkout succeeded. The payment id is kept for the thank-you screen, which uses it
     * as the order id when paymentType is 1.
     */
    @Override
    public final void onPaymentSuccess(String razorpayPaymentID) {
        Log.e("---LifeReportAct", "RAZORPAY  onPaymentSuccess ".concat(razorpayPaymentID));
        TarotUtils.validateInputs("---LifeReportAct", " RAZORPAY onPaymentSuccess");
        paymentId = razorpayPaymentID;
        TarotUtils.dismissProgressDialog();
        // The pending-status dialog gets the order and gateway keys, with this activity as the
        // listener for its result.
        showPendingStatusDialog(context, orderId, gatewayKey, gatewaySecret, this);
    }

    /**
     * Razorpay checkout failed: a toast shows the code with a generic message, and logs are
     * appended and saved.
     */
    @Override
    public final void onPaymentError(int code, String response) {
        TarotUtils.dismissProgressDialog();
        TarotUtils.validateInputs("---LifeReportAct", " RAZORPAY onPaymentError:" + response);
        errorMessage = getResources().getString(R.string.con1249);
        Toast.makeText(this, "Error Code : " + code + "  Error : " + errorMessage, Toast.LENGTH_SHORT).show();
        Log.e("---LifeReportAct", "RAZORPAY  onPaymentError " + response);
        Log.e("---LifeReportAct", "onPaymentError: " + code + "--->" + errorMessage);
        Log.e("---LifeReportAct", "onPaymentError: " + orderId + "--->" + orderId);
        AppController.logBuilder.append("\nonPaymentError of RazorPay Payment Gateway---> " + errorMessage);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.debugBuilder);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.logBuilder);
        // The response is expected to be JSON with an error.description field, which becomes the
        // failure reason of the analytics event; if parsing fails, no event is sent.
        try {
            JSONObject responseObject = new JSONObject(response);
            JSONObject errorObject = responseObject.getJSONObject("error");
            String description = errorObject.getString("description");
            reportPaymentFailure("Razorpay", description);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only hides the progress dialog.
     */
    @Override
    public final void onPaymentSuccess2() {
        TarotUtils.hideProgressDialog();
    }

    /**
     * Both the updated and the failed outcome open the thank-you screen, the failed one in
     * onTransactionFailed below.
     */
    @Override
    public final void onTransactionUpdated() {
        openThankYouScreen();
    }

    /**
     * Whether the price loads or fails, the label is rebuilt from the current intent.
     */
    @Override
    public final void onProductPriceLoaded() {
        TarotUtils.hideProgressDialog();
        loadPriceDetails(getIntent());
    }

    @Override
    public final void onProductPriceFailed() {
        TarotUtils.hideProgressDialog();
        loadPriceDetails(getIntent());
    }

    @Override
    public final void onTransactionFailed() {
        openThankYouScreen();
    }

    /**
     * Result of the paid report request. The new report id is kept and the birth details are
     * saved, then the payment starts: the chosen gateway when plans are loaded (the gateway list
     * when none is chosen yet), else in-app billing.
     */
    public final void onReportCreated(ReqResponse response, String email, String name) {
        if (response instanceof ReqResponse.SUCCESS) {
            reportId = (Integer) ((ReqResponse.SUCCESS) response).getResponse();
            SharedPrefUtil.saveLastLoggedDetails(context, name, dobView.getText().toString().trim(), tobView.getText().toString().trim(), unknownTimeSwitch.isChecked(), pobView.getText().toString().trim(), email, latitude, longitude, pobId);
            ipAddress = SharedPrefUtil.getIpAddress(context);
            CleverTapCustomEvents.Companion.getInstance(this).trackAstroReport(reportId, "Life Report");
            TarotUtils.hideProgressDialog();
            // When plans exist, the gateway choice decides the next step; when none do, in-app
            // billing is the only path.
            if (planList != null && planList.size() != defaultInt) {
                // A paymentType still at 0 means no row has been tapped yet.
                if (paymentType == 0) {
                    // No gateway chosen yet: the gateways slide up over the dimmed form, and a row
                    // pays through its gateway.
                    binding.selectPaymentBinding.selectPaymentLay.startAnimation(AnimationUtils.loadAnimation(context, R.anim.card_slide_up));
                    binding.selectPaymentBinding.selectPaymentLay.setVisibility(View.VISIBLE);
                    binding.thirdLayout.setAlpha(0.2f);
                } else {
                    applyPlans();
                }
            } else {
                // Sets the in-app billing type, which openThankYouScreen and reportTransaction
                // then see.
                paymentType = 3;
                initBilling();
            }
        } else if (response instanceof ReqResponse.ERROR) {
            TarotUtils.hideProgressDialog();
            ParentAdActivity.showSnackbar(findViewById(android.R.id.content), ((ReqResponse.ERROR) response).getMessage());
        } else if (response instanceof ReqResponse.LOADING) {
            // Loading shows the progress dialog; the success and error branches hide it.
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
            // A null result leaves the screen as it is, with progress hidden.
            if (result != null) {
                SharedPrefUtil.saveLastLoggedDetails(context, name, dobView.getText().toString().trim(), tobView.getText().toString().trim(), unknownTimeSwitch.isChecked(), pobView.getText().toString().trim(), email, latitude, longitude, pobId);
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
     * Opens the thank-you screen for a free report with price "0" and screen code 0, unlike the 2
     * used for paid reports, then finishes this screen with a slide transition.
     */
    public final void openFreeReportThankYou(String orderId, boolean isAccount) {
        TarotUtils.logEvent(context, "life_report_free_report_ty");
        String orderRequest = getString(R.string.thankyou_order_request);
        String payment_status = getString(R.string.astro_overlay_title_init);
        String order_status = getString(R.string.con1936);
        String toolbar_text = getString(R.string.astro_toolbar_title_thankyou_screen);

        // isAccount reports whether the server updated the user's account, taken from the free
        // result.
        startActivity(new Intent(context, ThankYouScreen.class).putExtra("order_id", orderId).putExtra("sku", "Free_Life_Report").putExtra("order_thankyou_request", orderRequest).putExtra("order_payment_status", payment_status).putExtra("order_toolbar_text", toolbar_text).putExtra("order_status", order_status).putExtra("product_price", "0").putExtra("isAccountCreate", isAccount).putExtra("thankyou_screen_from", defaultInt));
        finish();
        slideInFromRight();
    }

    /**
     * Sends the paid order to the server for the current reportId. The email, country and IP
     * address are reloaded from preferences first, so the stored values win over the form.
     */
    public final void reportTransaction(long amountVal, String orderId, String reportType, String purchaseToken, boolean isSuccess) {

        sessionToken = SharedPrefUtil.getUserEmail(context);


        countryCode = SharedPrefUtil.getCountryCode(context);


        ipAddress = SharedPrefUtil.getIpAddress(context);

        TarotUtils.validateInputs("---LifeReportAct", "order_sku " + reportType);
        // The price has commas turned into dots, so "9,99" is parsed as 9.99. productPrice must
        // already be set, as onPaymentError2 does; empty text would make parseDouble throw.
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
                ipAddress,
                getGetAndroidDeviceID(),
                sessionHelper,
                this, isSuccess);

    }

    /**
     * Builds the thank-you intent from the fields filled during payment and finishes this screen.
     */
    public final void openThankYouScreen() {
        Intent thankYouIntent = new Intent(context, ThankYouScreen.class);
        // Razorpay orders are identified by the payment id; other gateways use lastOrderId.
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
        finish();
    }

    /**
     * requestReport stores a pending operation before sending the user to log in. On return here
     * the request is made again, and the flag is cleared after the call so later resumes do not
     * repeat it.
     */
    @Override
    public final void onResume() {
        if (Constant.pendingOpType == OperationType.LifeReport.getOpType()) {
            requestReport();
            Constant.pendingOpType = 0;
        }
        super.onResume();

    }

    /**
     * The entry point for a purchase, from submit, the gateway list, the clear button and the
     * resume check. Signed-in users go on to email verification, whose result continues in
     * onEmailVerified.
     */
    public final void requestReport() {
        // Ignore repeated requests within three seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (TarotUtils.Companion.isNetworkAvailable(context)) {
            // Signed-in users go to the email check; the rest are sent to login, and onResume
            // resumes the request afterwards.
            if (sessionHelper.isUserLoggedIn()) {
                verifyEmailApi(emailInput.getText().toString(), this, false);
            } else {
                // Marks the life report as pending so onResume can pick it up.
                Constant.pendingOpType = OperationType.LifeReport.getOpType();
                Intent emailSignIn = TarotUtils.Companion.getLoginIntent(context);
                resultLauncher.launch(emailSignIn);
            }
        } else {
            errorOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The open dialog is dismissed so its window is not leaked when the activity goes away.
     */
    @Override
    public final void onDestroy() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onDestroy();
        // Only a ready client is disconnected.
        if (billingClient6 != null && billingClient6.isReady()) {
            billingClient6.endConnection();
        }
    }

    /**
     * The exit dialog is dismissed when the screen pauses; the next back press builds it again.
     */
    @Override
    public final void onPause() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Starts in-app billing: a new client with pending purchases enabled and purchaseListener
     * attached. The connection result goes to LifeReportActivity$3, and purchases go to
     * purchaseListener.
     */
    public final void initBilling() {

        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient6 = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchaseListener).build();
        billingClient6.startConnection(new LifeReportActivity$3(this));
    }


    /**
     * Reverses the slide-up in onReportCreated: the gateway panel is hidden and the form's alpha
     * goes from 0.2 back to 1.0. Nothing happens when the panel is already hidden.
     */
    public final void hideInfoPanel() {
        if (binding.selectPaymentBinding.selectPaymentLay.getVisibility() == View.VISIBLE) {
            Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            animatedLayout.setAnimation(slideUp);
            binding.selectPaymentBinding.selectPaymentLay.setVisibility(View.GONE);
            binding.thirdLayout.setAlpha(1.0f);
        }

    }


    /**
     * Receives the Razorpay order from the server and opens the checkout screen. The result comes
     * back in onPaymentSuccess or onPaymentError.
     */
    @Override
    public final void onPayIntentCreated(CreatePayIntentForReportResult razorPayData) {
        long totalAmount;
        String currency;
        orderId = razorPayData.getUser().getOrderid();
        razorPayData.getUser().getOrderpostbackurl();
        gatewayKey = razorPayData.getUser().getGatewaykeys().getKey();
        gatewaySecret = razorPayData.getUser().getGatewaykeys().getSecret();
        // The amount is taken as an int and used as the checkout amount unchanged.
        totalAmount = razorPayData.getUser().getAmount().intValue();
        String key = razorPayData.getUser().getGatewaykeys().getKey();
        currency = razorPayData.getUser().getCurrency();

        TarotUtils.validateInputs("---LifeReportAct", "razorPaySetData");
        Checkout checkout = new Checkout();
        checkout.setKeyID(key);
        checkout.setImage(R.drawable.new_sp_logo);
        JSONObject object = new JSONObject();
        try {
            object.put("name", getString(R.string.app_name_horoscope));
            object.put("description", screenName);
            object.put("theme.color", "#110228");
            object.put("currency", currency);

            object.put("amount", totalAmount);

            // The contact is prefilled as the country code followed by the number, and only when a
            // number is stored.
            if (sessionHelper.getPhoneNumber(context) != null) {
                if (!sessionHelper.getPhoneNumber(context).equalsIgnoreCase("")) {

                    object.put("prefill.contact",
                            sessionHelper.getPhoneCountryCode(context) + sessionHelper.getPhoneNumber(context));
                }
            }

            if (sessionHelper.getAccountEmail(context) != null) {

                if (!sessionHelper.getAccountEmail(context).equalsIgnoreCase("")) {
                    object.put("prefill.email", sessionHelper.getAccountEmail(context));
                }
            }


            // The server order id ties this checkout to the order created for the report.
            object.put("order_id", orderId);
            checkout.open(this, object);


        } catch (Exception exception) {
            // A failure to build the options or open checkout only hides the progress dialog and
            // prints the error.
            TarotUtils.dismissProgressDialog();
            exception.printStackTrace();
        }
    }
}
