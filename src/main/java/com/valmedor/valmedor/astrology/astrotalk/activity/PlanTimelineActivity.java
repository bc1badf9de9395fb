package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.valmedor.AppController;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.SelectCityActivity;
import com.valmedor.databinding.ActivityPlanTimelineValmeDorBinding;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.adapters.AdapterPaymentGateway;
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel;
import com.valmedor.valmedor.astrology.astrotalk.model.CreateTimelineTransactionFreeResult;
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction;
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.FreeTimeLine;
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.Request;
import com.valmedor.valmedor.callbacks.GetInAppProductPrice;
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
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.token.Jwt;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class PlanTimelineActivity extends ParentAdActivity implements View.OnClickListener, UpdateTransectionReport, GetInAppProductPrice, CompoundButton.OnCheckedChangeListener,
        PaymentResultListener, RazorPayGatewayResponse {
    public static final int defaultCode = 0;
    public static final int DEFAULT_CODE = 0;
    public final String placeholder = "";
    public long lastClickTime = 0;
    public androidx.appcompat.widget.AppCompatRadioButton radio12Month, radio6Month, radio3Month, radio1Month;
    public TextView twelveMonthPriceText, sixMonthPriceText, threeMonthPriceText, oneMonthPriceText, offerPeriodText, predictionPeriodText;
    public TextView tobTextView, dobTextView, pobTextView, titleTextView, clearTextView;
    public SwitchCompat timeSwitch;
    public EditText nameEditText, emailEditText;
    public TextView getReportText, multilangTextView, timelineDescText, changePredictionText;
    public ImageView backImage, menuImage, cancelImage, whatToAskImage, cancelPaymentImage;
    public RelativeLayout netLayout, bottomLayout, tobBottomLayout, paymentBottomLayout, selectCardLayout;
    public Button retryNetButton, yesButton, noButton, paymentRetryButton, paymentCancelButton;
    public double latitude, longitude;
    public LinearLayout sampleReportLayout, mainLayout, offerLayout;
    public int tobHour, tobMinute, dobDay, dobMonth, dobYear, selectedGeoId;
    public Dialog dialog;
    public boolean codInterstitial;
    public boolean interSpread;
    public String productPrice = "";
    public String countryCode = placeholder;
    public String transactionId = "";
    public String userEmail = "";
    public String reportType = "";
    public String referContent = "";
    public String referMedium = "";
    public String referCampaign = "";
    public String referSource = "";
    public String reportTitle = "";
    public int reportId;
    public String ipAddress;
    public String thankYouReport, gladToServeText, thankYouMessage, paymentSuccessText, paymentStatus, showReportName = "";
    public int serverSpinOfferId, paymentType;
    public boolean offerExitIntent;
    public PlanTimelineActivity hostActivity;
    public SharedPrefUtil prefUtil;
    public BillingClient billingClient8;
    public CheckBox discountCheckBox;
    public String planProductId, selectedSku, purchaseToken = "";
    public long startTime = 0L;
    public final PurchasesUpdatedListener purchaseListener = (result, list) -> {
        try {
            if (list != null) {
                selectedSku = list.get(0).getSkus().get(0);
                list.get(0).getOrderId();
                list.get(0).getPurchaseToken();
                list.get(0).getPurchaseState();
            }
            switch (InAppErrorCodes.forValue(result.getResponseCode())) {
                case BILLING_RESPONSE_RESULT_OK:
                    if (list != null) {
                        thankYouReport = getString(R.string.str_thank_you_report);
                        gladToServeText = getString(R.string.str_glad_to_serve);
                        thankYouMessage = getString(R.string.astro_thank_you_msg);
                        paymentSuccessText = getString(R.string.str_toolbar_payment_success);
                        paymentStatus = "processed";
                        prefUtil.putString("TIMELINE_REPORT_LAST_TOKEN", list.get(0).getPurchaseToken());
                        TarotUtils.showProgressDialog(hostActivity, getString(R.string.please_wait));
                        handleSubscription(list.get(0));
                    } else {
                        Toast.makeText(hostActivity, hostActivity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED:
                case BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT:
                case BILLING_RESPONSE_RESULT_ITEM_SERVICE_DISCONNECTED:
                case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                case BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                case BILLING_RESPONSE_RESULT_ERROR:
                case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                    try {
                        if (billingClient8 != null && billingClient8.isReady()) {
                            billingClient8.endConnection();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case BILLING_RESPONSE_RESULT_USER_CANCELED:
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.payment_canceled_chat), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    public boolean comeFromSpin, fromLocalNotification, fbTrackingSent, comingFromOffers, comingFromOffersList, comingFromAdFreeThankYou;
    public boolean dpInterstitial;
    public String paymentReference, orderId, paymentKey;
    public String paymentErrorMessage, razorpayPaymentId;
    public String planMonths;
    public boolean interTarotTimeline;
    public boolean fromBackstack, fromAdInterOffer, fromDeepLink;

    public int lastSpinOfferId;
    public String comeFrom = "";
    public boolean unusedFlag;
    public GetReportViewModel reportViewModel6;
    public boolean unlimitedWeekly;
    public int birthMonth = 0;
    public int birthDay = 0;
    public int birthYear = 0;
    public ArrayList<TransCodePlan> planList = new ArrayList<>();
    public ArrayList paymentGateways = new ArrayList<>();
    public double planValue = 0;
    public int selectedPlanId;
    public ActivityPlanTimelineValmeDorBinding binding;
    public String currencyCode;
    public String price12Month;
    public String price6Month;
    public String price3Month;
    public String price1Month;
    public ScrollView scrollView;
    public RecyclerView paymentGatewayList;

    @Override
    public final void onProductPriceLoaded() {
        TarotUtils.hideProgressDialog();
        updatePriceLabels();
    }

    @Override
    public final void onProductPriceFailed() {
        TarotUtils.hideProgressDialog();
        updatePriceLabels();
    }

    @Override
    public final void onPaymentSuccess2() {
        TarotUtils.hideProgressDialog();
    }

    @Override
    public final void onTransactionUpdated() {
        openThankYouScreen();
    }

    @Override
    public final void onTransactionFailed() {
        openThankYouScreen();
    }

    public final void sendPaymentRequest(long transactionId, String orderReference, String reportCode, String paymentType, boolean screenFromPaymentGateway) {
        userEmail = prefUtil.getUserEmail(hostActivity);
        countryCode = prefUtil.getCountryCode(hostActivity);
        ipAddress = SharedPrefUtil.getInstance(hostActivity).getIpAddress(hostActivity);
        updateTransactionOrderIdApiReport(reportId, orderReference, reportCode,
                Double.parseDouble(productPrice.replace(",", ".")), paymentStatus, userEmail,
                referContent, referSource, referMedium, referCampaign, reportTitle, currencyCode,
                0, paymentType, placeholder,
                transactionId, ipAddress, getGetAndroidDeviceID(),
                prefUtil, this, screenFromPaymentGateway);
    }

    @Override
    public final void onPaymentError2(int statusCode) {
        if (statusCode == 200) {
            paymentStatus = "processed";
            productPrice = String.valueOf(planValue);
            transactionId = orderId;
            reportType = TransCode.Timeline.name();
            thankYouReport = getString(R.string.str_thank_you_report);
            gladToServeText = getString(R.string.str_glad_to_serve);
            thankYouMessage = getString(R.string.astro_thank_you_msg);
            paymentSuccessText = getString(R.string.str_toolbar_payment_success);
            sendPaymentRequest(startTime, transactionId, reportType, purchaseToken, true);
        }
    }

    public final void openThankYouScreen() {
        Intent intent = new Intent(hostActivity, ThankYouScreen.class);
        if (paymentType == 1) {
            intent.putExtra("order_id", razorpayPaymentId);
        } else {
            intent.putExtra("order_id", transactionId);
        }
        intent.putExtra("order_status", thankYouMessage);
        intent.putExtra("thankyou_screen_from", 2);
        intent.putExtra("order_thankyou_request", thankYouReport);
        intent.putExtra("order_payment_status", gladToServeText);
        intent.putExtra("order_toolbar_text", paymentSuccessText);
        intent.putExtra("payment_status", paymentStatus);
        intent.putExtra("report_id", reportId);
        intent.putExtra("report_type", reportType);
        intent.putExtra("ip", ipAddress);
        intent.putExtra("sku", reportType);
        intent.putExtra("product_price", productPrice);
        intent.putExtra("product_country", currencyCode);
        intent.putExtra("post_order_screen_from", reportTitle);
        intent.putExtra("SERVER_SPIN_OFFERS_ID", serverSpinOfferId);
        intent.putExtra("IS_OFFER_EXITES_INTENT", offerExitIntent);
        intent.putExtra("product_purches_token", purchaseToken);
        intent.putExtra("paymentType", paymentType);
        this.startActivity(intent);
        finish();
    }

    @Override
    public final void onPayIntentCreated(CreatePayIntentForReportResult createPayIntentForReportResult) {
        orderId = createPayIntentForReportResult.getUser().getOrderid();
        paymentKey = createPayIntentForReportResult.getUser().getGatewaykeys().getKey();
        paymentReference = createPayIntentForReportResult.getUser().getGatewaykeys().getSecret();

        long amount = createPayIntentForReportResult.getUser().getAmount().intValue();
        String keyID = createPayIntentForReportResult.getUser().getGatewaykeys().getKey();
        String currency = createPayIntentForReportResult.getUser().getCurrency();
        TarotUtils.Companion.validateInputs("PlanTimelineActivity", "razorPaySetData");
        Checkout checkout = new Checkout();
        checkout.setKeyID(keyID);
        int logo = R.drawable.new_sp_logo;
        Context context = this;
        checkout.setImage(logo);

        /*
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        JSONObject options = new JSONObject();

        try {
            options.put("name", context.getString(com.razorpay.R.string.app_name));
            options.put("description", reportTitle);
            options.put("theme.color", "#110228");
            options.put("currency", currency);
            options.put("amount", amount);

            if (prefUtil.getPhoneNumber(hostActivity) != null && !prefUtil.getPhoneNumber(hostActivity).equalsIgnoreCase("")) {
                options.put("prefill.contact", prefUtil.getPhoneCode(hostActivity) + prefUtil.getPhoneNumber(hostActivity));

            }
            if (prefUtil.getProfileEmail(hostActivity) != null && !prefUtil.getProfileEmail(hostActivity).equalsIgnoreCase("")) {
                options.put("prefill.email", prefUtil.getProfileEmail(hostActivity));

            }

            options.put("order_id", orderId);

            checkout.open(this, options);
        } catch (Exception e) {
            TarotUtils.hideProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPlanTimelineValmeDorBinding) DataBindingUtil.setContentView(this, R.layout.activity_plan_timeline_valme_dor);
        binding.setActivity(this);
        reportViewModel6 = new ViewModelProvider(this).get(GetReportViewModel.class);
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        reportTitle = getResources().getString(R.string.timeline);
        showReportName = getResources().getString(R.string.timeline);

        Intent intent = getIntent();
        handleIntentExtras(intent);
    }

    public final void handleIntentExtras(Intent intent) {
        if (intent != null && intent.hasExtra("backstack")) {
            fromBackstack = intent.getBooleanExtra("backstack", false);
            if (fromBackstack && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                fromLocalNotification = true;
            }
        }
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            fromDeepLink = true;
            int d = "1".equals(data.getQueryParameter("sid")) ? 1 : 0;
            if (d == 1) {
                comingFromOffers = false;
                TarotUtils.Companion.trackUtmCampaign(data, "TLA_TimeLine_Offer_Deep");
            } else {
                TarotUtils.Companion.trackUtmCampaign(data, "TLA_TimeLine_Deep");
            }
        }
        if (intent != null && intent.hasExtra("DP_Inter")) {
            dpInterstitial = intent.getBooleanExtra("DP_Inter", false);
        }
        if (intent != null && intent.hasExtra("Inter_Tarot_TL")) {
            interTarotTimeline = intent.getBooleanExtra("Inter_Tarot_TL", false);
        }
        if (intent != null && intent.hasExtra("dp_AD_Inter_offer")) {
            fromAdInterOffer = intent.getBooleanExtra("dp_AD_Inter_offer", false);
            if (fromAdInterOffer) {
                comingFromAdFreeThankYou = true;
            }
        }
        if (intent != null && intent.hasExtra("cod_Inter")) {
            codInterstitial = intent.getBooleanExtra("cod_Inter", false);
        }
        if (intent != null && intent.hasExtra("Inter_spread")) {
            interSpread = intent.getBooleanExtra("Inter_spread", false);
        }
        if (getIntent() != null && getIntent().hasExtra("Come_From_Spin")) {
            comeFromSpin = getIntent().getBooleanExtra("Come_From_Spin", false);
        }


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
            serverSpinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);

        }
        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            offerExitIntent = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            lastSpinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);

        }

        if (intent != null && intent.hasExtra("backstackOffer")) {
            comingFromOffers = intent.getBooleanExtra("backstackOffer", false);

            if (Constant.isOfferActive) {
                comingFromOffers = true;
                TarotUtils.sendAppEvent(this, "TLA_fb_TimeLine_Offer");
            }
            if (!comingFromOffers) {
                fbTrackingSent = true;
                TarotUtils.sendAppEvent(this, "TLA_fb_TimeLine");
            }
        }
        // A new intent only refreshes the prices: the views, their watchers and the typed details stay.
        if (hostActivity != null) {
            updatePriceLabels();
            return;
        }
        hostActivity = this;
        multilangTextView = (TextView) findViewById(R.id.text_report_multilang);
        nameEditText = (EditText) findViewById(R.id.et_name);
        nameEditText.addTextChangedListener(new PlanTimelineActivity$2(nameEditText));
        pobTextView = (TextView) findViewById(R.id.tv_pob);
        pobTextView.addTextChangedListener(new PlanTimelineActivity$1(pobTextView));
        discountCheckBox = (CheckBox) findViewById(R.id.checkbox_discount_applied);
        dobTextView = (TextView) findViewById(R.id.tv_dob);
        dobTextView.addTextChangedListener(new PlanTimelineActivity$1(dobTextView));
        tobTextView = (TextView) findViewById(R.id.tv_tob);
        tobTextView.addTextChangedListener(new PlanTimelineActivity$1(tobTextView));
        titleTextView = (TextView) findViewById(R.id.title);
        getReportText = (TextView) findViewById(R.id.btn_get_report);
        backImage = (ImageView) findViewById(R.id.iv_back);
        menuImage = (ImageView) findViewById(R.id.menu);
        whatToAskImage = (ImageView) findViewById(R.id.iv_what_to_ask);
        whatToAskImage.setVisibility(View.VISIBLE);

        timeSwitch = (SwitchCompat) findViewById(R.id.switchBtn);
        netLayout = (RelativeLayout) findViewById(R.id.net_layout);
        RelativeLayout progressBarLayout = (RelativeLayout) findViewById(R.id.progress_lay);
        retryNetButton = (Button) findViewById(R.id.retry_net);
        radio1Month = (androidx.appcompat.widget.AppCompatRadioButton) findViewById(R.id.rb_1_month);
        radio12Month = (androidx.appcompat.widget.AppCompatRadioButton) findViewById(R.id.rb_12_month);
        radio6Month = (androidx.appcompat.widget.AppCompatRadioButton) findViewById(R.id.rb_6_month);
        radio3Month = (androidx.appcompat.widget.AppCompatRadioButton) findViewById(R.id.rb_3_month);
        emailEditText = (EditText) findViewById(R.id.et_email);
        timelineDescText = (TextView) findViewById(R.id.tv_timeline_desc);
        emailEditText.addTextChangedListener(new PlanTimelineActivity$2(emailEditText));
        sampleReportLayout = (LinearLayout) findViewById(R.id.ll_sample_report);
        clearTextView = (TextView) findViewById(R.id.tv_clear_txt);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        twelveMonthPriceText = (TextView) findViewById(R.id.tv_12_month_price_txt);
        sixMonthPriceText = (TextView) findViewById(R.id.tv_6_month_price_txt);
        threeMonthPriceText = (TextView) findViewById(R.id.tv_3_month_price_txt);
        oneMonthPriceText = (TextView) findViewById(R.id.tv_1_month_price_txt);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_lay);
        tobBottomLayout = (RelativeLayout) findViewById(R.id.tob_bottom_lay);
        yesButton = (Button) findViewById(R.id.tob_btn_yes);
        noButton = (Button) findViewById(R.id.tob_btn_no);
        cancelImage = (ImageView) findViewById(R.id.iv_cancel);
        offerLayout = (LinearLayout) findViewById(R.id.no_offer_layout);
        offerPeriodText = (TextView) findViewById(R.id.tv_offer_period);
        prefUtil = SharedPrefUtil.getInstance(hostActivity);
        paymentBottomLayout = (RelativeLayout) findViewById(R.id.payment_bottom_lay);
        paymentRetryButton = (Button) findViewById(R.id.paymnt_btn_retry);
        paymentCancelButton = (Button) findViewById(R.id.paymnt_btn_cancle);
        predictionPeriodText = (TextView) findViewById(R.id.tv_prediction_period);
        changePredictionText = (TextView) findViewById(R.id.tv_change_prediction);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        paymentGatewayList = (RecyclerView) findViewById(R.id.rvPaymentGateway);
        selectCardLayout = (RelativeLayout) findViewById(R.id.selectCardLay);
        cancelPaymentImage = (ImageView) findViewById(R.id.ivCancelPayment);
        radio1Month.setText(String.format(getString(R.string.month), 1));
        radio12Month.setText(String.format(getString(R.string.months), 12));
        radio6Month.setText(String.format(getString(R.string.months), 6));
        radio3Month.setText(String.format(getString(R.string.months), 3));
        referMedium = referInfoAndTracking.getUtmMedium();
        referContent = referInfoAndTracking.getUtmContent();
        referCampaign = referInfoAndTracking.getUtmCampaign();
        referSource = referInfoAndTracking.getUtmSource();
        if (prefUtil.getCountryCode(hostActivity) != null) {
            if (prefUtil.getCountryCode(hostActivity).equals("IN")) {
                hostActivity.getString(R.string.Rs);
            }
        }

        if (TarotUtils.Companion.getCategoryList(String.valueOf(TransCode.Timeline.getVal())) != null) {
            planList = (ArrayList<TransCodePlan>) TarotUtils.Companion.getCategoryList(String.valueOf(TransCode.Timeline.getVal()));
        }

        if (AppController.paymentGateway != null)
            paymentGateways = AppController.paymentGateway.gateways;
        paymentGatewayList.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        menuImage.setVisibility(View.GONE);
        if (paymentGateways != null) {
            paymentGatewayList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            AdapterPaymentGateway adapterPaymentGateway = new AdapterPaymentGateway(this, paymentGateways, new PlanTimelinePaymentListener(this));
            paymentGatewayList.setAdapter(adapterPaymentGateway);
        }

        if (SharedPrefUtil.getInstance(hostActivity).getIpAddress(hostActivity) == null) {
            runOnWorkerThread();
        }
        comingFromOffers = false;
        offerPeriodText.setVisibility(View.GONE);
        offerLayout.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.timeline_new_title));
        timelineDescText.setText(getString(R.string.timeline_sub_title));
        discountCheckBox.setVisibility(View.GONE);
        getReportText.setOnClickListener(this);
        dobTextView.setOnClickListener(this);
        tobTextView.setOnClickListener(this);
        pobTextView.setOnClickListener(this);
        backImage.setOnClickListener(this);
        timeSwitch.setOnCheckedChangeListener(this);
        whatToAskImage.setOnClickListener(this);
        retryNetButton.setOnClickListener(this);
        sampleReportLayout.setOnClickListener(this);
        clearTextView.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        changePredictionText.setOnClickListener(this);
        radio12Month.setOnCheckedChangeListener(this);
        radio6Month.setOnCheckedChangeListener(this);
        radio3Month.setOnCheckedChangeListener(this);
        radio1Month.setOnCheckedChangeListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        paymentRetryButton.setOnClickListener(this);
        paymentCancelButton.setOnClickListener(this);
        cancelPaymentImage.setOnClickListener(this);
        updatePriceLabels();
        // Prefill the form with the details of the last submitted request
        String name = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getString("last_logged_name", AppPref.getString(hostActivity, "USER_NAME_PREF"));
        String dob = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getString("last_logged_dob", null);
        String tob = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getString("last_logged_tob", null);
        boolean isTobDontKnow = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
                .getBoolean("last_logged_dont_know_birth_time_status", false);
        String pob = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getString("last_logged_pob", null);
        String email = prefUtil.getUserEmail(hostActivity);
        latitude = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getLong("last_logged_latitude", 0L);
        longitude = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getLong("last_logged_longitude", 0L);
        selectedGeoId = hostActivity.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE).getInt("last_logged_geo_id", 0);
        nameEditText.setText(name);
        dobTextView.setText(dob);
        if (tob != null && !tob.equalsIgnoreCase("00:00")) {
            tobTextView.setText(tob);
        }
        timeSwitch.setChecked(isTobDontKnow);
        pobTextView.setText(pob);
        emailEditText.setText(email);
        boolean fromRenewSubNoti = SharedPrefUtil.getInstance(hostActivity).hasProfileDetails(hostActivity);
        if (fromRenewSubNoti) {
            if (dobTextView.getText().toString().isEmpty()) {
                dobTextView.setText(SharedPrefUtil.getInstance(hostActivity).getProfileDob(hostActivity));
            }
            if (tobTextView.getText().toString().isEmpty()) {
                tobTextView.setText(hostActivity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getString("KEY_USER_Profile_DOB_Time", null));
            }
            if (pobTextView.getText().toString().isEmpty()) {
                pobTextView.setText(hostActivity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getString("KEY_USER_PLACE", null));
                selectedGeoId = hostActivity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).getInt("KEY_USER_PLACE_GEOID", 0);
            }
        }
        if (fromLocalNotification) {
            TarotUtils.sendAppEvent(hostActivity, "TLA_LOCAL_NOTI_TIMELNE");
        }
        countryCode = prefUtil.getCountryCode(hostActivity);
        String getLangCode = SharedPrefUtil.getInstance(hostActivity).getLanguageCode(hostActivity);
        getLangCode.equalsIgnoreCase("en");
        multilangTextView.setVisibility(View.VISIBLE);
    }

    public final void updatePriceLabels() {
        comingFromOffers = false;

        unlimitedWeekly = prefUtil.getBoolean("IS_ASTRO_UNLIMITED_WEEKLY");

        if (unlimitedWeekly) {
            binding.secondLayout.setVisibility(View.GONE);
            getReportText.setText(getString(R.string.str_get_your_report_now));

            sixMonthPriceText.setText(getString(R.string.IDS_free));
            threeMonthPriceText.setText(getString(R.string.IDS_free));
            oneMonthPriceText.setText(getString(R.string.IDS_free));
            predictionPeriodText.setVisibility(View.INVISIBLE);
        } else {
            predictionPeriodText.setVisibility(View.VISIBLE);

            if (TarotUtils.Companion.isNetworkAvailable(hostActivity)) {


                if (planList == null || planList.size() == 0) {
                    currencyCode = prefUtil.getString("CURRENCY_CODE");

                    price12Month = prefUtil.getString("PRICE_TIMELINE_12_MONTH");
                    price6Month = prefUtil.getString("PRICE_TIMELINE_6_MONTH");
                    price3Month = prefUtil.getString("PRICE_TIMELINE_3_MONTH");
                    price1Month = prefUtil.getString("PRICE_TIMELINE_1_MONTH");


                    String productPriceOffer = prefUtil.getString("PRICE_REPORT_OFFER_TIMELINE");


                } else {
                    loadPlanPrices();
                }

                getReportText.setText(getString(R.string.str_get_report) + " " + currencyCode + " " + price6Month);
                predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.months), 6) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), price6Month));

                twelveMonthPriceText.setText(currencyCode + " " + price12Month);
                sixMonthPriceText.setText(currencyCode + " " + price6Month);
                threeMonthPriceText.setText(currencyCode + " " + price3Month);

                if (comingFromAdFreeThankYou) {

                    oneMonthPriceText.setText(getString(R.string.IDS_free));
                } else {
                    oneMonthPriceText.setText(currencyCode + " " + price1Month);
                }
            } else {
                predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.months), 6) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), "7.99"));
                getReportText.setText(getString(R.string.str_get_report) + " " + currencyCode + " 7.99");
                sixMonthPriceText.setText(currencyCode + " 7.99");
                threeMonthPriceText.setText(currencyCode + " 5.99");
                if (comingFromAdFreeThankYou) {
                    oneMonthPriceText.setText(getString(R.string.IDS_free));
                } else {
                    oneMonthPriceText.setText(currencyCode + " 2.99");
                }
            }
        }
    }

    public final void loadPlanPrices() {
        int mPlanId6Month = 0;
        int mPlanId1Month = 0;
        int mPlanId3Month = 0;
        String product6month = "";
        String product3month = "";
        String product1month = "";
        for (int i = 0; i < planList.size(); i++) {
            currencyCode = planList.get(i).getCurrency();
            if (!planList.get(i).getIsOfferPlan()) {
                if (planList.get(i).getTimePeriod() == 1) {
                    price1Month = String.valueOf(planList.get(i).getPlanValue());
                    mPlanId1Month = planList.get(i).getId();
                    product1month = planList.get(i).getPlanCode();
                } else if (planList.get(i).getTimePeriod() == 3) {
                    price3Month = String.valueOf(planList.get(i).getPlanValue());
                    mPlanId3Month = planList.get(i).getId();
                    product3month = planList.get(i).getPlanCode();

                } else if (planList.get(i).getTimePeriod() == 6) {
                    price6Month = String.valueOf(planList.get(i).getPlanValue());
                    mPlanId6Month = planList.get(i).getId();
                    product6month = planList.get(i).getPlanCode();
                }
            }
        }
        if (radio1Month.isChecked()) {
            planValue = Double.parseDouble(price1Month);
            selectedPlanId = mPlanId1Month;
            selectedSku = product1month;
        } else if (radio3Month.isChecked()) {
            planValue = Double.parseDouble(price3Month);
            selectedPlanId = mPlanId3Month;
            selectedSku = product3month;
        } else {
            planValue = Double.parseDouble(price6Month);
            selectedPlanId = mPlanId6Month;
            selectedSku = product6month;
        }
        if (paymentType == 1) {
            razorPayCreateIntentApi(this, hostActivity, reportId, referMedium, referContent, referSource, emailEditText, planValue, selectedPlanId, TransCode.Timeline.getVal(), reportTitle);
        } else if (paymentType == 3) {
            currencyCode = prefUtil.getString("CURRENCY_CODE");
            startBillingFlow();
        } else if (paymentType == 2) {
            Intent intent = new Intent(this, StripePaymentGatwayActivity.class);
            intent.putExtra("planValue", planValue);
            intent.putExtra("planId", selectedPlanId);
            intent.putExtra("grossValue", 0.0);
            intent.putExtra("productName", selectedSku);
            intent.putExtra("reportId", reportId);
            intent.putExtra("screenName", reportTitle);
            intent.putExtra("showReportName", showReportName);
            intent.putExtra("cureencyCode", currencyCode);
            intent.putExtra("name", nameEditText.getText().toString());
            intent.putExtra("email", emailEditText.getText().toString());
            intent.putExtra("actionType", OperationType.Timeline.getOpType());
            intent.putExtra("transCode", TransCode.Timeline.getVal());
            this.startActivity(intent);
            finish();
        }
        hideCardSelection();
    }

    public final void showOfferDialog(int fromRef) {
        dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(1);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }

        dialog.setContentView(R.layout.spin_winner_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        Button btn_login = (Button) dialog.findViewById(R.id.btn_login_winner_dialog);


        dialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(new PlanTimelineDialogListener(this, fromRef, 0));
        dialog.findViewById(R.id.btn_exits).setOnClickListener(new PlanTimelineAlertListener(this, 0));
        btn_login.setOnClickListener(new PlanTimelineDialogListener(this, fromRef, 1));
        if (fromRef == 3) {
            btn_login.setVisibility(View.GONE);
        }
        if (fromRef == 2) {
            btn_login.setText(getString(R.string.IDS_save_the_offer));
        }

        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selected_city")) {
                String selected_city = data.getStringExtra("selected_city");
                pobTextView.setText(selected_city);
            }
            if (data != null && data.hasExtra("selected_city_latitude")) {
                latitude = data.getDoubleExtra("selected_city_latitude", 0.0);
            }
            if (data != null && data.hasExtra("selected_city_longitude")) {
                longitude = data.getDoubleExtra("selected_city_longitude", 0.0);
            }
            if (data != null && data.hasExtra("selected_city_geo_id")) {
                selectedGeoId = data.getIntExtra("selected_city_geo_id", 0);
            }
            if (data != null && data.hasExtra("selected_country")) {
                countryCode = data.getStringExtra("selected_country");
            }
        }
    }

    public final void showTimePicker() {
        final Calendar time = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(hostActivity, new TimeSetListener(this, 2), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }


    //===================================================================== onCheckedChangeListener =====================================================================
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.switchBtn:
                if (timeSwitch.isChecked()) {
                    tobTextView.setText("00:00");
                    tobTextView.setEnabled(false);
                    tobTextView.setTextColor(getResources().getColor(R.color.yellow_banner_color));
                } else {
                    tobTextView.setEnabled(true);
                    if (tobHour != 0) {
                        tobTextView.setTextColor(getResources().getColor(R.color.black));
                        tobTextView.setText(TarotUtils.formatTwoDigits(tobHour) + ":" + TarotUtils.formatTwoDigits(tobMinute));
                    } else {
                        tobTextView.setText("");
                    }
                }
                break;

            case R.id.rb_1_month:
                if (radio1Month.isChecked()) {
                    if (unlimitedWeekly) {
                        getReportText.setText(getString(R.string.str_get_your_report_now));

                        predictionPeriodText.setVisibility(View.INVISIBLE);
                    } else {
                        predictionPeriodText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(prefUtil.getString("PRICE_TIMELINE_1_MONTH"))) {
                            predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.month), 1) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), price1Month));
                        } else {
                            predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.month), 1) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), "2.99"));
                        }

                        if (comingFromAdFreeThankYou) {
                            getReportText.setText(getString(R.string.str_get_your_report_now));
                        } else {
                            getReportText.setText(getString(R.string.str_get_report) + " " + oneMonthPriceText.getText().toString());

                        }
                    }
                    radio12Month.setChecked(false);
                    radio6Month.setChecked(false);
                    radio3Month.setChecked(false);
                }
                break;

            case R.id.rb_3_month:
                if (radio3Month.isChecked()) {
                    if (unlimitedWeekly) {
                        getReportText.setText(getString(R.string.str_get_your_report_now));

                        predictionPeriodText.setVisibility(View.INVISIBLE);
                    } else {
                        predictionPeriodText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(prefUtil.getString("PRICE_TIMELINE_3_MONTH"))) {
                            predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.months), 3) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), price3Month));
                        } else {
                            predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.months), 3) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), "5.99"));
                        }
                        getReportText.setText(getString(R.string.str_get_report) + " " + threeMonthPriceText.getText().toString());
                    }
                    radio12Month.setChecked(false);
                    radio6Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;

            case R.id.rb_6_month:
                if (radio6Month.isChecked()) {
                    if (unlimitedWeekly) {
                        getReportText.setText(getString(R.string.str_get_your_report_now));

                        predictionPeriodText.setVisibility(View.INVISIBLE);
                    } else {
                        predictionPeriodText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(prefUtil.getString("PRICE_TIMELINE_6_MONTH"))) {
                            predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.months), 6) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), price6Month));
                        } else {
                            predictionPeriodText.setText(String.format(getString(R.string.str_buy) + " " + getString(R.string.months), 6) + " " + getString(R.string.str_prediction_period) + " " + currencyCode + " " + String.format(getString(R.string.at_the_price), "7.99"));
                        }
                        getReportText.setText(getString(R.string.str_get_report) + " " + sixMonthPriceText.getText().toString());
                    }
                    radio12Month.setChecked(false);
                    radio3Month.setChecked(false);
                    radio1Month.setChecked(false);
                }
                break;
        }
    }

    //===================================================================== onClickListener =====================================================================
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_report:
                TarotUtils.Companion.hideKeyboard(this);
                if (nameEditText.getText().toString().isEmpty()) {
                    setValidationError(nameEditText, R.string.str_please_enter_name, scrollView);
                } else if (nameEditText.getText().toString().trim().length() <= 0) {
                    setValidationError(nameEditText, R.string.str_please_enter_valid_name, scrollView);
                } else if ("".equals(dobTextView.getText().toString())) {
                    setValidationError(dobTextView, R.string.str_please_choose_dob, scrollView);
                } else if (!timeSwitch.isChecked() && "".equals(tobTextView.getText().toString())) {
                    setValidationError(tobTextView, R.string.str_please_choose_tob, scrollView);
                } else if ("".equals(pobTextView.getText().toString())) {
                    setValidationError(pobTextView, R.string.str_please_choose_pob, scrollView);
                } else if (emailEditText.getText().toString().isEmpty()) {
                    setValidationError(emailEditText, R.string.str_enter_emial, scrollView);
                } else if (!TarotUtils.Companion.isValidEmail(emailEditText.getText().toString())) {
                    setValidationError(emailEditText, R.string.str_enter_valid_email, scrollView);
                } else {
                    submitTimelineRequest();


                }
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_dob:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                String dob = dobTextView.getText().toString();
                if (!TextUtils.isEmpty(dob)) {
                    String[] splitDOB = dob.split("-");
                    if (splitDOB.length > 0) {
                        this.dobDay = Integer.parseInt(splitDOB[0]);
                        this.dobMonth = Integer.parseInt(splitDOB[1]) - 1;
                        this.dobYear = Integer.parseInt(splitDOB[2]);
                    }
                } else {
                    final Calendar cal = Calendar.getInstance();
                    this.dobDay = cal.get(Calendar.DAY_OF_MONTH);
                    this.dobMonth = cal.get(Calendar.MONTH);
                    this.dobYear = cal.get(Calendar.YEAR);

                }
                Calendar calStartDate = Calendar.getInstance();
                calStartDate.set(Calendar.YEAR, 1900);
                calStartDate.set(Calendar.MONTH, Calendar.JANUARY);
                calStartDate.set(Calendar.DAY_OF_MONTH, 1);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT, new DateSetListener(this, 2), dobYear, dobMonth, dobDay);
                datePickerDialog.getDatePicker().setMinDate(calStartDate.getTimeInMillis());
                Calendar calEndDate = Calendar.getInstance();
                calEndDate.set(Calendar.YEAR, calEndDate.get(Calendar.YEAR) + 1);
                calEndDate.set(Calendar.MONTH, calEndDate.get(Calendar.MONTH));
                calEndDate.set(Calendar.DAY_OF_MONTH, calEndDate.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(calEndDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.show();
                break;

            case R.id.tv_tob:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showTimePicker();
                break;

            case R.id.tv_pob:
                Intent intent = new Intent(hostActivity, SelectCityActivity.class);
                intent.putExtra("Title", getString(R.string.pob));
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                break;

            case R.id.iv_what_to_ask:
                intent = new Intent(hostActivity, TimelineDescription.class);
                intent.putExtra("is_coming_from_main_fragment_screen", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            case R.id.tv_clear_txt:
                nameEditText.setText("");
                dobTextView.setText("");
                tobTextView.setText("");
                tobHour = 0;
                timeSwitch.setChecked(false);
                pobTextView.setText("");
                emailEditText.setText("");
                break;

            case R.id.ll_main:
                tobTextView.setError(null);
                tobTextView.clearFocus();
                emailEditText.setError(null);
                emailEditText.clearFocus();
                break;

            case R.id.ll_sample_report:
                if (TarotUtils.Companion.isNetworkAvailable(hostActivity)) {
                    if (netLayout.getVisibility() == View.VISIBLE) {
                        netLayout.setVisibility(View.GONE);
                    }
                    try{
                        Intent intents = new Intent(Intent.ACTION_VIEW);
                        intents.setDataAndType(Uri.parse(AstrologyReportPDF.timelineUrl), "application/pdf");
                        intents.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intents);
                    }catch (Exception e){
                        Toast.makeText(hostActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else
                    netLayout.setVisibility(View.VISIBLE);

                break;

            case R.id.retry_net:
                submitTimelineRequest();
                break;

            case R.id.iv_cancel:
                bottomLayout.setVisibility(View.GONE);
                break;

            case R.id.tv_change_prediction:
                try {
                    scrollView.post(new ActivityDeferredTask(this, 1));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tob_btn_yes:
                tobTextView.setText("00:00");
                tobTextView.setEnabled(false);
                bottomLayout.setVisibility(View.GONE);
                submitTimelineRequest();
                break;

            case R.id.tob_btn_no:
                tobTextView.setEnabled(true);
                showTimePicker();
                bottomLayout.setVisibility(View.GONE);
                break;

            case R.id.paymnt_btn_cancle:

                if (paymentBottomLayout.getVisibility() == View.VISIBLE) {
                    paymentBottomLayout.setVisibility(View.GONE);
                }
                onBackPressed();

                break;

            case R.id.paymnt_btn_retry:

                if (paymentBottomLayout.getVisibility() == View.VISIBLE) {
                    paymentBottomLayout.setVisibility(View.GONE);
                }
                startBillingFlow();

                break;

            case R.id.ivCancelPayment:

                hideCardSelection();
                break;
        }
    }

    // Builds and submits the timeline report request
    public final void submitTimelineRequest() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (TarotUtils.Companion.isNetworkAvailable(hostActivity)) {
            if (netLayout.getVisibility() == View.VISIBLE) {
                netLayout.setVisibility(View.GONE);
            }

            String name = nameEditText.getText().toString();

            String dob = dobTextView.getText().toString();
            String tob = tobTextView.getText().toString();
            String pob = pobTextView.getText().toString();
            String email = emailEditText.getText().toString();

            TarotUtils.showProgressDialog(hostActivity, getString(R.string.please_wait));

            if (AppPref.getBoolean(hostActivity, "is_logged_in")) {
                if (prefUtil.getAuthToken(hostActivity) == null) {
                    new Jwt().createToken();
                }
            } else {
                new Jwt().createToken();
            }
            String[] splitDOBTextView = dob.split("-");
            if (splitDOBTextView.length > 0) {
                this.birthMonth = Integer.parseInt(splitDOBTextView[1]);
                this.birthDay = Integer.parseInt(splitDOBTextView[0]);
                this.birthYear = Integer.parseInt(splitDOBTextView[2]);
            }
            if (!TextUtils.isEmpty(tob)) {
                String[] splitTOBTextView = tob.split(":");
                if (splitTOBTextView.length > 0) {

                    tobHour = Integer.parseInt(splitTOBTextView[0]);
                    tobMinute = Integer.parseInt(splitTOBTextView[1]);
                }
            }

            if (radio6Month.isChecked()) {
                planMonths = "6";
                planProductId = "tarot_timeline_6_month";
            } else if (radio3Month.isChecked()) {
                planMonths = "3";
                planProductId = "tarot_timeline_3_month";
            } else {
                planMonths = "1";
                planProductId = "tarot_timeline_1_month";
            }
            selectedSku = planProductId;
            userEmail = email;

            if (unlimitedWeekly) {

                Request request = new Request(
                        birthMonth,
                        email,
                        birthDay,
                        tobMinute,
                        0,
                        selectedGeoId,
                        2,
                        tobHour,
                        planMonths,
                        countryCode,
                        birthYear,
                        nameEditText.getText().toString());

                String transactionEmail = userEmail;
                ipAddress = SharedPrefUtil.getInstance(hostActivity).getIpAddress(hostActivity);
                Transaction TransactionRequest = new Transaction("13.42",
                        0, 0, countryCode,
                        "", transactionEmail, 0, 10,
                        0.0, 0,
                        ipAddress, selectedSku, 0,
                        "", referContent, "",
                        reportTitle, 0L, "processed", getGetAndroidDeviceID(),
                        referContent, referCampaign, referMedium);
                FreeTimeLine freeTimeLine = new FreeTimeLine(request, TransactionRequest, false, "YOUR_APP_ID", "YOUR_APP_SECRET");

                reportViewModel6.getTimeLineReport(freeTimeLine).observe(this, new ActivityResponseObserver(this, 3));
            } else {
                AstroTimeLineRequest request = new AstroTimeLineRequest(
                        birthMonth,
                        email,
                        birthDay,
                        tobMinute,
                        0,
                        selectedGeoId,
                        2,
                        tobHour,
                        planMonths,
                        countryCode,
                        birthYear,
                        name);

                reportViewModel6.getAstroTimelineReport(request).observe(this, new ReqResponseObserver(this, email, name));


            }
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void onFreeReportCreated(CreateTimelineTransactionFreeResult result, double lat, double lon, int geoid) {

        String nameData = nameEditText.getText().toString();
        String dobData = dobTextView.getText().toString();
        String tobData = tobTextView.getText().toString();
        boolean isDontKnowTob = timeSwitch.isChecked();
        String pobData = pobTextView.getText().toString();
        String emailData = emailEditText.getText().toString();
        prefUtil.saveLastLoggedDetails(hostActivity, nameData, dobData, tobData, isDontKnowTob, pobData, emailData, lat, lon, geoid);

        String orderId = result.getOrderId();
        logMessageType("Result Received  : RV :" + orderId);
        TarotUtils.logEvent(hostActivity, "timeline_free_report_ty");

        String int_thank_you_report = getString(R.string.str_thank_you_report);
        String int_glad_to_serve = getString(R.string.str_glad_to_serve);
        String int_astro_thank_you_msg = getString(R.string.astro_thank_you_msg);
        String in_toolbar_payment_success = getString(R.string.str_toolbar_payment_success);
        startActivity(new Intent(hostActivity, ThankYouScreen.class)
                .putExtra("order_id", orderId)
                .putExtra("sku", selectedSku)
                .putExtra("order_thankyou_request", int_thank_you_report)
                .putExtra("order_payment_status", int_glad_to_serve)
                .putExtra("order_toolbar_text", in_toolbar_payment_success)
                .putExtra("order_status", int_astro_thank_you_msg)
                .putExtra("thankyou_screen_from", defaultCode));
        this.finish();
        slideInFromRight();
    }

    public final void hideCardSelection() {
        if (binding.selectPaymentLayout.selectPaymentLay.getVisibility() == View.VISIBLE) {
            Animation slideDown = AnimationUtils.loadAnimation(hostActivity, R.anim.card_slide_down);
            selectCardLayout.setAnimation(slideDown);
            binding.selectPaymentLayout.selectPaymentLay.setVisibility(View.GONE);
            binding.thirdLayout.setAlpha(1f);
        }
    }

    public final void startBillingFlow() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(purchaseListener);
        billingClient8 = builder.build();
        billingClient8.startConnection(new PlanTimelineActivity$3(this));
    }

    private void handleSubscription(Purchase purchase) {
        if (!purchase.isAcknowledged()) {

            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient8.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgeResultListener(this, purchase, 3));

        }
    }

    @Override
    public final void onBackPressed() {
        if (netLayout.getVisibility() == View.VISIBLE) {
            netLayout.setVisibility(View.GONE);
        } else {
            if (fromAdInterOffer) {
                if (AppPref.getBoolean(hostActivity, "is_logged_in")) {
                    dialog = new Dialog(hostActivity);
                    dialog.requestWindowFeature(1);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    dialog.setContentView(R.layout.login_user_save_offer);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.findViewById(R.id.save_offer_dialog_iv_cancel).setOnClickListener(new PlanTimelineAlertListener(this, 1));
                    dialog.findViewById(R.id.btn_exits).setOnClickListener(new PlanTimelineAlertListener(this, 2));
                    dialog.findViewById(R.id.btn_save_offer).setOnClickListener(new PlanTimelineAlertListener(this, 3));
                    dialog.show();
                } else {
                    dialog = new Dialog(hostActivity);
                    dialog.requestWindowFeature(1);

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    }

                    dialog.setContentView(R.layout.spin_winner_dialog);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(new PlanTimelineAlertListener(this, 4));

                    dialog.findViewById(R.id.btn_exits).setOnClickListener(new PlanTimelineAlertListener(this, 5));
                    dialog.findViewById(R.id.btn_login_winner_dialog).setOnClickListener(new PlanTimelineAlertListener(this, 6));
                    dialog.show();
                }
            } else if (fromBackstack || fromDeepLink) {
                Intent intent1 = new Intent(hostActivity, MainActivity.class);
                intent1.putExtra("backstack", true);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                finishAffinity();
            } else if (comingFromAdFreeThankYou && comingFromOffersList) {

                if (!AppPref.getBoolean(hostActivity, "is_logged_in")) {
                    showOfferDialog(3);
                } else {
                    finish();
                }
            } else if (comingFromAdFreeThankYou) {

                if (!AppPref.getBoolean(hostActivity, "is_logged_in")) {
                    showOfferDialog(1);
                } else if (comingFromOffers && !AppPref.getBoolean(hostActivity, "is_logged_in")) {
                    if (!isTaskRoot()) {
                        showOfferDialog(4);
                    } else {
                        exitToHome(hostActivity);
                    }
                } else if (comeFrom.equalsIgnoreCase("Login")) {
                    Intent intent1 = new Intent(hostActivity, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                } else
                    exitToHome(hostActivity);


            } else {
                if (comingFromOffers && !AppPref.getBoolean(hostActivity, "is_logged_in")) {
                    if (!isTaskRoot()) {
                        showOfferDialog(4);
                    } else {
                        exitToHome(hostActivity);
                    }
                } else if (comeFrom.equalsIgnoreCase("Login")) {
                    Intent intent1 = new Intent(hostActivity, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                } else exitToHome(hostActivity);
            }

            if (billingClient8 != null && billingClient8.isReady()) {

                billingClient8.endConnection();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentExtras(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (billingClient8 != null && billingClient8.isReady()) {
            billingClient8.endConnection();
        }
        if (tobBottomLayout != null)
            tobBottomLayout.clearAnimation();
    }


    @Override
    public final void onPaymentSuccess(String paymentId) {
        TarotUtils.Companion.validateInputs("PlanTimelineActivity", " RAZORPAY onPaymentSuccess");
        this.razorpayPaymentId = paymentId;
        TarotUtils.hideProgressDialog();
        showPendingStatusDialog(hostActivity, orderId, paymentKey, paymentReference, this);

    }

    @Override
    public final void onPaymentError(int code, String response) {
        TarotUtils.hideProgressDialog();
        String errorText = " RAZORPAY onPaymentError:" + response;
        TarotUtils.Companion.validateInputs("PlanTimelineActivity", errorText);
        paymentErrorMessage = getResources().getString(R.string.payment_canceled_chat);
        String errorForUI = "Error Code : " + code + "  Error : " + paymentErrorMessage;
        Toast.makeText(this, errorForUI, Toast.LENGTH_SHORT).show();
        String payMessage = "\nonPaymentError of RazorPay Payment Gateway---> " + paymentErrorMessage;
        AppController.paymentLog.append(payMessage);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.eventLog);
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.paymentLog);
    }
}
