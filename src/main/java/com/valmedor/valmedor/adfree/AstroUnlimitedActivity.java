/*
 * Subscription screen for the monthly "astro_unlimited_monthly" product. onCreate binds the layout
 * and calls updatePriceText, which shows a cached price or asks getSubscriptionPrice; the
 * onProductPriceLoaded and onProductPriceFailed callbacks redraw the text. startPurchase builds
 * billingClient3 with purchasesUpdatedListener and connects through AstroUnlimitedActivity$1,
 * which launches the flow. On success, purchasesUpdatedListener acknowledges the purchase, stores
 * flags in preferences and calls handlePurchase, which opens the thank-you screen or shows the
 * retry/cancel bottom layout. Failures show a toast and may open a dialog, and each update ends
 * the billing connection.
 */
package com.valmedor.valmedor.adfree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.valmedor.activities.MainActivity;
import com.valmedor.databinding.ActivityAstroUnlimitedBinding;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.callbacks.GetInAppProductPrice;
import com.valmedor.valmedor.inappbilling.InAppErrorCodes;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import java.util.List;

import adfree.ui.AstroUnlimitedClickListener;

public class AstroUnlimitedActivity extends ParentAdActivity implements View.OnClickListener, GetInAppProductPrice {


    /**
     * Built anew on each logged-in startPurchase call; the connection listener,
     * purchasesUpdatedListener and handlePurchase all use it, and the latter two end its
     * connection.
     */
    public BillingClient billingClient3;

    /**
     * Filled from the "ComeFrom" extra; "Login" (case ignored) makes back navigation open
     * MainActivity.
     */
    public String comeFrom = "";

    public ActivityAstroUnlimitedBinding binding;
    public AstroUnlimitedActivity activity;
    public Dialog activeNotFoundDialog;
    public SharedPrefUtil prefUtil;

    /**
     * thankYouLaunched limits handlePurchase to one call per activity instance; fromFbNotification
     * selects the "tla_fb_Astro_monthly_ps" event name in handlePurchase.
     */
    public boolean thankYouLaunched, fromFbNotification;
    public static final int DEFAULT_FLAG = 0;
    public String currencyCode, productPrice, weeklyPrice;
    /**
     * Makes failure and cancel handling hide the progress dialog once per attempt;
     * AstroUnlimitedActivity$1 clears it when setup succeeds.
     */
    public boolean paymentErrorShown;
    public String userIp;
    public RelativeLayout paymentBottomLayout;
    /**
     * Set to "astro_unlimited_monthly" by updatePriceText and replaced with the first sku of the
     * first purchase when purchases arrive.
     */
    public String sku;
    /**
     * Assigned in handlePurchase only when fromFbNotification is true; while null or empty, no
     * purchase event is logged.
     */
    public String postOrderScreen3;

    // storing the last time the click action was performed
    public long lastClickTime = 0;
    /**
     * Receives every purchase update from billingClient3 and dispatches on the mapped response
     * code.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        try {
            // The size check keeps get(0) off an empty list; the getter results below are
            // discarded.
            if (purchases != null && purchases.size() > 0) {
                sku = purchases.get(0).getSkus().get(0);

                purchases.get(0).getOrderId();
                purchases.get(0).getPurchaseToken();
                purchases.get(0).getOriginalJson();
            }
            // Codes that match none of the listed cases reach default, which only ends the
            // connection further down.
            switch (InAppErrorCodes.forValue(billingResult.getResponseCode())) {
                case BILLING_RESPONSE_RESULT_OK:
                    if (purchases != null) {
                        //payment processed successfully
                        for (Purchase purchase : purchases) {

                            // Only a purchased "astro_unlimited_monthly" item is acknowledged and
                            // unlocks the feature; a purchase in any other state is skipped.
                            if (purchase.getSkus().contains("astro_unlimited_monthly")
                                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                AcknowledgePurchaseParams.Builder builder1 = AcknowledgePurchaseParams.newBuilder();
                                builder1.setPurchaseToken(purchase.getPurchaseToken());
                                AcknowledgePurchaseParams acknowledgePurchaseParams = builder1.build();
                                billingClient3.acknowledgePurchase(acknowledgePurchaseParams, this.acknowledgeListener3);
                                purchase.getOriginalJson();
                                // The stored token is the first purchase's token, and the flag
                                // marks the subscription as owned in preferences.
                                prefUtil.saveGenericBoolean("IS_ASTRO_UNLIMITED_WEEKLY", true);
                                prefUtil.saveGenericString("WEEKLY_ASTRO_FREE_TOKEN", purchases.get(0).getPurchaseToken());

                                // Keeps handlePurchase to a single call even when several matching
                                // purchases are in the list or the listener fires again.
                                if (!thankYouLaunched) {
                                    thankYouLaunched = true;
                                    handlePurchase(this, purchases);
                                }
                            }
                        }

                    } else {
                        // An OK code with a null list is treated as a payment failure.
                        Toast.makeText(activity, activity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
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
                case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED: {
                    // The progress dialog is hidden only on the first failure after setup, but the
                    // toast shows every time.
                    if (!paymentErrorShown) {
                        TarotUtils.hideProgressDialog();
                        paymentErrorShown = true;
                    }
                    Toast.makeText(activity, activity.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show();
                    // Of the error codes, only ITEM_ALREADY_OWNED also opens the dialog.
                    if (billingResult.getResponseCode() == 7)//ITEM_ALREADY_OWNED
                    {

                        showActiveNotFoundDialog();
                    }
                    break;
                }
                case BILLING_RESPONSE_RESULT_USER_CANCELED:
                    if (!paymentErrorShown) {
                        TarotUtils.hideProgressDialog();
                        paymentErrorShown = true;
                    }
                    Toast.makeText(activity, activity.getString(R.string.payment_canceled_chat), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // The connection is ended after every update, so the next startPurchase connects a
            // freshly built client.
            try {
                if (billingClient3 != null) {
                    if (billingClient3.isReady()) {
                        billingClient3.endConnection();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            // Exceptions from any step are printed, not passed back to the billing library.
            ex.printStackTrace();
        }
    };

    /**
     * Reads only the first purchase. If its order id, trimmed, starts with "GPA", it logs a
     * purchase event when postOrderScreen3 is set and opens AdfreeThankYouActivity with the order
     * details. It then ends the connection and finishes this screen. Any other order id reveals
     * the retry/cancel bottom layout instead.
     */
    public static void handlePurchase(AstroUnlimitedActivity astroUnlimitedActivity, List<Purchase> purchases) {

        if (purchases.get(0).getOrderId().trim().startsWith("GPA")) {

            if (purchases.get(0).getSkus().contains("astro_unlimited_monthly")) {
                if (astroUnlimitedActivity.fromFbNotification) {
                    astroUnlimitedActivity.postOrderScreen3 = "tla_fb_Astro_monthly_ps";
                }

                if (astroUnlimitedActivity.postOrderScreen3 != null && !astroUnlimitedActivity.postOrderScreen3.isEmpty())
                    TarotUtils.logPurchaseEvent(astroUnlimitedActivity.postOrderScreen3, purchases.get(0).getSkus().get(0), astroUnlimitedActivity.weeklyPrice, astroUnlimitedActivity.currencyCode);
            }

            // Example: a purchase time of 1,000,000,000,000 ms gives an end time of
            // 1,002,592,000,000 ms.
            long estimatedTime = purchases.get(0).getPurchaseTime();

            // one month of 30 days in milliseconds
            estimatedTime += 2592000000L;

            // productPrice is the value AstroUnlimitedActivity$1 formatted from the queried price;
            // it stays null if no details were returned.
            String product_price = astroUnlimitedActivity.productPrice;
            String skuGot = purchases.get(0).getSkus().get(0);
            Intent intent = new Intent(astroUnlimitedActivity.getApplicationContext(),
                    AdfreeThankYouActivity.class);
            intent.putExtra("order_id", purchases.get(0).getOrderId());
            intent.putExtra("product_purches_token", purchases.get(0).getPurchaseToken());
            intent.putExtra("product_purches_starttime", purchases.get(0).getPurchaseTime());
            intent.putExtra("product_purches_endtime", estimatedTime);
            intent.putExtra("ip", astroUnlimitedActivity.userIp);
            intent.putExtra("sku", skuGot);
            intent.putExtra("product_price", product_price);
            intent.putExtra("payment_status", "processed");
            // These two flags mark the thank-you screen as reached from this subscription, not
            // from the ad-free purchase.
            intent.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", false);
            intent.putExtra("IS_COMING_FROM_ASTRO_WEEKLY_THANKYOU", true);
            intent.putExtra("post_order_screen_from", astroUnlimitedActivity.postOrderScreen3);
            intent.putExtra("pp_order_screen_from", false);
            astroUnlimitedActivity.startActivity(intent);
            try {
                if (astroUnlimitedActivity.billingClient3.isReady()) {
                    astroUnlimitedActivity.billingClient3.endConnection();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Finishing removes this screen from the task, so leaving the thank-you screen does
            // not return here.
            astroUnlimitedActivity.finish();
        } else {
            //show bottom view
            astroUnlimitedActivity.paymentBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The acknowledgement result is not inspected.
     */
    public final AcknowledgePurchaseResponseListener acknowledgeListener3 = billingResult -> { };

    /**
     * Both price callbacks hide the dialog shown by updatePriceText and rerun it, which reads the
     * price from preferences again.
     */
    @Override
    public void onProductPriceLoaded() {
        TarotUtils.hideProgressDialog();
        updatePriceText();
    }

    @Override
    public void onProductPriceFailed() {
        TarotUtils.hideProgressDialog();
        updatePriceText();
    }

    /**
     * Needs a network connection. A tap within 3000 ms of the last accepted one is ignored: taps
     * at 10,000 and 12,500 ms differ by 2,500, so the second returns early. A logged-in user gets
     * a progress dialog and a new billing client; anyone else is sent to the login screen with
     * ENUMVALUE 5.
     */
    public final void startPurchase() {
        if (TarotUtils.Companion.isNetworkAvailable(activity)) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            SharedPrefUtil.getInstance(activity);
            if (AppPref.getBoolean(activity, "is_logged_in")) {
                TarotUtils.showProgressDialog(activity, getString(R.string.please_wait));
                BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(this);
                billingClientBuilder.enablePendingPurchases();
                billingClientBuilder.setListener(purchasesUpdatedListener);
                billingClient3 = billingClientBuilder.build();

                // The rest of the purchase flow runs in AstroUnlimitedActivity$1 once the
                // connection is set up.
                billingClient3.startConnection(new AstroUnlimitedActivity$1(this));
            } else {
                Intent intent = TarotUtils.Companion.getLoginIntent(activity);
                intent.putExtra("ENUMVALUE", 5);
                activity.startActivity(intent);
            }
        } else {
            showToast(getString(R.string.noConnectionError));
        }
    }

    @Override
    public void onBackPressed() {
        // The IS_APP_UPDATE flag is consumed (reset to false) here, so only the first back press
        // after an update goes to MainActivity this way.
        if (SharedPrefUtil.getInstance(activity).getGenericBoolean("IS_APP_UPDATE")) {
            SharedPrefUtil.getInstance(activity).saveGenericBoolean("IS_APP_UPDATE", false);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (comeFrom.equalsIgnoreCase("Login")) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else
            exitToHome(activity);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Handles the retry and cancel buttons of the payment bottom layout; both hide the layout
        // first.
        switch (view.getId()) {
            case R.id.paymnt_btn_retry: {
                if (paymentBottomLayout.getVisibility() == View.VISIBLE)
                    paymentBottomLayout.setVisibility(View.GONE);
                if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                    startPurchase();
                } else {
                    Toast.makeText(activity, getString(R.string.internet_con_toast_msg), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.paymnt_btn_cancle: {
                if (paymentBottomLayout.getVisibility() == View.VISIBLE)
                    paymentBottomLayout.setVisibility(View.GONE);
                onBackPressed();
                break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout receives this activity through binding.activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_astro_unlimited);
        binding.activity = this;
        activity = this;
        prefUtil = SharedPrefUtil.getInstance(this);
        binding.priceText.setText(Html.fromHtml(getString(R.string.astro_weekly_offer_msg)));
        paymentBottomLayout = findViewById(R.id.payment_bottom_lay);
        Button paymntBtnRetry = findViewById(R.id.paymnt_btn_retry);
        Button paymntBtnCancle = findViewById(R.id.paymnt_btn_cancle);
        // Must run after prefUtil and activity are set, since updatePriceText reads both.
        updatePriceText();
        if (getIntent() != null) {
            if (getIntent().hasExtra("ComeFrom")) {
                comeFrom = getIntent().getStringExtra("ComeFrom");
            }
        }

        Intent intent = getIntent();
        // A "fb_notification" extra records the source and logs the event once per launch.
        if (intent != null) {
            if (intent.hasExtra("fb_notification")) {
                fromFbNotification = intent.getBooleanExtra("fb_notification", false);
                TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_fb_AU_Free");
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An intent delivered to the running instance updates only fromFbNotification and logs the
        // same event; comeFrom keeps its value from onCreate.
        super.onNewIntent(intent);

        if (intent != null) {
            if (intent.hasExtra("fb_notification")) {
                fromFbNotification = intent.getBooleanExtra("fb_notification", false);
                TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_fb_AU_Free");
            }
        }
    }

    /**
     * Resets sku and reads the currency code and IP from preferences, starting runOnWorkerThread
     * when the IP is missing and the device is online. A cached price of "9.99" with currency
     * "USD" yields the get-now text, then " USD 9.99/", then the one-month text. With no cached
     * price, it fetches the price online and shows a dialog; offline, it shows fixed text.
     */
    public final void updatePriceText() {
        sku = "astro_unlimited_monthly";
        currencyCode = prefUtil.getGenericString("CURRENCY_CODE");
        prefUtil.getCountryCode(activity);
        userIp = SharedPrefUtil.getInstance(activity).getIpAddress(activity);
        if (userIp == null && TarotUtils.Companion.isNetworkAvailable(activity)) {
            runOnWorkerThread();
        }
        weeklyPrice = prefUtil.getGenericString("PRICE_ASTRO_UNLIMITED_WEEKLY");
        if (!TextUtils.isEmpty(weeklyPrice)) {
            binding.titleText.setText(getString(R.string.new_get_now) + " " + currencyCode + " " + weeklyPrice + "/" + getString(R.string.str_one_month));
        } else {
            if (TarotUtils.Companion.isNetworkAvailable(activity)) {
                if (TextUtils.isEmpty(weeklyPrice)) {
                    TarotUtils.showProgressDialog(activity, "");
                    getSubscriptionPrice(this);
                }
            } else {
                // Offline with no cached price, the fixed "$ 49.99" amount is shown and the
                // currency code is ignored.
                binding.titleText.setText(getString(R.string.new_get_now) + " $ 49.99/" + getString(R.string.str_one_month));
            }
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background that back presses and outside
     * touches cannot dismiss. Its three buttons are wired to AstroUnlimitedClickListener with
     * codes 0, 1 and 2.
     */
    public final void showActiveNotFoundDialog() {
        activeNotFoundDialog = new Dialog(activity);
        activeNotFoundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activeNotFoundDialog.getWindow() != null)
            activeNotFoundDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        activeNotFoundDialog.setContentView(R.layout.dialog_active_not_found);
        activeNotFoundDialog.setCancelable(false);
        activeNotFoundDialog.setCanceledOnTouchOutside(false);
        activeNotFoundDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activeNotFoundDialog.getWindow().setGravity(Gravity.CENTER);

        activeNotFoundDialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(new AstroUnlimitedClickListener(this,0));
        activeNotFoundDialog.findViewById(R.id.btn_exits).setOnClickListener(new AstroUnlimitedClickListener(this,1));
        activeNotFoundDialog.findViewById(R.id.btn_login_winner_dialog).setOnClickListener(new AstroUnlimitedClickListener(this,2));

        activeNotFoundDialog.show();
    }


}
