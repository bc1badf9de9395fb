/*
 * Starts a hosted card payment inside a WebView and turns the gateway's final page into a wallet
 * status. onCreate copies order, plan, coupon and navigation data from the launching Intent into
 * public fields. BackgroundTask then loads the signed-in user from the local database off the main
 * thread and, back on the UI thread, POSTs a form-encoded body of order, billing, delivery, locale
 * and tracking parameters to the backend. CCAvenueWebViewClient keeps every navigation inside the
 * WebView and, once a page under the backend's response-handler path finishes, hands its HTML to
 * WebAppInterface.processHTML. That method picks a result code, fires analytics, refreshes the
 * wallet on success and calls openWalletWithStatus, which finishes this activity. The static
 * helpers read the activity's public fields, so they rely on onCreate having filled them first.
 */
package com.valmedor.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.valmedor.appsflyer.AppsFlyerTrackingEvent;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.databinding.ActivityCcavenueWebViewBinding;
import com.valmedor.di.EventTracking;
import com.valmedor.di.ReferInfoAndTracking;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.model.response.CouponDetail;
import com.valmedor.model.response.Items;
import com.valmedor.model.response.User;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.CustomTrackingEvent;
import com.valmedor.tracking.CustomTrackingEventServiceNew;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.ui.LoadingDialog;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.LocaleHelper;
import com.valmedor.util.Logger;
import com.valmedor.util.ServiceUtility;
import com.valmedor.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;


@AndroidEntryPoint
public class CCAvenueWebViewActivity extends Hilt_CCAvenueWebViewActivity implements View.OnClickListener {

    public static final int defaultResultCode = 0;
    /**
     * Written only by processHTML, once the outcome is known, and passed to
     * eventTracking.trackPurchase as the success flag.
     */
    public boolean paymentSucceeded = false;
    public String accessCode;
    public String orderId;
    /**
     * Amount actually charged. It feeds the tracking calls and the locally recorded payment, but
     * it is not added to the posted form body.
     */
    public double amount;
    /**
     * Read from "amount_plan" and used only by trackCleverTapPayment, alongside amount.
     */
    public double planAmount;
    public String cancelUrl;
    public String couponCode;
    public int planId;
    public String planCode;
    public String planName;

    public User user;
    /**
     * Stays 0 until doInBackground reads the stored user id. onPostExecute then posts it both as
     * UserId and inside the merchant_param2 URL.
     */
    public int userId = 0;

    public ActivityCcavenueWebViewBinding binding;

    public LoadingDialog loadingDialog;

    public Intent intent;

    /**
     * Always this activity. The inner classes use it to reach the activity without qualified this.
     */
    public CCAvenueWebViewActivity hostActivity;
    public boolean couponApplied;
    public CouponDetail couponDetail;
    public Items psyModel;
    public int fromNavigation;
    public String insuranceTitle;
    public String insuranceDescription;
    /**
     * Zero when the Intent carries no psy_model. In that case doInBackground skips the category
     * lookup.
     */
    public int itemId = 0; // category id of the selected item

    public CleverTapTrackingEvent cleverTapTracking;
    public AppsFlyerTrackingEvent appsFlyerTracking;
    @Inject
    public EventTracking eventTracking;
    @Inject
    public ReferInfoAndTracking referInfoTracking;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ccavenue_web_view);
        hostActivity = this;
        loadingDialog = new LoadingDialog(this);
        new ViewModelProvider(this).get(ApiViewModel.class).setActivity(this);
        cleverTapTracking = new CleverTapTrackingEvent(this);
        appsFlyerTracking = new AppsFlyerTrackingEvent(this);
        intent = getIntent();

        intent.getStringExtra("merchant_id");
        couponCode = intent.getStringExtra("coupon_code");
        accessCode = intent.getStringExtra("access_code");
        orderId = intent.getStringExtra("order_id");
        intent.getStringExtra("currency");
        amount = intent.getDoubleExtra("amount", 0);
        planAmount = intent.getDoubleExtra("amount_plan", 0);
        intent.getDoubleExtra("amount_for_tracking", 0);
        intent.getStringExtra("redirect_url");
        cancelUrl = intent.getStringExtra("cancel_url");
        couponApplied = intent.getBooleanExtra("extra_is_coupon_applied", false);
        // Gson.fromJson returns null for a null string, so a missing extra leaves couponDetail or
        // psyModel null rather than throwing.
        couponDetail = new Gson().fromJson(intent.getStringExtra("extra_coupondetail"), CouponDetail.class);
        psyModel = new Gson().fromJson(intent.getStringExtra("psy_model"), Items.class);
        fromNavigation = intent.getIntExtra("from_navigation", 0);
        insuranceTitle = getIntent().getStringExtra("insu_tit");
        insuranceDescription = getIntent().getStringExtra("insu_desc");
        planCode = intent.getStringExtra("plan_code");
        planName = intent.getStringExtra("plan_name");
        // Also read again straight from the Intent when ccplanid is posted, so both values come
        // from the same extra.
        planId = intent.getIntExtra("plan_id", 0);

        binding.rootLayout.setOnClickListener(this);

        if (psyModel != null)
            itemId = psyModel.getCtid();


        // Room refuses queries on the main thread by default. The user lookup therefore runs in
        // doInBackground, and the WebView is only built afterwards in onPostExecute.
        new BackgroundTask(this).execute();
    }
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {

        public final CCAvenueWebViewActivity host;

        public BackgroundTask(CCAvenueWebViewActivity hostActivity) {
            host = hostActivity;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Shown before the database read. It is dismissed by the WebChromeClient set in
            // onPostExecute once a page reports 100 percent progress.
            loadingDialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {

            userId = AppPref.getIntPref(host, "user_id");
            // May return null when no row matches userId. The billing code below then takes every
            // value from the account info instead.
            user = DatabaseClient.getInstance(host).database.userDao().findUserById(userId);


            if (itemId != 0)
                DatabaseClient.getInstance(host).database.categoryDao().getNameById(itemId);


            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Set before postUrl so that the gateway's redirects are handled by
            // CCAvenueWebViewClient from the first load.
            binding.webView.setWebViewClient(new CCAvenueWebViewClient());
            // Accumulates key=value pieces. Each piece from buildQueryParameter ends with a
            // separator, and the last one is cut off before posting.
            String vEncVal = "";

            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("access_code", accessCode);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("order_id", orderId);
            // The redirect target is fixed here rather than taken from the redirect_url extra.
            // onPageFinished checks for the same prefix, so the two must be changed together.
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("redirect_url", "https://www.app-backend.example/Payment/MobileResponseHandler");
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("cancel_url", cancelUrl);
            // Fallback source for every billing field when the local user row is missing or holds
            // an empty value.
            AccountViewModel model = ConstantKt.loadAccountInfo(getApplicationContext());
            String billingName = "";
            // Same pattern for name, email, address, mobile, zip and place. The local user value
            // wins when non-null and non-empty; otherwise the account info user's value is used.
            // Example: local display name "" with account name "Guest" posts "Guest".
            if (user != null && user.getDisplayName() != null) {
                billingName = user.getDisplayName();
                if (billingName == null || billingName.isEmpty() || billingName.equalsIgnoreCase("")) {
                    if (model != null && model.getUser() != null) {
                        billingName = model.getUser().getDisplayName();
                    }
                }
            } else if (model != null && model.getUser() != null) {
                billingName = model.getUser().getDisplayName();
            }
            String billingEmail = "";
            if (user != null && user.getEmail() != null) {
                billingEmail = user.getEmail();
                if (billingEmail == null || billingEmail.isEmpty() || billingEmail.equalsIgnoreCase("")) {
                    if (model != null && model.getUser() != null) {
                        billingEmail = model.getUser().getEmail();
                    }
                }
            } else if (model != null && model.getUser() != null) {
                billingEmail = model.getUser().getEmail();
            }
            String address = "";
            if (user != null && user.getCurrentAddress() != null) {
                address = user.getCurrentAddress();
                if (address == null || address.isEmpty() || address.equalsIgnoreCase("")) {
                    if (model != null && model.getUser() != null) {
                        address = model.getUser().getCurrentAddress();
                    }
                }
            } else if (model != null && model.getUser() != null) {
                address = model.getUser().getCurrentAddress();
            }
            // City, state and country stay empty unless currentPlace can be parsed below.
            String city = "";
            String state = "";
            String country = "";

            String mobileNo = "";
            if (user != null && user.getContactMobile() != null) {
                mobileNo = user.getContactMobile();
                if (mobileNo == null || mobileNo.isEmpty() || mobileNo.equalsIgnoreCase("")) {
                    if (model != null && model.getUser() != null) {
                        mobileNo = model.getUser().getContactMobile();
                    }
                }
            } else if (model != null && model.getUser() != null) {
                mobileNo = model.getUser().getContactMobile();
            }
            String zipCode = "";
            if (user != null && user.getPinCode() != null) {
                zipCode = user.getPinCode();
                if (zipCode == null || zipCode.isEmpty() || zipCode.equalsIgnoreCase("")) {
                    if (model != null && model.getUser() != null) {
                        zipCode = model.getUser().getPinCode();
                    }
                }
            } else if (model != null && model.getUser() != null) {
                zipCode = model.getUser().getPinCode();
            }
            // Starts as null, unlike the other fields, so the parsing block is skipped entirely
            // when neither source has a place.
            String currentPlace = null;
            if (user != null && user.getCurrentPlace() != null) {
                currentPlace = user.getCurrentPlace();
                if (currentPlace == null || currentPlace.isEmpty() || currentPlace.equalsIgnoreCase("")) {
                    if (model != null && model.getUser() != null) {
                        currentPlace = model.getUser().getCurrentPlace();
                    }
                }
            } else if (model != null && model.getUser() != null) {
                currentPlace = model.getUser().getCurrentPlace();
            }
            if (currentPlace != null) {
                // Example: "Pune, Maharashtra (India)" splits into "Pune" and " Maharashtra
                // (India)". City becomes "Pune". The state is trimmed before the cut at "(", so it
                // becomes "Maharashtra " with a trailing space. The country comes from the regex.
                String[] parts = currentPlace.split(",");
                if (parts.length > 0) {
                    city = parts[0].trim();
                }
                if (parts.length > 1) {
                    state = parts[1].trim();
                    if (state.contains("(")) {
                        String[] stateParts = state.split("\\(");
                        if (stateParts.length > 0) {
                            state = stateParts[0];
                        }
                    }
                }
                // Captures the text inside a pair of parentheses, for example "India" from
                // "(India)".
                String regex = "\\(([^)]+)\\)";
                String text = currentPlace;
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(text);
                // The loop keeps overwriting country, so with several bracketed parts the last one
                // wins: "A (x), B (y)" gives "y".
                while (matcher.find()) {
                    country = matcher.group(1);
                }
            }
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_name", billingName);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_email", billingEmail);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_address", address);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_city", city);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_state", state);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_country", country);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_tel", mobileNo);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("billing_zip", zipCode);
            // Delivery fields repeat the billing values, because the code has no separate delivery
            // address.
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_name", billingName);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_email", billingEmail);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_address", address);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_city", city);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_state", state);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_country", country);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_tel", mobileNo);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("delivery_zip", zipCode);
            // Device language, which can differ from the app's persisted locale posted as
            // locale_code below.
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("language", Locale.getDefault().getLanguage());

            // Each locale lookup has its own try, so a failure only drops that one parameter and
            // the rest of the body is still posted.
            try {
                vEncVal = vEncVal + ServiceUtility.buildQueryParameter("locale_code", LocaleHelper.getPersistedLocale(CCAvenueWebViewActivity.this));
            } catch (Exception e) {
                e.getMessage();
            }
            try {
                vEncVal = vEncVal + ServiceUtility.buildQueryParameter("locale_changed", Boolean.toString(new SharedPrefUtil(CCAvenueWebViewActivity.this).getGenericBoolean("is_locale_changed")));
            } catch (Exception e) {
                e.getMessage();
            }
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("merchant_param1", String.valueOf(1));

            // IP and country code are concatenated into the URL below without any encoding. Base64
            // is applied to the finished URL only.
            String ip = new SharedPrefUtil(CCAvenueWebViewActivity.this).getGenericString("IP");
            String countryCode = new SharedPrefUtil(CCAvenueWebViewActivity.this).getGenericString("COUNTRY_CODE");
            String couponId = "";
            // Precondition: when extra_is_coupon_applied is true, extra_coupondetail must hold
            // CouponDetail JSON, because couponDetail is dereferenced here without a null check.
            // Otherwise couponId stays "".
            if (couponApplied && couponDetail.getCouponCode() != null) {
                couponId = couponDetail.getId().toString();
            }
            // merchant_param2 carries this URL Base64-encoded
            String url = "https://www.app-backend.example/mobile/?ipaddress=" + ip + "&countrycode=" + countryCode + "&x-uid=" + userId + "&couponid=" + couponId;
            byte[] bytes = url.getBytes(StandardCharsets.UTF_8);
            // NO_WRAP keeps the Base64 text on one line. The replaceAll calls then strip any
            // spaces or line feeds from the result.
            String encodedString = Base64.encodeToString(bytes, Base64.NO_WRAP);
            String newEncodedString = encodedString.replaceAll(" ", "").replaceAll("\n", "");

            vEncVal += ServiceUtility.buildQueryParameter("merchant_param2", newEncodedString);
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("UserId", String.valueOf(userId));

            //extra param
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("merchant_param4", "WebViewActivity");
            // Reads plan_id straight from the Intent. Its value is the same as the planId field.
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("ccplanid", String.valueOf(intent.getIntExtra("plan_id", 0)));
            // Concatenating with "" turns the isTestUser result into its string form, whatever its
            // type.
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("istest", "" + ConstantKt.isTestUser(CCAvenueWebViewActivity.this));
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("cccouponid", "" + couponId);
            // The tracking query string from referInfoTracking, extended by
            // Utils.appendTrackingParams, is Base64-encoded on one line. getBytes() uses the
            // platform charset, which is UTF-8 on Android.
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("offerParams", Base64.encodeToString(Utils.appendTrackingParams(CCAvenueWebViewActivity.this, referInfoTracking.getQueryParam()).getBytes(), Base64.NO_WRAP));
            vEncVal = vEncVal + ServiceUtility.buildQueryParameter("platform_id", "1");

            // drop the trailing separator
            byte[] postData = vEncVal.substring(0, vEncVal.length() - 1).getBytes(StandardCharsets.UTF_8);
            String url1 = "https://www.app-backend.example" + "/CCAvenueMobile" + "/Paymobile";
            // WebView.postUrl sends postData as an application/x-www-form-urlencoded POST, which
            // matches the key=value body built above.
            binding.webView.postUrl(url1, postData);
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    loadingDialog.show();
                    // Activity.setProgress expects 0 to 10000, so WebView progress 0 to 100 is
                    // scaled up: 45 becomes 4500.
                    hostActivity.setProgress(newProgress * 100);
                    if (newProgress == 100) {
                        loadingDialog.dismiss();
                    }
                }
            });
            // evaluateJavascript in onPageFinished needs JavaScript enabled to return the page
            // HTML.
            binding.webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * Created along with the activity and attached to the wallet-refresh LiveData only on a
     * successful payment in processHTML.
     */
    public final PaymentStatusObserver statusObserver = new PaymentStatusObserver(this, 5);

    public class CCAvenueWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            binding.webView.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // Prefix match against the fixed redirect_url posted in onPostExecute. Only that
            // page's HTML is inspected.
            if (url != null && url.startsWith("https://www.app-backend.example/Payment/MobileResponseHandler")) {
                // The callback gets the expression's result as a JSON-encoded string on the main
                // thread. processHTML only does substring checks, so the added quotes and escapes
                // do not matter. WebAppInterface is called directly here, not from page script.
                binding.webView.evaluateJavascript(
                        "'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'",
                        html -> new WebAppInterface().processHTML(html));
            }

        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the error description and nothing else. The load is not retried and the
            // activity stays open.
            Toast.makeText(getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {
            Context context = CCAvenueWebViewActivity.this;
            // The default WebViewClient behaviour cancels the load. Both dialog buttons also call
            // handler.cancel(), so a page with a certificate error is never shown.
            super.onReceivedSslError(view, handler, e);

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String message = "" + context.getString(R.string.ssl_enabled);
                builder.setTitle(context.getString(R.string.alert))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> handler.cancel())
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> handler.cancel()).show();

            } catch (Exception s) {
                s.printStackTrace();

            }


        }
    }

    public class WebAppInterface { // Receives the HTML of the payment response page
        @JavascriptInterface
        public void processHTML(String html) {
            try {
                // The checks are case-sensitive and run in order. A page containing both "Failure"
                // and "Success" counts as failed. Codes: 200 success, 201 failure, 202 aborted,
                // 203 any other page.
                boolean isFailed = html.contains("Failure");
                int resultCode ;

                if (isFailed) {
                    paymentSucceeded = false;
                    resultCode = 201;
                    trackPaymentEvent(CCAvenueWebViewActivity.this, "Payment_failed", "CCAvenue order Failure", false);
                    trackCleverTapPayment(CCAvenueWebViewActivity.this, "CCAvenue order Failure");
                } else if (html.contains("Success")) {
                    paymentSucceeded = true;
                    resultCode = 200;
                    // Each success side effect has its own try, so one throwing step does not stop
                    // the others or the navigation to the wallet.
                    try {
                        // String.valueOf on a double always keeps a decimal, so an amount of 499
                        // is recorded as "499.0".
                        Utils.recordPaymentFromString(new SharedPrefUtil(hostActivity), String.valueOf(amount), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        // The wallet refresh is requested only when a network is available, and
                        // statusObserver then receives its result.
                        if (ConstantKt.isNetworkAvailable(CCAvenueWebViewActivity.this)) {
                            ApiViewModel model = new ViewModelProvider(CCAvenueWebViewActivity.this).get(ApiViewModel.class);
                            model.setActivity(CCAvenueWebViewActivity.this);
                            model.walletRefreshWithoutTxn();
                            model.getWalletRefreshResult().observe(CCAvenueWebViewActivity.this, statusObserver);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        trackPaymentEvent(CCAvenueWebViewActivity.this, "Payment_Finish", "CCAvenue order", true);
                        // Moves the device from the recharge-needed push topic to the recharged
                        // topic.
                        FirebaseMessaging.getInstance().subscribeToTopic("Wallet_Recharged");
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Wallet_Recharge");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    appsFlyerTracking.logPurchaseEvent(planCode, planName, orderId, "CCAvenue_Order", String.valueOf(amount));

                } else if (html.contains("Aborted")) {
                    paymentSucceeded = false;
                    resultCode = 202;
                    trackPaymentEvent(CCAvenueWebViewActivity.this, "Payment_failed", "CCAvenue order Aborted", false);
                    trackCleverTapPayment(CCAvenueWebViewActivity.this, "CCAvenue order Aborted");
                } else {
                    paymentSucceeded = false;
                    resultCode = 203;
                    trackPaymentEvent(CCAvenueWebViewActivity.this, "Payment_failed", "CCAvenue order Txn Unknown", false);
                    trackCleverTapPayment(CCAvenueWebViewActivity.this, "CCAvenue order Txn Unknown");
                }
                // Runs for all four outcomes, with paymentSucceeded telling them apart.
                eventTracking.trackPurchase(CCAvenueWebViewActivity.this, "CcAvenue order", orderId, amount, "CCAvenue", paymentSucceeded, amount);
                // Finishes this activity. If anything above throws, the outer catch only logs it
                // and the user stays on the gateway page.
                openWalletWithStatus(hostActivity, resultCode);

            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
            }


        }
    }

    /**
     * Sends a payment-status event through CustomTrackingEventServiceNew. An empty utmContent
     * keeps the event's own default. The amount is sent as text, so 499 becomes "499.0".
     */
    public static void trackPaymentEvent(CCAvenueWebViewActivity activity, String action, String utmContent, boolean success) {
        Logger.writeLog("CCAvenueWebView", "CallTrackEvent");
        CustomTrackingEvent event = new CustomTrackingEvent(activity);
        if (!utmContent.isEmpty()) {
            event.utmContent = utmContent;
        }
        String txnAmount = "" + activity.amount;
        Logger.writeLog(event.tag, "fireEventTrack");
        try {
            // Without a network connection the event is dropped, not queued.
            if (ConstantKt.isNetworkAvailable(activity)) {
                Intent intent = new Intent(activity, CustomTrackingEventServiceNew.class)
                        .putExtra("className", "CCAvenueWebViewActivity")
                        .putExtra("module", "Payment-click")
                        .putExtra("target", "Payment_status")
                        .putExtra("action", action)
                        .putExtra("user_id", AppPref.getIntPref(event.context, "user_id"))
                        .putExtra("user_agent", "WebView")
                        .putExtra("utm_content", event.getUtmContent())
                        .putExtra("extra_txn_amt", txnAmount)
                        .putExtra("extra_txn_method", "CCAvenue")
                        .putExtra("extra_txn_status", success);
                // JobIntentService requires one fixed job id per service class, so every enqueue
                // of this service must use 1000.
                JobIntentService.enqueueWork(activity, CustomTrackingEventServiceNew.class, 1000, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the navigation extras this activity received so the wallet screen can continue the
     * same flow, and adds the payment status code. A null psyModel is serialised by Gson as the
     * string "null", which fromJson reads back as null.
     */
    public static void openWalletWithStatus(CCAvenueWebViewActivity activity, int code) {
        Intent intent;
        intent = new Intent(activity, WalletActivityNewUI.class);
        intent.putExtra("from_navigation", activity.fromNavigation);
        intent.putExtra("psy_model", new Gson().toJson(activity.psyModel));
        intent.putExtra("insu_tit", activity.insuranceTitle);
        intent.putExtra("insu_desc", activity.insuranceDescription);
        intent.putExtra("extra_from_navigation_for_ccavenue", FromNavigation.FromCcAvenueToWallet.getValue());
        intent.putExtra("extra_ccavenue_status", code);
        // If a wallet screen is already in the task, the activities above it are cleared and that
        // instance is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Called only for the failure, aborted and unknown outcomes. It passes both the plan amount
     * and the charged amount together with the coupon state.
     */
    public static void trackCleverTapPayment(CCAvenueWebViewActivity activity, String reason) {
        activity.cleverTapTracking.trackPaymentFailed(activity, reason
                , 2
                , activity.couponApplied, activity.couponCode, activity.planId, activity.planAmount
                , activity.amount, "CCAvenue", "", activity.referInfoTracking);
    }

    @Override
    public void onClick(View v) {
        // Only the ll_menu view acts. It leaves the payment page with no status code and no
        // tracking event.
        if (v.getId() == R.id.ll_menu) {
            super.onBackPressed();
        }
    }

}
