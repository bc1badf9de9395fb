/*
 * Shows the result screen after a purchase. onCreate reads the order details from the launching
 * intent, writes an order record to a Firestore collection keyed by the order id, logs purchase
 * analytics and chooses success or failure text. It also derives transactionCode and transactionId
 * from screenSource and reportType and stores report-purchase flags in shared preferences; the
 * action button later forwards these fields to the report screen. onResume loads a psychic list,
 * either cached in preferences or fetched through getPsychicDataFromHome, and the listener
 * callbacks (onPsychicDataReceived, showPsychicDataError, showAstroGrid) switch between loading,
 * error and grid layouts. A blinking promo is shown to logged-out users and is hidden after the
 * report screen returns with request code 101 once the user is logged in.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import adapter.AstroGridAdapter;
import databinding.ThankYouScreenBinding;
import dialog.RateDialog;
import listener.PsychicDataListener;
import livedata.ProductLiveData;
import observer.ObserverCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click listener for every tappable view and as the PsychicDataListener passed to
 * AppUtils.loadPsychicStatus and getPsychicDataFromHome, so all callbacks land on the fields of
 * this instance.
 */
public class ThankYouScreen extends ParentAdActivity implements View.OnClickListener, PsychicDataListener {
    public RelativeLayout backLayout, promoLayout, slideLayout;
    public TextView titleText, headlineText, subHeadlineText;
    public ImageView closeIcon;
    public Button actionButton;
    public LinearLayout ctaLayout;
    public String offerText;
    /**
     * Stays 0.0 unless a "product_price" extra is present. Its value goes into the order record,
     * the question-purchase log and every analytics bundle.
     */
    public Double revenue = 0.0;
    public String reportType;

    public ThankYouScreenBinding binding;
    public ThankYouScreen activity;
    public y5.e_2 purchaseManager;
    /**
     * screenSource 1 takes the question path and 2 the report path in onCreate and
     * showReportMessage; 3 and 4 suppress the promo. guestLoginMode 1 makes the question path use
     * the guest email.
     */
    public int randomVariant, screenSource, questionId, reportId, guestLoginMode;
    public String productSku;
    public String productCountry;
    /**
     * An Integer, so null means the "paymentType" extra was absent; the success test in onCreate
     * treats null like any code outside 1 to 3.
     */
    public Integer paymentType;
    public String orderId;
    public String userEmail;
    public String paymentStatus;
    public String ipAddress;
    public String paymentGateway;
    public String postOrderScreen;
    /**
     * Set by the screenSource switch in onCreate and sent as TRANSACTION_ID with the report
     * intent; any other screenSource leaves it at 0.
     */
    public int transactionId;
    /**
     * 11 for questions, and 0, 1, 10 or 15 for reports depending on reportType; sent as
     * TRANS_CODE.
     */
    public int transactionCode;

    public AstroGridAdapter astroAdapter;
    public ArrayList astroList;
    public boolean isFreeQuestionAvailable;
    /**
     * Shared with AppUtils.loadPsychicStatus for the psychic images and emptied by
     * AppUtils.clearCache in onDestroy.
     */
    public final HashMap imageCache = new HashMap();
    public k5.k_2 resultHandler;
    /**
     * elapsedRealtime of the last accepted tap on the main-screen button, used for a two-second
     * debounce.
     */
    public long lastClickTime;

    public static final int initialValue = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultHandler receives every result first, because purchaseManager was registered with
        // it in onCreate.
        super.onActivityResult(requestCode, resultCode, data);
        resultHandler.a(requestCode, resultCode, data);

        Log.e("ThankYouScreen", "onActivityResult > ");
        // 101 is the request code the action button uses to open the report screen; on return,
        // logging in there hides the promo and staying logged out keeps it visible.
        if (requestCode == 101) {
            if (SharedPrefUtil.isLoggedIn(activity)) {
                promoLayout.setVisibility(View.GONE);
            } else {
                promoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // postOrderScreen may carry a duration suffix such as "_3_Month" appended in onCreate
        // before this test runs. When the test passes, MainActivity opens in a new task and this
        // screen closes; otherwise checkActivityPresentInBack decides where back leads.
        if (postOrderScreen != null && oa.p_2.Z0(postOrderScreen, "NOTIFICATION", false)) {
            Intent intent = new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            checkActivityPresentInBack(activity);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created first so the findViewById lookups below find the inflated views;
        // activity is then used as the context throughout.
        binding = (ThankYouScreenBinding) t1.d_2.c(this, R.layout.activity_thankyou_screen);
        activity = this;

        // Only a value of 1 selects report_offer_text1 for offerText; any other value selects
        // report_offer_text2.
        randomVariant = getRandomNumberInRange(0, 1);

        astroList = new ArrayList();
        sharedPrefUtil = SharedPrefUtil.getInstance(activity);

        backLayout = (RelativeLayout) findViewById(R.id.linearLayoutBack);
        titleText = (TextView) findViewById(R.id.text_view_tran_selected);
        promoLayout = (RelativeLayout) findViewById(R.id.report_offer_layout);
        slideLayout = (RelativeLayout) findViewById(R.id.incSCTriangleLeft);

        closeIcon = (ImageView) findViewById(R.id.cancel_image);
        actionButton = (Button) findViewById(R.id.action_now_button);
        headlineText = (TextView) findViewById(R.id.headline_text);
        subHeadlineText = (TextView) findViewById(R.id.sub_headline_text);
        ctaLayout = (LinearLayout) findViewById(R.id.ask_question_layout);

        // This email goes into the order record and the promo headline; on the question path the
        // switch below may replace it with the guest or user email.
        if (SharedPrefUtil.isLoggedIn(activity)) {
            userEmail = SharedPrefUtil.getUserEmail(activity);
        } else {
            userEmail = SharedPrefUtil.getSavedEmail(activity);
        }

        com.bumptech.glide.n_2 requestBuilder = com.bumptech.glide.b_2.c(this).g(this).b().y(R.drawable.img_success_payment);
        requestBuilder.w(binding.priceSummary);

        // The default source name is kept unless the SOURCE preference is non-null and non-empty.
        String sourceName = "tarot_life_andr";
        if (sharedPrefUtil.getString("SOURCE") != null && sharedPrefUtil.getString("SOURCE").equals("") == false &&
                !sharedPrefUtil.getString("SOURCE").equals("")) {
            sourceName = sharedPrefUtil.getString("SOURCE");
        }

        // Each extra is read only when present, so absent ones leave strings null, ints 0 and
        // paymentType null.
        if (getIntent() != null && getIntent().hasExtra("post_order_screen_from")) {
            postOrderScreen = getIntent().getStringExtra("post_order_screen_from");
        }

        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderId = getIntent().getStringExtra("order_id");
            Log.e("ThankYouScreen", "intentData: orderId-->" + orderId);
        }

        if (getIntent() != null && getIntent().hasExtra("order_status")) {
            getIntent().getStringExtra("order_status");
        }

        if (getIntent() != null && getIntent().hasExtra("is_free_question_available")) {
            isFreeQuestionAvailable = getIntent().getBooleanExtra("is_free_question_available", false);
        }

        if (getIntent() != null && getIntent().hasExtra("isAccountCreate")) {
            getIntent().getBooleanExtra("isAccountCreate", false);
        }

        if (getIntent() != null && getIntent().hasExtra("order_thankyou_request")) {
            getIntent().getStringExtra("order_thankyou_request");
        }

        if (getIntent() != null && getIntent().hasExtra("order_payment_status")) {
            paymentStatus = getIntent().getStringExtra("order_payment_status");
        }

        if (getIntent() != null && getIntent().hasExtra("report_id")) {
            reportId = getIntent().getIntExtra("report_id", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("question_id")) {
            questionId = getIntent().getIntExtra("question_id", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("GUEST_LOGIN_MODE")) {
            guestLoginMode = getIntent().getIntExtra("GUEST_LOGIN_MODE", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("thankyou_screen_from")) {
            screenSource = getIntent().getIntExtra("thankyou_screen_from", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("report_type")) {
            reportType = getIntent().getStringExtra("report_type");
            Log.e("ThankYouScreen", "reportType:  " + reportType);
        }

        // sku overwrites the reportType read from "report_type", so when both extras are sent the
        // SKU drives the report switch and the purchase flags below.
        if (getIntent() != null && getIntent().hasExtra("sku")) {
            productSku = getIntent().getStringExtra("sku");
            reportType = productSku;
            Log.e("ThankYouScreen", "sku:  " + productSku);
        }

        if (getIntent() != null && getIntent().hasExtra("product_country")) {
            productCountry = getIntent().getStringExtra("product_country");
        }

        if (getIntent() != null && getIntent().hasExtra("product_price")) {
            String strPrice = getIntent().getStringExtra("product_price");
            // AppUtils.getPriceValue reduces the price string before Double.parseDouble; a result
            // that does not parse throws NumberFormatException out of onCreate.
            revenue = Double.parseDouble(AppUtils.getPriceValue(strPrice));
        }

        if (getIntent() != null && getIntent().hasExtra("paymentType")) {
            paymentType = getIntent().getIntExtra("paymentType", 0);
            // Codes 1, 2 and 3 each map to a gateway label used in analytics; any other code
            // leaves paymentGateway null.
            if (paymentType == 1) {
                paymentGateway = "RazorPay";
            } else if (paymentType == 2) {
                paymentGateway = "Stripe";
            } else if (paymentType == 3) {
                paymentGateway = "In-App";
            }
        }

        // Falls back to an empty string so the order record stores "" rather than null for the IP.
        if (SharedPrefUtil.getIpAddress(activity) != null) {
            ipAddress = SharedPrefUtil.getIpAddress(activity);
        } else {
            ipAddress = "";
        }

        // These finals snapshot the fields before the screenSource switch below reassigns
        // userEmail and transactionId, so the order record and the question log use the values as
        // they stand at this point.
        final String tempOrderId = orderId;
        final String tempSku = productSku;
        final String tempProductCountry = productCountry;
        final Double tempRevenue = revenue;
        final String tempIPAddress = ipAddress;
        final String tempUserEmail = userEmail;
        final int tempTransactionId = this.transactionId;

        setDb(FirebaseFirestore.getInstance());
        setAppVersion("13.24");

        // Because the document id is the order id and set() replaces the whole document, opening
        // the screen again for the same order rewrites the same record. Neither listener acts on
        // the write's outcome.
        HashMap<String, Object> order = new HashMap<>();
        order.put("Order Date", AppUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy"));
        order.put("App Version", getAppVersion());
        order.put("Order Id", tempOrderId);
        order.put("Product Name", tempSku);
        order.put("Source Name", sourceName);
        order.put("Country", tempProductCountry);
        order.put("Order Status", "processed");
        order.put("Revenue", tempRevenue);
        order.put("IP Address", tempIPAddress);
        order.put("Email", tempUserEmail);
        order.put("Transection Id", tempTransactionId);
        order.put("Test Order", false);
        getDb().collection("TarotGuideINApp")
                .document(tempOrderId)
                .set(order)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });


        // Each of the four question or plan SKUs is checked with oa.p_2.d1 and the flag true; a
        // match sends revenue, country and SKU to AppUtils.logQuestionPurchase.
        if (oa.p_2.d1(tempSku, "tarot_ask_question", true) || oa.p_2.d1(tempSku, "ask_a_ques_offer", true) ||
                oa.p_2.d1(tempSku, "resolution_plan", true) ||
                oa.p_2.d1(tempSku, "resolution_plan_offer", true)) {
            logE("ThankYouScreen", "gatewayName Products ", tempSku);
            AppUtils.logQuestionPurchase(activity, tempRevenue, tempProductCountry, tempSku);
        }

        offerText = (randomVariant == 1) ? getString(R.string.report_offer_text1) : getString(R.string.report_offer_text2);

        // resultHandler must exist before purchaseManager.c registers it and before
        // onActivityResult forwards results to it.
        resultHandler = new k5.k_2();
        y5.e_2 purchaseManager = new y5.e_2(this);
        this.purchaseManager = purchaseManager;
        purchaseManager.c(resultHandler, new BillingCallback(this, 2));

        closeIcon.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        ctaLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        binding.price1View.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.scrollHint.setOnClickListener(this);
        binding.priceDescription.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.price3View.setOnClickListener(this);
        binding.infoIcon.setOnClickListener(this);

        final ObserverCallback observer = new ObserverCallback(this, 17);
        new ProductLiveData(activity).observe(this, observer);

        // Example: screenSource 2 with reportType "tarot_timeline_3_month" gives transactionCode
        // 10, transactionId = reportId, and postOrderScreen "X" becomes "X_3_Month". Screen source
        // 1 gives code 11 with transactionId = questionId. Any other source changes nothing here.
        switch (screenSource) {
            case 1:
                transactionCode = 11;
                if (guestLoginMode == 1) {
                    userEmail = sharedPrefUtil.getGuestEmail();
                } else {
                    userEmail = SharedPrefUtil.getUserEmail(activity);
                }
                transactionId = questionId;
                break;
            case 2:
                logI("ThankYouScreen", "Report Type", reportType);
                switch (reportType) {
                    case "Free_Birth_Chart_Report":
                    case "tarot_birth_report":
                        transactionCode = 0;
                        break;
                    case "Free_Life_Report":
                    case "tarot_life_report":
                        transactionCode = 1;
                        break;
                    case "Free_Love_compatibility":
                    case "tarot_love_compatibility":
                        transactionCode = 1;
                        break;
                    case "Free_1_Month_TimeLine":
                    case "tarot_timeline_1_month":
                        transactionCode = 10;
                        postOrderScreen = postOrderScreen + "_1_Month";
                        break;
                    case "Free_3_Month_TimeLine":
                    case "tarot_timeline_3_month":
                        transactionCode = 10;
                        postOrderScreen = postOrderScreen + "_3_Month";
                        break;
                    case "Free_6_Month_TimeLine":
                    case "tarot_timeline_6_month":
                        transactionCode = 10;
                        postOrderScreen = postOrderScreen + "_6_Month";
                        break;
                    case "Free_12_Month_TimeLine":
                    case "prediction_full_year":
                        transactionCode = 15;
                        postOrderScreen = postOrderScreen + "_12_Month";
                        break;
                    case "report_offer_plan":
                        transactionCode = 0;
                        break;
                    case "love_comp_offer":
                        transactionCode = 1;
                        break;
                    case "life_report_offer":
                        transactionCode = 1;
                        break;
                    case "prediction_full_year_offer":
                        transactionCode = 15;
                        postOrderScreen = postOrderScreen + "_12_Month";
                        break;
                    default:
                        break;
                }
                // Only the exact types "birth_chart" and "love_compatibility" set their own flags;
                // every other report type, including each SKU named in the switch above, sets the
                // timeline flag.
                if (reportType.equals("birth_chart")) {
                    SharedPreferences preferences = activity.getSharedPreferences("preference_key", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("is_birth_chart_report_purchased", true);
                    editor.apply();
                } else if (reportType.equals("love_compatibility")) {
                    SharedPreferences preferences = activity.getSharedPreferences("preference_key", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("is_love_compatibility_report_purchased", true);
                    editor.apply();
                } else {
                    SharedPreferences preferences = activity.getSharedPreferences("preference_key", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("is_timeline_report_purchased", true);
                    editor.apply();
                }

                transactionId = reportId;
                break;
        }

        try {
            // A payment counts as failed only when paymentType is missing or outside 1 to 3 and
            // oa.p_2.C1 also rejects the order id with "GPA.". Example: paymentType null and an id
            // accepted by that check still shows success.
            if ((paymentType == null || paymentType != 1 && paymentType != 2 && paymentType != 3) &&
                    !oa.p_2.C1(tempOrderId, "GPA.", false)) {
                titleText.setText(getString(R.string.header_payment_failed));
                binding.backIcon.setText(getString(R.string.txt_failed) + " " + orderId);
            } else {
                // Analytics and the FIRST_PURCHASE_COUNT flag are recorded only on the success
                // branch.
                SharedPrefUtil.instance.setBoolean("FIRST_PURCHASE_COUNT", true);
                titleText.setText(getString(R.string.header_payment_success));
                binding.backIcon.setText(getString(R.string.order_id_cp) + " " + orderId);

                logForAllPlanWithValue(tempRevenue, productCountry, paymentGateway, productSku, "tla_total_purchases");
                if (tempSku != null) {
                    logForPlanWithValue(tempSku, tempRevenue, productCountry, paymentGateway);
                }
                logPurchaseEvents();
            }

            // These labels are filled for both outcomes; the status line is hidden for a free
            // question and otherwise shows paymentStatus.
            binding.birthMinute.setText(getString(R.string.amount_payable) + " ");
            binding.birthTimeSwitch.setText(getString(R.string.txt_amount));
            if (isFreeQuestionAvailable) {
                binding.birthHour.setVisibility(View.GONE);
            } else {
                binding.birthHour.setText(paymentStatus);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        try {
            // The promo appears only for logged-out users whose source is not 3 or 4; the try
            // keeps a failure there from ending onCreate.
            if (!SharedPrefUtil.isLoggedIn(activity) && screenSource != 4 && screenSource != 3) {
                showReportMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses productCountry as the currency, paymentGateway as the content type and productSku as
     * the content id. The same values go first into a purchase bundle and then into a second
     * bundle sent under two event names.
     */
    public final void logPurchaseEvents() {
        String paymentCurrency;
        Bundle params = new Bundle();
        paymentCurrency = productCountry;
        params.putString("fb_currency", paymentCurrency);
        params.putString("fb_content_type", paymentGateway);
        params.putString("fb_content_id", productSku);
        Double amount = revenue;
        params.putDouble("_valueToSum", amount.doubleValue());
        ThankYouScreen thankYouScreen = activity;
        W4.m_2 logger = W4.k_2.q(thankYouScreen);
        W4.o_2 loggerImpl = logger.a;
        // The event "fb_mobile_purchase" with the amount is sent only when p5.a_2.b returns false
        // for loggerImpl; anything thrown is handed to p5.a_2.a instead of escaping.
        if (!p5.a_2.b(loggerImpl)) {
            try {
                loggerImpl.e("fb_mobile_purchase", amount, params, false, e5.b_2.b());
            } catch (Throwable throwable) {
                p5.a_2.a(loggerImpl, throwable);
            }
        }

        Bundle firebaseParams = new Bundle();
        firebaseParams.putString("currency", paymentCurrency);
        firebaseParams.putDouble("price", amount.doubleValue());
        firebaseParams.putString("gateway", paymentGateway);
        firebaseParams.putString("item_brand", productSku);
        firebaseParams.putDouble("value", amount.doubleValue());
        firebaseParams.putString("fb_content_type", paymentGateway);
        firebaseParams.putString("fb_content_id", productSku);
        firebaseParams.putDouble("_valueToSum", amount.doubleValue());
        firebaseParams.putString("fb_currency", paymentCurrency);

        // The same bundle is logged twice, once as the total-purchases event and once under a
        // per-SKU name. For example, sku "tarot_life_report" becomes "tla_tarot_life_report_rev".
        W4.k_2.q(thankYouScreen).a("tla_total_purchases", firebaseParams);

        W4.k_2.q(thankYouScreen).a("tla_" + productSku + "_rev", firebaseParams);
    }

    @Override
    public final void onDestroy() {
        // Stops the blinking animation that showReportMessage starts and empties the image cache
        // that the psychic status loading filled.
        super.onDestroy();
        AppUtils.clearCache(imageCache);
        if (slideLayout != null) {
            slideLayout.clearAnimation();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Online, the loading state shows infoOverlay and rootLayout and hides
        // timelineDetailLayout, timeSlotLayout and backButtonLayout until a data callback replaces
        // it.
        boolean netConnected = AppUtils.isNetworkAvailable(this);
        if (netConnected) {
            ThankYouScreenBinding thankYouScreenBinding = binding;
            View timeSlotLayout = null;
            if (thankYouScreenBinding != null) {
                timeSlotLayout = thankYouScreenBinding.infoOverlay;
            }

            if (timeSlotLayout != null) {
                timeSlotLayout.setVisibility(View.VISIBLE);
            }
            thankYouScreenBinding = binding;
            if (thankYouScreenBinding != null) {
                timeSlotLayout = thankYouScreenBinding.timelineDetailLayout;
            }
            if (timeSlotLayout != null) {
                timeSlotLayout.setVisibility(View.GONE);
            }
            thankYouScreenBinding = binding;
            if (thankYouScreenBinding != null) {
                timeSlotLayout = thankYouScreenBinding.rootLayout;
            }
            if (timeSlotLayout != null) {
                timeSlotLayout.setVisibility(View.VISIBLE);
            }
            thankYouScreenBinding = binding;
            if (thankYouScreenBinding != null) {
                timeSlotLayout = thankYouScreenBinding.timeSlotLayout;
            }
            if (timeSlotLayout != null) {
                timeSlotLayout.setVisibility(View.GONE);
            }
            thankYouScreenBinding = binding;
            if (thankYouScreenBinding != null) {
                timeSlotLayout = thankYouScreenBinding.backButtonLayout;
            }
            if (timeSlotLayout != null) {
                timeSlotLayout.setVisibility(View.GONE);
            }
            // On the first online resume where EXPERT_LIST_LOADED_IN_NEW_VERSION is unset, the
            // flag is set before fetching, so later resumes use the cached list in preferences.
            if ("release" != "debug" && !SharedPrefUtil.getInstance(this).getBoolean("EXPERT_LIST_LOADED_IN_NEW_VERSION")) {
                SharedPrefUtil.getInstance(this).putBoolean(
                        "EXPERT_LIST_LOADED_IN_NEW_VERSION", true);
                getPsychicDataFromHome(this);
            } else {
                // A cached list skips the fetch: rootLayout is hidden, the grid and back button
                // are shown, astroList is refilled and status loading starts with this as the
                // listener. A null cache falls back to fetching.
                ArrayList astroDataList = sharedPrefUtil != null ? SharedPrefUtil.getPsychicList(activity) : null;
                if (astroDataList != null) {
                    thankYouScreenBinding = binding;
                    if (thankYouScreenBinding != null) {
                        timeSlotLayout = thankYouScreenBinding.rootLayout;
                    }
                    if (timeSlotLayout != null) {
                        timeSlotLayout.setVisibility(View.GONE);
                    }
                    thankYouScreenBinding = binding;
                    if (thankYouScreenBinding != null) {
                        timeSlotLayout = thankYouScreenBinding.timeSlotLayout;
                    }
                    if (timeSlotLayout != null) {
                        timeSlotLayout.setVisibility(View.VISIBLE);
                    }
                    thankYouScreenBinding = binding;
                    if (thankYouScreenBinding != null) {
                        timeSlotLayout = thankYouScreenBinding.backButtonLayout;
                    }
                    if (timeSlotLayout != null) {
                        timeSlotLayout.setVisibility(View.VISIBLE);
                    }
                    if (astroList != null) {
                        astroList.clear();
                    }
                    if (astroList != null) {
                        astroList.addAll(sharedPrefUtil != null ?
                                SharedPrefUtil.getPsychicList(activity) : null);
                    }
                    AppUtils.loadPsychicStatus(astroList, imageCache,
                            activity, this);
                } else {
                    getPsychicDataFromHome(this);
                }
            }
        } else {
            // Offline, only the overlay is shown and the detail hidden; nothing is fetched until a
            // later resume finds the network available.
            ThankYouScreenBinding thankYouScreenBinding = binding;
            View binding = null;
            if (thankYouScreenBinding != null) {
                binding = thankYouScreenBinding.infoOverlay;
            }

            if (binding != null) {
                binding.setVisibility(View.VISIBLE);
            }
            // The local View named binding hides the field here, so the field has to be reached
            // through this.binding.
            ThankYouScreenBinding thankYouScreenBinding1 = this.binding;
            binding = thankYouScreenBinding1 != null ?
                    thankYouScreenBinding1.timelineDetailLayout : null;

            if (binding != null) {
                binding.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showPsychicDataError() {
        // Unlike the online loading state, rootLayout is hidden here, leaving only the overlay
        // visible.
        Log.e("ThankYouScreen", "failGetPsychicDataHome > ");

        ThankYouScreenBinding thankYouScreenBinding = binding;
        thankYouScreenBinding.infoOverlay.setVisibility(View.VISIBLE);
        thankYouScreenBinding = binding;
        thankYouScreenBinding.timelineDetailLayout.setVisibility(View.GONE);
        thankYouScreenBinding = binding;
        thankYouScreenBinding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onPsychicDataReceived(ArrayList arrayList) {

        // A null list leaves the current layout and astroList unchanged. Otherwise the list's
        // contents replace astroList in place, and status loading starts with this as the
        // listener.
        if (arrayList != null) {
            ThankYouScreenBinding thankYouScreenBinding = binding;
            thankYouScreenBinding.rootLayout.setVisibility(View.VISIBLE);
            thankYouScreenBinding = binding;
            thankYouScreenBinding.timeSlotLayout.setVisibility(View.GONE);
            if (astroList != null) {
                astroList.clear();
            }
            if (astroList != null) {
                astroList.addAll(arrayList);
            }
            if (activity != null) {
                ArrayList tempArrayList = astroList;
                AppUtils.loadPsychicStatus(tempArrayList, imageCache,
                        activity, this);
            }
        }
    }

    @Override
    public final void showAstroGrid() {
        ArrayList astroStatusList = AppUtils.getAstroStatusList(this, astroList);
        Log.e("ThankYouScreen", "astro status: " + astroStatusList);
        final ThankYouScreenBinding _binding = binding;
        _binding.infoOverlay.setVisibility(View.GONE);
        _binding.timelineDetailLayout.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        _binding.timeSlotLayout.setLayoutManager(gridLayoutManager);

        astroAdapter = new AstroGridAdapter(activity, astroStatusList);
        binding.timeSlotLayout.setAdapter(astroAdapter);

        binding.timeSlotLayout.setHasFixedSize(true);
        binding.timeSlotLayout.stopScroll();
        binding.timeSlotLayout.stopNestedScroll();
    }

    @Override
    public void onClick(final View v) {
        // Mixes R.id constants with raw numeric ids; ids not listed fall to the default case and
        // do nothing.
        switch (v.getId()) {
            case R.id.linearLayoutBack:
            // Both ids act like the back key, including the notification redirect in
            // onBackPressed.
            case 2131362080:
                onBackPressed();
                break;

            case 2131362048:
                // The event is logged before the chat screen opens. The extras mark it as an offer
                // question from this screen, and CLEAR_TOP with finish() removes this screen from
                // the stack.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
                Bundle bundle = new Bundle();
                bundle.putString("TLA_IAP_Inter_Ask_offer_btn", "");
                firebaseAnalytics.logEvent("TLA_IAP_Inter_Ask_offer_btn", bundle);

                Intent askQuestionIntent = new Intent(activity, NewChatActivity.class);
                askQuestionIntent.putExtra("typ_offer_ask", true);
                askQuestionIntent.putExtra("post_order_screen_from", "THANKYOU_SCREEN_A_QUS");
                askQuestionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(askQuestionIntent);
                finish();
                break;
            case 2131362529:
            case 2131362530:
                // Offline taps on either id only show a toast.
                if (AppUtils.isNetworkAvailable(this)) {
                    // Nothing is shared when the dialog cannot show link content
                    if (!(x5.i_2.class.isAssignableFrom(x5.i_2.class) ||
                            x5.p_2.class.isAssignableFrom(x5.i_2.class) && h4.E_2.h()) &&
                            !D6.e_2.v(x5.i_2.class)) break;

                    // The request carries the download URL and the offerText chosen in onCreate
                    // and is passed to purchaseManager.d.
                    x5.h_2 builder = new x5.h_2();
                    builder.a = Uri.parse(getString(R.string.download_url));
                    builder.b = offerText;
                    x5.i_2 request = new x5.i_2(builder);
                    final y5.e_2 purchaseManager = this.purchaseManager;
                    purchaseManager.d(request);
                    break;
                }
                Toast.makeText(this.activity, "" + getString(2131952577), Toast.LENGTH_SHORT).show();
                break;

            case R.id.action_now_button:
                // Forwards the order id and the transaction fields derived in onCreate; the
                // request code 101 is what onActivityResult tests to refresh the promo.
                Intent resultIntent = AppUtils.getReportIntent(this);
                resultIntent.putExtra("order_id", orderId);
                resultIntent.putExtra("TRANSACTION_ID", transactionId);
                resultIntent.putExtra("TRANS_CODE", transactionCode);
                resultIntent.putExtra("IS_COMING_FROM_THANKYOU", true);
                resultIntent.putExtra("ENUMVALUE", 12);
                startActivityForResult(resultIntent, 101);
                break;

            case 2131364005:
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return;
                }
                // The timestamp is updated before the network check, so offline taps are debounced
                // too.
                lastClickTime = SystemClock.elapsedRealtime();
                if (AppUtils.isNetworkAvailable(this)) {
                    // Opens MainActivity with isComingFromChat, runs nextScreenCallSlide, then
                    // finishes this screen.
                    startActivity(new Intent(activity, MainActivity.class).putExtra("isComingFromChat", true));
                    nextScreenCallSlide();
                    finish();
                } else {
                    toast(getString(R.string.no_internet));
                }
                break;
            case 2131364051:
                RateDialog rateDialog = new RateDialog(this.activity);
                rateDialog.show();
                break;
            case R.id.cancel_image:
                // Hides the promo for this visit only; returning from the report screen can show
                // it again.
                View offerLayout = this.promoLayout;
                offerLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the promo visible with a headline holding the formatted email: question wording for
     * screenSource 1 and report wording for 2. Any other source keeps the layout's own texts.
     */
    public final void showReportMessage() {
        View promoLayoutView = this.promoLayout;
        promoLayoutView.setVisibility(View.VISIBLE);

        switch (screenSource) {
            case 1:
                TextView headline = this.headlineText;
                headline.setText(getString(R.string.prediction_desc_part_a_ques) + " " + AppUtils.formatEmail(userEmail));

                TextView subHeadline = subHeadlineText;
                subHeadline.setText(getString(R.string.prediction_desc_part_b));
                break;
            case 2:
                headline = this.headlineText;
                headline.setText(getString(R.string.prediction_desc_part_a_report) + " " + AppUtils.formatEmail(userEmail));

                subHeadline = subHeadlineText;
                subHeadline.setText(getString(R.string.prediction_desc_part_b_report));
                break;
        }

        // The animation is started on every call and is cleared only in onDestroy.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blinking_animation);
        View slideLayoutView = slideLayout;
        slideLayoutView.startAnimation(myAnim);
    }
}
