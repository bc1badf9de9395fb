/*
 * Confirms a finished ad-free or weekly astro subscription purchase. onCreate reads the purchase
 * details from the launching Intent, takes currency, country and tracking values from shared
 * preferences and referInfoAndTracking, and writes a Firestore record for order ids that start
 * with "GPA". It then sets the thank-you text and calls submitSubscriptionUpdate, which stores the
 * purchase in preferences, logs purchase analytics and sends every collected field to the server.
 * AdfreeThankYouCallbacks, built with this activity, receives the server reply.
 * saveAdFreeSubscription and saveWeeklyAstroSubscription take such a reply and write its expiry
 * and renewal state to preferences. The continue button, the home container and the back key each
 * end the task and restart the app from its launch intent.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics.Param;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.models.SubscriptionOffers;
import com.valmedor.tarot.card.reading.numerology.models.UpdateMobileSubscriptionRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.mobailadfree.UpdateMobileSubscriptionResponse;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiResponseCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * All fields are public and are filled in onCreate. submitSubscriptionUpdate reads them, so it
 * depends on onCreate having read the Intent and preferences first.
 */
public class AdfreeThankYouActivity extends ParentAdActivity {
    public static final int defaultFlag;
    private static final String TAG = "AdfreeThankYouActivity";
    public AdfreeThankYouActivity activity;
    public RelativeLayout homeContainer, loadingLayout;
    public TextView orderIdTextView;
    public TextView subtitleTextView;
    public Button primaryButton;
    public TextView thankYouTitle;
    public TextView helpTextView;
    public TextView titleTextView;
    public String productSku;
    public String productPrice;
    public String orderId;
    public String paymentStatus;
    public String countryCode;
    public String ipAddress;
    /**
     * The email starts with this initial value and is replaced only in submitSubscriptionUpdate
     * when the user is logged in. The Firestore record written earlier in onCreate therefore
     * carries this initial value, not the account email.
     */
    public String email = "";
    public String trackingCampaign;
    public String trackingChannel;
    public String trackingOrigin;
    public String trackingMedium;
    public String currencyCode;
    public String appVersion;
    public String screenName;
    public String renewalOrderId;
    public String purchaseToken;
    public long purchaseStartTime;
    public long purchaseEndTime;
    public long purchaseCancelTime;
    public int purchaseCancelReason;
    public int serverSpinOffersId;
    public String sourceName;
    public FirebaseFirestore firestore;
    public boolean isFromAstroWeeklyThankYou;

    // Store intent values directly
    public int subscriptionTypeValue = 0;
    /**
     * These three take the Intent's SUBSCRIPTION_TYPE, FREE_QUESTIONS and FREE_CHAT_SESSION
     * values, stay 0 when those extras are absent, and are packed into the SubscriptionOffers sent
     * with the server request.
     */
    public int freeQuestionsValue = 0;
    public int freeChatSessionsValue = 0;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adfree_thank_you);
        activity = this;
        // sharedPrefUtil is inherited and is assigned here, before the currency and country
        // lookups below read it.
        sharedPrefUtil = new SharedPrefUtil(this);
        orderIdTextView = findViewById(R.id.title_ad);
        subtitleTextView = findViewById(R.id.title);
        primaryButton = findViewById(R.id.button__prime);
        thankYouTitle = findViewById(R.id.thank_you_title);
        homeContainer = findViewById(R.id.containerHome);
        loadingLayout = findViewById(R.id.loadingLayout);
        helpTextView = findViewById(R.id.help_text);
        titleTextView = findViewById(R.id.sub_title);
        TextView rootLayout = findViewById(R.id.rootLayout);
        thankYouTitle.setText(getString(R.string.scalytics_po_adfree));
        firestore = FirebaseFirestore.getInstance(); // Initialize Firestore

        // Each extra is read only when present. A missing extra leaves its field at the Java
        // default: null for strings, 0 for numbers, false for booleans.
        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderId = getIntent().getStringExtra("order_id");
        }

        if (getIntent() != null && getIntent().hasExtra("SERVER_SPIN_OFFERS_ID")) {
            serverSpinOffersId = getIntent().getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("post_order_screen_from")) {
            screenName = getIntent().getStringExtra("post_order_screen_from");
            Log.e(TAG, "screenName > " + screenName);
        }

        if (getIntent() != null && getIntent().hasExtra("sku")) {
            productSku = getIntent().getStringExtra("sku");
        }
        if (getIntent() != null && getIntent().hasExtra("product_price")) {
            productPrice = getIntent().getStringExtra("product_price");
            // The price is normalised through AppUtils.formatPrice. Later code parses it as a
            // double, in most places after replacing commas with dots.
            productPrice = AppUtils.formatPrice(productPrice);
        }
        if (getIntent() != null && getIntent().hasExtra("ip")) {
            ipAddress = getIntent().getStringExtra("ip");
        }
        if (getIntent() != null && getIntent().hasExtra("payment_status")) {
            paymentStatus = getIntent().getStringExtra("payment_status");
        }
        // The currency comes from the CURRENCY_CODE preference when that value is non-empty.
        if (!TextUtils.isEmpty(sharedPrefUtil.getString("CURRENCY_CODE"))) {
            currencyCode = sharedPrefUtil.getString("CURRENCY_CODE");
        } else {
            currencyCode = countryCode;
        }

        // The country comes from the stored country code when it is non-null and non-empty.
        // Otherwise it reuses currencyCode, so both fields can end up holding the same value.
        if (sharedPrefUtil.getCountryCode(activity) != null) {
            if (!TextUtils.isEmpty(sharedPrefUtil.getCountryCode(activity))) {
                countryCode = sharedPrefUtil.getCountryCode(activity);
            } else {
                countryCode = currencyCode;
            }
        } else {
            countryCode = currencyCode;
        }
        // Each of the four tracking fields uses the referral value when it is non-empty and
        // otherwise a fixed default. All four are sent in the update request.
        if (AppUtils.isNullOrEmpty(referInfoAndTracking.getCampaign())) {
            trackingCampaign = "TAR4322_TAR4225_TAR2093";
        } else {
            trackingCampaign = referInfoAndTracking.getCampaign();
        }
        if (AppUtils.isNullOrEmpty(referInfoAndTracking.getChannel())) {
            trackingChannel = "tarot_life_andr";
        } else {
            trackingChannel = referInfoAndTracking.getChannel();
        }
        if (AppUtils.isNullOrEmpty(referInfoAndTracking.getOrigin())) {
            trackingOrigin = "tarot_life_andr";
        } else {
            trackingOrigin = referInfoAndTracking.getOrigin();
        }
        if (AppUtils.isNullOrEmpty(referInfoAndTracking.getMedium())) {
            trackingMedium = "default";
        } else {
            trackingMedium = referInfoAndTracking.getMedium();
        }
        // The purchase token, renewal order id, start, end and cancel times and the cancel reason
        // go to the server unchanged. The end time is also saved as ADS_FREE_EXPIRY_TIME.
        if (getIntent() != null && getIntent().hasExtra("product_purches_token")) {
            purchaseToken = getIntent().getStringExtra("product_purches_token");
        }
        if (getIntent() != null && getIntent().hasExtra("product__purches_renewal_orderid")) {
            renewalOrderId = getIntent().getStringExtra("product__purches_renewal_orderid");
        }

        if (getIntent() != null && getIntent().hasExtra("product_purches_starttime")) {
            purchaseStartTime = getIntent().getLongExtra("product_purches_starttime", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("product_purches_endtime")) {
            purchaseEndTime = getIntent().getLongExtra("product_purches_endtime", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("product_purches_canceltime")) {
            purchaseCancelTime = getIntent().getLongExtra("product_purches_canceltime", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("product_purches_cancelreason")) {
            purchaseCancelReason = getIntent().getIntExtra("product_purches_cancelreason", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            getIntent().getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
        }

        if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_ASTRO_WEEKLY_THANKYOU")) {
            isFromAstroWeeklyThankYou = getIntent().getBooleanExtra("IS_COMING_FROM_ASTRO_WEEKLY_THANKYOU", false);
        }

        if (getIntent() != null && getIntent().hasExtra("SUBSCRIPTION_TYPE")) {
            subscriptionTypeValue = getIntent().getIntExtra("SUBSCRIPTION_TYPE", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("FREE_QUESTIONS")) {
            freeQuestionsValue = getIntent().getIntExtra("FREE_QUESTIONS", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("FREE_CHAT_SESSION")) {
            freeChatSessionsValue = getIntent().getIntExtra("FREE_CHAT_SESSION", 0);
        }

        // Only order ids that begin with "GPA" after trimming are recorded in Firestore. An id
        // such as " GPA.1" qualifies, while "ABC.1" skips the write.
        if (orderId.trim().startsWith("GPA")) {
            if (AppUtils.isNullOrEmpty(referInfoAndTracking.getOrigin())) {
                sourceName = "tarot_life_andr";
            } else {
                sourceName = referInfoAndTracking.getOrigin();
            }

            appVersion = "13.24";

            // The Country column takes currencyCode rather than countryCode. Event Name joins
            // "TLA_TY_" with the SKU.
            HashMap<String, Object> firestoreData = new HashMap<>();
            firestoreData.put("Order Date", AppUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy"));
            firestoreData.put("App Version", appVersion);
            firestoreData.put("Order Id", orderId);
            firestoreData.put("Product Name", productSku);//Product Name
            firestoreData.put("Source Name", sourceName);
            firestoreData.put("Country", currencyCode);
            firestoreData.put("Order Status", paymentStatus);//Order Status
            firestoreData.put("Revenue", productPrice);
            firestoreData.put("IP Address", ipAddress);
            firestoreData.put("Email", email);
            firestoreData.put("Test Order", false);
            firestoreData.put("Event Name", "TLA_TY_" + productSku);//TLA_TY_ad_free_1_month_02062924
            // set() on a document keyed by the order id replaces any earlier document for the same
            // order instead of adding a second one. On success AdfreeThankYouCallbacks is
            // notified, and a failure is ignored.
            firestore.collection("TarotGuideSub")
                    .document(orderId)
                    .set(firestoreData)
                    .addOnSuccessListener(new AdfreeThankYouCallbacks(this))
                    .addOnFailureListener(error -> {
                        // Firestore write failed
                    });
        }
        // Handle astro weekly specific UI
        if (isFromAstroWeeklyThankYou) {
            // The screen name falls back to a fixed label only when the Intent did not supply one.
            // It is sent in the update request and passed on to the help screen.
            if (screenName == null) {
                screenName = "Astro_Unlimited_Screen";
            }
            subtitleTextView.setVisibility(View.GONE);
            titleTextView.setText(activity.getString(R.string.astro_weekly_welcome_text));
            titleTextView.setText(String.format(getString(R.string.astro_weekly_total_access_text), getString(R.string.month)));
        } else {
            // Handle regular adfree UI
            if (screenName == null) {
                screenName = "Ad_Free_Screen";
            }
            subtitleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(activity.getString(R.string.welcome_text));
            // Safe check for productSku
            if (productSku != null && !productSku.isEmpty()) {
                // SKUs are matched ignoring case. A SKU that matches none of the three keeps the
                // welcome text set above.
                if (productSku.equalsIgnoreCase("ad_free_1_month_02062924")) {
                    titleTextView.setText(String.format(getString(R.string.total_access_text), getString(R.string.month)));
                } else if (productSku.equalsIgnoreCase("ad_free_3_month_02062024")) {
                    titleTextView.setText(String.format(getString(R.string.total_access_text), getString(R.string.quater)));
                } else if (productSku.equalsIgnoreCase("ad_free_1_year_02062024")) {
                    titleTextView.setText(String.format(getString(R.string.total_access_text), getString(R.string.annual)));
                }
            }
        }
        primaryButton.setText(activity.getString(R.string.event_name_continue));
        // The order label is shown only when an order id arrived.
        if (orderId != null) {
            orderIdTextView.setText(getString(R.string.order_ordidtxt) + " " + orderId);
        }
        // finishAffinity closes this task's activities. The launch intent, with CLEAR_TOP and
        // NEW_TASK, then starts the app again, and System.exit ends the current process. The
        // button and the back key repeat this sequence.
        homeContainer.setOnClickListener(view -> {
            finishAffinity();
            Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            System.exit(0);
        });
        primaryButton.setOnClickListener(theView -> {
            finishAffinity();
            Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            System.exit(0);
        });
        // The help screen gets the same order id, price, status, SKU and screen name that this
        // screen holds.
        helpTextView.setOnClickListener(view -> {
            Intent i = new Intent(AdfreeThankYouActivity.this, CustomerHelpInfoActivity.class);
            i.putExtra("order_id", orderId);
            i.putExtra("product_price", productPrice);
            i.putExtra("payment_status", paymentStatus);
            i.putExtra("sku", productSku);
            i.putExtra("post_order_screen_from", screenName);
            startActivity(i);
        });

        // Any exception from the submit step, such as a price that does not parse as a number, is
        // printed and does not stop onCreate. subscribeFirebaseTokenThankYou still runs
        // afterwards.
        try {
            submitSubscriptionUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscribeFirebaseTokenThankYou();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back behaves like the continue button: it ends the task, relaunches the app and exits the
     * process, so the user never returns to the purchase flow.
     */
    @Override
    public final void onBackPressed() {
        finishAffinity();
        Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        System.exit(0);
    }

    /**
     * Reads the RV part of the server reply. It stores the auto-renew flag, clears the hold state,
     * marks the user ad-free, resets SUB_ACCOUNT_CALL and clears the pending renewal order id. The
     * server expiry in milliseconds is passed to putLong as the value, followed by its key.
     */
    public final void saveAdFreeSubscription(UpdateMobileSubscriptionResponse resultReceived) {
        sharedPrefUtil.putBoolean("ACCOUNT_RENEW", resultReceived.getUpdateMobileSubscriptionResult().getRV().getAutoRenewing());
        sharedPrefUtil.putBoolean("ACCOUNT_HOLD", false);
        sharedPrefUtil.putBoolean("is_ad_free", true);
        sharedPrefUtil.putBoolean("SUB_ACCOUNT_CALL", false);
        sharedPrefUtil.putString("ADS_FREE_ORDER_ID_RENEW", "");
        sharedPrefUtil.putLong(resultReceived.getUpdateMobileSubscriptionResult().getRV().getExpiryTimeMillis(), "ADS_FREE_EXPIRY_TIME_SERVER");
        logE(TAG, "resultReceived Server Expiry TIME : ", String.valueOf(resultReceived.getUpdateMobileSubscriptionResult().getRV().getExpiryTimeMillis()));
    }

    /**
     * When the user is logged in and has a stored email, that email replaces the initial one
     * before the request is built. The loading layout is shown and UpdateMobileSubCallAD is set to
     * true before the call is queued.
     */
    public final void submitSubscriptionUpdate() {
        if (SharedPrefUtil.getInstance(activity).isLoggedIn(activity)) {
            if (SharedPrefUtil.getInstance(activity).getEmail(activity) != null) {
                email = SharedPrefUtil.getInstance(activity).getEmail(activity);
            }
        }
        loadingLayout.setVisibility(View.VISIBLE);
        appVersion = "13.24";
        SharedPrefUtil.getInstance(activity).putBoolean("UpdateMobileSubCallAD", true);
        sharedPrefUtil.putString("ADS_FREE_SKU", productSku);
        // The order id and the end time are stored as strings by concatenating them with an empty
        // prefix, so a time of 1700000000000 is saved as "1700000000000".
        sharedPrefUtil.putString("AD_FREE_ORDER_ID", "" + orderId);
        sharedPrefUtil.putString("ADS_FREE_EXPIRY_TIME", "" + purchaseEndTime);

        // The first log call parses the price as it stands. The second replaces commas with dots
        // first.
        logForAllPlanWithValue(Double.parseDouble(productPrice), currencyCode, "Sub", productSku, "tla_total_purchases");
        logForPlanWithValue(productSku, Double.parseDouble(productPrice.replace(",", ".")), currencyCode, "Sub");
        ApiService apiService = ApiClient.getApiService(activity);
        // The request carries every collected field. The price is converted by turning commas into
        // dots, so "4,99" becomes 4.99. The offer counts are wrapped in SubscriptionOffers.
        Call<UpdateMobileSubscriptionResponse> call = apiService.updateMobilesubsId(
                new UpdateMobileSubscriptionRequest(
                        appVersion,
                        sharedPrefUtil.getAppCode(),
                        0,
                        orderId,
                        paymentStatus,
                        countryCode,
                        10,
                        ipAddress,
                        email,
                        getAndroidDeviceId,
                        trackingCampaign,
                        trackingChannel,
                        trackingOrigin,
                        trackingMedium,
                        currencyCode,
                        productSku,
                        screenName,
                        Double.parseDouble(productPrice.replace(",", ".")),
                        serverSpinOffersId,
                        renewalOrderId,
                        purchaseToken,
                        purchaseCancelReason,
                        purchaseStartTime,
                        purchaseEndTime,
                        purchaseCancelTime,
                        new SubscriptionOffers(freeQuestionsValue, freeChatSessionsValue, subscriptionTypeValue
                        )
                ));

        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        AdfreeThankYouActivity callbackActivity = activity;
        getString(R.string.checking_purchases_please_wait_question);
        AdfreeThankYouCallbacks errorCallback = new AdfreeThankYouCallbacks(this);
        AdfreeThankYouCallbacks resultCallback = new AdfreeThankYouCallbacks(this);
        // The same AdfreeThankYouCallbacks type handles both result and error, and this activity
        // is passed in as well. enqueue runs the call in the background, so the analytics below
        // run without waiting for the reply.
        call.enqueue(new ApiResponseCallback(apiCallHelper, call, resultCallback, errorCallback, resultCallback, callbackActivity, 1));
        //AQUI VAI ANALYTICS
        AppUtils.logPurchase(activity, Double.valueOf(productPrice), currencyCode, productSku);
        Bundle params = new Bundle();
        params.putString("fb_currency", currencyCode); // Moeda
        params.putString("fb_content_type", "In-Sub"); // Tipo de conteúdo
        params.putString("fb_content_id", productSku); // ID do item comprado
        params.putDouble("_valueToSum", Double.parseDouble(productPrice.replace(",", "."))); // Valor da compra

        AppEventsLogger.newLogger(activity).logEvent("fb_mobile_purchase", Double.parseDouble(productPrice.replace(",", ".")), params);


        // This bundle mixes Firebase Analytics parameter keys with Facebook keys. It is logged
        // twice: once as tla_total_purchases and once under a per-SKU name, so SKU
        // "ad_free_1_month_02062924" gives "tla_ad_free_1_month_02062924_rev".
        Bundle bundle = new Bundle();
        bundle.putString(Param.CURRENCY, currencyCode);
        bundle.putDouble(Param.PRICE, Double.parseDouble(productPrice.replace(",", ".")));
        bundle.putString("gateway", "In-App");
        bundle.putString(Param.ITEM_BRAND, productSku);
        bundle.putDouble(Param.VALUE, Double.parseDouble(productPrice.replace(",", ".")));


        bundle.putString("fb_content_type", "In-App");
        bundle.putString("fb_content_id", productSku);
        bundle.putDouble("_valueToSum", Double.parseDouble(productPrice.replace(",", ".")));
        bundle.putString("fb_currency", currencyCode);

        AppEventsLogger.newLogger(activity).logEvent("tla_total_purchases", bundle);
        AppEventsLogger.newLogger(activity).logEvent("tla_" + productSku + "_rev", bundle);


    }

    /**
     * Mirrors saveAdFreeSubscription for the weekly astro plan. It stores renewal, hold and
     * unlimited flags under separate keys, and saves the expiry as
     * SERVER_WEEKLY_ASTRO_EXPIRY_TIME, so it never overwrites the ad-free expiry.
     */
    public final void saveWeeklyAstroSubscription(UpdateMobileSubscriptionResponse resultReceived) {
        sharedPrefUtil.putBoolean("WEEKLY_ASTRO_RENEWAL", resultReceived.getUpdateMobileSubscriptionResult().getRV().getAutoRenewing());
        sharedPrefUtil.putBoolean("ASTRO_WEEKLY_HOLD", false);
        sharedPrefUtil.putBoolean("IS_ASTRO_UNLIMITED_WEEKLY", true);

        Log.e(TAG, "Weekly Astro API Server Expiry TIME : " + resultReceived.getUpdateMobileSubscriptionResult().getRV().getExpiryTimeMillis());
        sharedPrefUtil.putLong(resultReceived.getUpdateMobileSubscriptionResult().getRV().getExpiryTimeMillis(), "SERVER_WEEKLY_ASTRO_EXPIRY_TIME");
    }
}
