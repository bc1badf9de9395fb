/*
 * Collects two people's names, birth dates, times and places plus an email, validates them, and
 * requests a love compatibility report, either free for unlimited subscribers or after payment
 * through the gateway chosen by paymentType. setDataUi binds the views, reads intent extras and
 * deep-link parameters, prefills the form from the stored profile, and calls updatePriceUi, which
 * picks a plan in startPaymentFlow. The submit path runs validation in onClick, then submitReport
 * either sends the request or sends the user to login first, resuming afterwards from
 * onActivityResult or onResume. Payment callbacks fill order fields that openThankYouScreen
 * forwards. All handlers share the instance fields, so setDataUi must run before any of them
 * touches the views or sharedPrefUtil.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk;

import purchase.ConsumeParams;

import billing.BillingConfig;
import billing.BillingManager;

import report.ReportCallbackTask;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import com.android.billingclient.api.Purchase;
import com.razorpay.J_2;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel.FreeLoveModel;
import com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel.Request;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.Transaction;
import com.valmedor.tarot.card.reading.numerology.chat.AdapterPaymentGateway;
import com.valmedor.tarot.card.reading.numerology.enums.ReportType;
import com.valmedor.tarot.card.reading.numerology.enums.OpType;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;
import com.valmedor.tarot.card.reading.numerology.models.FemaleBirthDetails;
import com.valmedor.tarot.card.reading.numerology.models.LoveCompatibilityRequest;
import com.valmedor.tarot.card.reading.numerology.models.MaleBirthDetails;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.tarot.card.reading.numerology.newscreens.StripePaymentGatwayActivity;
import com.valmedor.tarot.card.reading.numerology.paymentdata.TransCodePlan;
import com.valmedor.tarot.card.reading.numerology.screen.LoveCompatibilityDescription;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ThankYouScreen;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;

import actions.ActivityActionListener;
import actions.DateSetListener;
import actions.DialogClickListener;
import actions.ReportResponseHandler;
import actions.TimeSetListener;

import bindings.LoveCompatibilityBinding;
import bindings.LoveCompatibilityBindingImpl;

import layoutbinding.BindingInflater;

import tasks.DelayedTask;

import listeners.BackPressHandler;
import listeners.ApiResultListener;

import purchasecallbacks.PurchaseResultListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;

import pricing.PriceCallback;

/**
 * Registers itself as the click, checked-change, price and payment result listener, so every
 * callback below reads and mutates the same instance fields instead of passing state to each
 * other.
 */
public class LoveCompatibilityReportActivity extends ParentAdActivity implements View.OnClickListener, ApiResultListener, BackPressHandler, CompoundButton.OnCheckedChangeListener, J_2, PriceCallback {
    /**
     * Passed as every zero argument of updateTransactionOrderIdApiReport and used to reset the
     * hour fields when the form is reset.
     */
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Always sent as the promo code in updateTransaction; it is final and never changes.
     */
    public final String promoCode = "";
    public Dialog exitDialog;
    public LoveCompatibilityReportActivity activity;
    public SharedPrefUtil sharedPrefUtil;
    /**
     * Raw list whose elements are cast to TransCodePlan wherever they are read; setDataUi replaces
     * it with the plans for the love compatibility trans code when the plans manager has them, and
     * an empty list sends updatePriceUi to its stored-price branch.
     */
    public ArrayList transCodePlans = new ArrayList<>();
    public String userEmail = "";
    public String utmMedium = "";
    public String utmSource = "";
    public String utmCampaign = "";
    public String utmTerm = "";
    public String screenName = "";
    public String showReportName = "";
    public String reportType = "";
    public LoveCompatibilityBinding viewBinding;
    public int planId;
    public String planCode;
    public LinearLayout clearLayout;
    public LinearLayout sampleButtonLayout;
    public RecyclerView gatewayRecycler;
    public String countryCode = "";
    /**
     * Set by startPaymentFlow from the chosen plan; outside the offer flow grossValue is copied
     * from the plan value, so both hold the same number.
     */
    public double planValue = 0.0;
    public double grossValue = 0.0;
    /**
     * Filled from the city picker result or the stored profile and sent as each person's birth
     * place in the report request.
     */
    public int maleGeoId, femaleGeoId;
    /**
     * Kept for restoring the time text when an unknown-time switch is turned off; an hour of 0 is
     * treated as having no saved time.
     */
    public int maleHour, maleMinute, femaleHour, femaleMinute;
    public String productPrice = "";
    public long transactionId = 0L;
    public String comeFrom = "";
    public String currencyCode;
    public ArrayList paymentGateways = new ArrayList<>();
    public ImageView infoIcon;
    public ImageView closeIcon;
    public ImageView closeSampleIcon;
    public ScrollView scrollView;
    public RelativeLayout backLayout, sampleLayout;
    public TextView priceDescriptionView, loadingText;
    public RelativeLayout infoOverlay;
    /**
     * True after the sample is opened, which makes the Continue button reopen the sample instead
     * of validating; submitReport resets it to false.
     */
    public boolean sampleOpened;
    public RelativeLayout sampleNoticeLayout;
    public TextView maleBirthDateView, maleBirthTimeView, malePlaceView;
    public TextView femaleBirthDateView, femaleBirthTimeView, femalePlaceView;
    public double maleLatitude, maleLongitude, femaleLatitude, femaleLongitude;
    public RelativeLayout priceLayout;
    public TextView resetView;
    public Button backButton;
    public Button purchaseButton;
    public Button continueButton;
    public AppCompatEditText nameInput;
    public AppCompatEditText partnerNameInput;
    public AppCompatEditText emailInput;
    public SwitchCompat maleUnknownTimeSwitch;
    public SwitchCompat femaleUnknownTimeSwitch;
    public CheckBox agreeCheckBox;
    public long firstEventTime;
    public long secondEventTime;
    public boolean isRequestRunning;
    public boolean isFromDeepLink;
    public boolean isAstroUnlimited;
    public boolean isBackstack;
    public boolean isFromLocalNoti;
    public boolean isOfferFlow;
    public boolean offerExists;
    public int offerId;
    public int reportId;
    /**
     * Selects the gateway in startPaymentFlow: 1 goes through the Razorpay order request, 2 opens
     * the Stripe screen and 3 starts the billing flow; any other value starts nothing.
     * openThankYouScreen also uses it to pick the order id.
     */
    public int paymentType;
    public int amount;
    public int dayValue;
    public int monthValue;
    public int yearValue;
    public String orderId;
    public String razorpayKey;
    public String razorpaySecret;
    public String errorMessage;
    public String paymentId;
    public String ipAddress;
    public String orderStatus;
    public String orderThankyouRequest;
    public String orderPaymentStatus;
    public String orderToolbarText;
    public String paymentStatus;
    /**
     * Order id shown on the thank-you screen for every gateway except Razorpay; copied from
     * orderId when the payment update returns 200.
     */
    public String paymentOrderId = "";
    public String purchaseToken = "";
    /**
     * Created anew by each startBillingFlow call and closed in onDestroy only while it reports
     * ready.
     */
    public BillingManager billingManager;

    /**
     * Opens a 12-hour time picker starting at the current clock time; forValue (1 for the first
     * person, otherwise the partner) is handed to TimeSetListener together with the picker's
     * result.
     */
    public final void showTimePicker(int forValue) {
        Calendar currentTime = Calendar.getInstance();
        new TimePickerDialog(activity, new TimeSetListener(this, forValue), currentTime.get(Calendar.HOUR_OF_DAY),
                currentTime.get(Calendar.MINUTE), false).show();
    }

    /**
     * Resolved in priority order: an open info overlay is closed first; screens reached without
     * the backstack extra or a deep link leave through the exit dialog, MainActivity or
     * checkActivityPresentInBack; screens opened from a backstack extra or deep link always
     * restart MainActivity.
     */
    @Override
    public final void onBackPressed() {
        if (infoOverlay.getVisibility() == View.VISIBLE) {
            infoOverlay.setVisibility(View.GONE);
        } else if (!isBackstack && !isFromDeepLink) {
            // The exit dialog appears only for offer-flow users who are not logged in and only
            // when other activities sit below this one in the task; as task root the screen falls
            // back to checkActivityPresentInBack.
            if (isOfferFlow && !sharedPrefUtil.isLoggedIn(activity)) {
                if (!isTaskRoot()) {
                    exitDialog = new Dialog(activity);
                    exitDialog.requestWindowFeature(1);
                    if (exitDialog.getWindow() != null) {
                        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }

                    // Full-screen, non-cancellable dialog, so back presses and outside taps do not
                    // dismiss it; each of its three buttons gets a DialogClickListener with its
                    // own index 0, 1 or 2, and onDestroy closes it if it is still showing.
                    exitDialog.setContentView(2131558873);
                    exitDialog.setCancelable(false);
                    exitDialog.setCanceledOnTouchOutside(false);

                    exitDialog.getWindow().setLayout(-1, -1);
                    exitDialog.getWindow().setGravity(17);

                    exitDialog.findViewById(2131364572).setOnClickListener(new DialogClickListener(this, 0));
                    exitDialog.findViewById(2131362084).setOnClickListener(new DialogClickListener(this, 1));
                    exitDialog.findViewById(2131362099).setOnClickListener(new DialogClickListener(this, 2));
                    exitDialog.show();
                } else {
                    checkActivityPresentInBack(activity);
                }
            } else {
                // When ComeFrom is Login, back does not return to that screen: MainActivity is
                // started in a new task and this screen finishes.
                if (comeFrom.equalsIgnoreCase("Login")) {
                    startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    checkActivityPresentInBack(activity);
                }

            }
        } else {
            // finishAffinity also finishes the activities below this one in the task, so the user
            // lands on a fresh MainActivity instead of whatever the link or notification stacked
            // underneath.
            startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        }

    }

    /**
     * forValue 1 writes the first person's time and any other value the partner's; hour and minute
     * each pass through AppUtils.padTwoDigits and are joined with a colon, and any error mark and
     * error background left by onClick are cleared.
     */
    public final void setTimeFields(int hour, int min, int forValue) {
        if (forValue == 1) {
            maleBirthTimeView.setText(AppUtils.padTwoDigits(hour) + ":" + AppUtils.padTwoDigits(min));
            maleBirthTimeView.setError(null);
            maleBirthTimeView.setBackgroundResource(2131230914);
            maleBirthTimeView.clearFocus();
        } else {
            femaleBirthTimeView.setText(AppUtils.padTwoDigits(hour) + ":" + AppUtils.padTwoDigits(min));
            femaleBirthTimeView.setError(null);
            femaleBirthTimeView.setBackgroundResource(2131230914);
            femaleBirthTimeView.clearFocus();
        }
    }

    /**
     * Razorpay (paymentType 1) identifies the order by the payment id returned from checkout, all
     * other gateways by paymentOrderId; the remaining extras copy the order texts filled in
     * onPaymentUpdateResponse, and finish() keeps back from returning to the form.
     */
    public final void openThankYouScreen() {
        Intent thankYouScreenIntent = new Intent(activity, ThankYouScreen.class);
        if (paymentType == 1)
            thankYouScreenIntent.putExtra("order_id", paymentId);
        else
            thankYouScreenIntent.putExtra("order_id", paymentOrderId);
        thankYouScreenIntent.putExtra("order_status", orderStatus);
        thankYouScreenIntent.putExtra("thankyou_screen_from", 2);
        thankYouScreenIntent.putExtra("order_thankyou_request", orderThankyouRequest);
        thankYouScreenIntent.putExtra("order_payment_status", orderPaymentStatus);
        thankYouScreenIntent.putExtra("order_toolbar_text", orderToolbarText);
        thankYouScreenIntent.putExtra("payment_status", paymentStatus);
        thankYouScreenIntent.putExtra("report_id", reportId);
        thankYouScreenIntent.putExtra("report_type", reportType);
        thankYouScreenIntent.putExtra("ip", ipAddress);
        // sku repeats reportType; both carry the enum name set when the payment update returns
        // 200.
        thankYouScreenIntent.putExtra("sku", reportType);
        thankYouScreenIntent.putExtra("product_price", productPrice);
        thankYouScreenIntent.putExtra("product_country", currencyCode);
        thankYouScreenIntent.putExtra("post_order_screen_from", screenName);
        thankYouScreenIntent.putExtra("SERVER_SPIN_OFFERS_ID", offerId);
        thankYouScreenIntent.putExtra("IS_OFFER_EXITES_INTENT", offerExists);
        thankYouScreenIntent.putExtra("product_purches_token", purchaseToken);
        thankYouScreenIntent.putExtra("paymentType", paymentType);
        startActivity(thankYouScreenIntent);
        finish();
    }

    /**
     * Picks the price text from four sources in order: unlimited subscribers see no price at all,
     * then live plans when online and loaded, then prices stored in shared preferences when online
     * without plans, and finally a fixed text when offline. The offer format string receives plan
     * value, gross value and currency as its three arguments.
     */
    public final void updatePriceUi() {
        String mPriceFromSharedPref = sharedPrefUtil.getPrefString("PRICE_LOVE_COMAPTIBILITY");
        String offerPriceFromSharedPraf = sharedPrefUtil.getPrefString("PRICE_REPORT_OFFER_LOVE_COMPTIBILITY");
        isAstroUnlimited = sharedPrefUtil.getPrefBoolean("IS_ASTRO_UNLIMITED_WEEKLY");

        if (isAstroUnlimited) {

                viewBinding.priceContainer.setVisibility(View.GONE);
                priceDescriptionView.setText(getString(2131953500));
        } else {

            if (AppUtils.isNetworkAvailable(activity) && transCodePlans != null && transCodePlans.size() != 0) {
                // startPaymentFlow must run before the text below because it fills planValue,
                // grossValue and currencyCode from the plans; it also dispatches to whichever
                // gateway paymentType selects.
                startPaymentFlow();
                if (isOfferFlow) {
                    agreeCheckBox.setVisibility(View.VISIBLE);
                    priceDescriptionView.setText(Html.fromHtml(String.format(getString(2131953496), planValue, grossValue, currencyCode)));
                } else {
                    priceDescriptionView.setText(getString(2131953495) + " " + currencyCode + " " + planValue);
                }

            } else {

                if (AppUtils.isNetworkAvailable(activity)) {

                    // Without live plans the currency comes from the stored CURRENCY_CODE
                    // preference.
                    currencyCode = sharedPrefUtil.getPrefString("CURRENCY_CODE");

                    if (isOfferFlow) {
                        agreeCheckBox.setVisibility(View.VISIBLE);
                        // Without a stored offer price the offer flow shows the plain single-price
                        // text, still using the normal stored price.
                        if (!TextUtils.isEmpty(offerPriceFromSharedPraf)) {

                            priceDescriptionView.setText(Html.fromHtml(String.format(getString(2131953496), mPriceFromSharedPref, offerPriceFromSharedPraf, currencyCode)));

                        } else {
                            priceDescriptionView.setText(getString(2131953495) + " " + currencyCode + " " + mPriceFromSharedPref);
                        }
                    } else {
                        priceDescriptionView.setText(getString(2131953495) + " " + currencyCode + " " + mPriceFromSharedPref);
                    }
                } else {
                    // Offline the agreement checkbox is hidden and a fixed price text is shown,
                    // since neither plans nor a stored currency are read in this branch.
                    agreeCheckBox.setVisibility(View.GONE);
                    priceDescriptionView.setText(getString(2131953495) + " $ 19.99");
                }


            }
        }

    }

    /**
     * Every matching plan overwrites the previous one, so the last offer plan (offer flow) or the
     * last non-offer plan wins, and currencyCode ends as the currency of the last plan in the list
     * whether or not it matched. Example: plans [standard 19.99, offer 9.99 with gross 19.99] give
     * planValue 9.99 and grossValue 19.99 in the offer flow, and 19.99 for both otherwise.
     */
    public final void startPaymentFlow() {

        for (int i = 0; i < transCodePlans.size(); i++) {
            currencyCode = ((TransCodePlan) transCodePlans.get(i)).getCurrency();

            if (isOfferFlow) {

                if (((TransCodePlan) transCodePlans.get(i)).getOfferPlan()) {

                    planValue = (double) ((TransCodePlan) transCodePlans.get(i)).getPlanValue();
                    planId = (int) ((TransCodePlan) transCodePlans.get(i)).getId();
                    grossValue = (double) ((TransCodePlan) transCodePlans.get(i)).getGrossValue();
                    planCode = (String) ((TransCodePlan) transCodePlans.get(i)).getPlanCode();
                }

            } else {

                if (!((TransCodePlan) transCodePlans.get(i)).getOfferPlan()) {

                    planValue = (double) ((TransCodePlan) transCodePlans.get(i)).getPlanValue();
                    grossValue = (double) ((TransCodePlan) transCodePlans.get(i)).getPlanValue();
                    planId = (int) ((TransCodePlan) transCodePlans.get(i)).getId();
                    planCode = (String) ((TransCodePlan) transCodePlans.get(i)).getPlanCode();
                }

            }

        }
        // 1 starts the Razorpay order request with the chosen plan and this activity as callback;
        // 3 replaces the currency with the stored one before billing; 2 hands the plan and form
        // values to the Stripe screen.
        if (paymentType == 1) {
            getRazorPayAPiCall(this, activity, reportId, utmSource, utmMedium, utmTerm, emailInput, planValue, planId, ReportType.LoveCompatibility.getVal(), screenName);
        } else if (paymentType == 3) {
            currencyCode = sharedPrefUtil.getPrefString("CURRENCY_CODE");
            startBillingFlow();

        } else if (paymentType == 2) {
            // The Stripe screen receives everything it needs as extras, including the current name
            // and email text, because this activity finishes right after starting it.
            Intent stripePaymentIntent = new Intent(LoveCompatibilityReportActivity.this, StripePaymentGatwayActivity.class);
            stripePaymentIntent.putExtra("planValue", planValue);
            stripePaymentIntent.putExtra("planId", planId);
            stripePaymentIntent.putExtra("grossValue", grossValue);
            stripePaymentIntent.putExtra("productName", planCode);
            stripePaymentIntent.putExtra("reportId", reportId);
            stripePaymentIntent.putExtra("screenName", screenName);
            stripePaymentIntent.putExtra("showReportName", showReportName);
            stripePaymentIntent.putExtra("cureencyCode", currencyCode);
            stripePaymentIntent.putExtra("name", nameInput.getText().toString());
            stripePaymentIntent.putExtra("email", emailInput.getText().toString());
            stripePaymentIntent.putExtra("actionType", OpType.LoveCompatibility.getOpType());
            stripePaymentIntent.putExtra("transCode", ReportType.LoveCompatibility.getVal());
            startActivity(stripePaymentIntent);
            finish();
        }

        // Runs for every paymentType, including values that start no gateway, and closes the
        // sample overlay if it is showing.
        hideSampleLayout();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's activity variable is set directly, then its dirty flag is raised under the
        // binding's own lock and a property change is notified, so rebind() re-evaluates the
        // layout expressions against this activity.
        LoveCompatibilityBindingImpl bindingImpl = (LoveCompatibilityBindingImpl) (viewBinding = (LoveCompatibilityBinding) BindingInflater.setContentView(this, 2131558454));
        // binds this activity as the layout's variable
        bindingImpl.activity = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.rebind();

        if (getIntent() != null) {
            if (getIntent().hasExtra("ComeFrom"))
                comeFrom = getIntent().getStringExtra("ComeFrom");
        }

        // Defaults set before setDataUi, which may override screenName with the
        // post_order_screen_from extra.
        screenName = getResources().getString(2131952655);
        showReportName = getResources().getString(2131952656);
        setDataUi(getIntent());
    }

    /**
     * Dismissing the exit dialog here keeps it from outliving its window; the billing connection
     * is ended only when the manager reports ready, and a manager never created by
     * startBillingFlow is skipped.
     */
    @Override
    public final void onDestroy() {
        if (exitDialog != null && exitDialog.isShowing())
            exitDialog.dismiss();
        if (billingManager != null && billingManager.isReady())
            billingManager.endConnection();
        super.onDestroy();
    }

    /**
     * A failed price fetch still refreshes the UI, which then uses whatever plans or stored prices
     * are available.
     */
    @Override
    public final void onGetPriceFailed() {
        DialogHolder.dismissProgress();
        updatePriceUi();
    }

    @Override
    public final void onGetPriceSuccsss() {
        DialogHolder.dismissProgress();
        updatePriceUi();

    }

    /**
     * A new intent for the running instance reruns the whole setup, so extras from the new intent
     * take effect; flags already set to true, such as isFromDeepLink, are not reset by it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDataUi(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * The toast shows the code with a generic resource message rather than the gateway text; both
     * log buffers are persisted, and the error description is read from the response JSON at
     * error.description for analytics. If s is not JSON of that shape, the exception is caught and
     * no payment failure is tracked.
     */
    @Override
    public final void onPaymentError(int i, String s) {
        AppUtils.hideLoader();
        AppUtils.logDebug("LoveCompatibilityReportActivity", " RAZORPAY onPaymentError:" + s);
        errorMessage = getResources().getString(2131952965);
        Toast.makeText(this, "Error Code : " + i + "  Error : " + errorMessage, Toast.LENGTH_SHORT).show();
        Log.e("LoveCompatibilityReportActivity", "RAZORPAY  onPaymentError " + s);
        Log.e("LoveCompatibilityReportActivity", "onPaymentError: " + i + "--->" + errorMessage);
        Log.e("LoveCompatibilityReportActivity", "onPaymentError: " + orderId + "--->" + orderId);
        TarotApp.paymentLogs.append("\nonPaymentError of RazorPay Payment Gateway---> " + errorMessage);
        SharedPrefUtil.getInstance(this).saveLog(this, TarotApp.appLogs);
        SharedPrefUtil.getInstance(this).saveLog(this, TarotApp.paymentLogs);
        try {
            String errorDescription = new JSONObject(s).getJSONObject("error").getString("description");
            trackPaymentError("Razorpay", errorDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw success string is kept as paymentId, which openThankYouScreen uses as the order id
     * for Razorpay; the order is then confirmed through the pending status dialog with the stored
     * order id and gateway keys, and both outcomes of that dialog open the thank-you screen.
     */
    @Override
    public final void onPaymentSuccess(String s) {
        Log.e("LoveCompatibilityReportActivity", "RAZORPAY  onPaymentSuccess ".concat(s));
        AppUtils.logDebug("LoveCompatibilityReportActivity", " RAZORPAY onPaymentSuccess");
        paymentId = s;
        AppUtils.hideLoader();
        showPendingStatusDialog(activity, orderId, razorpayKey, razorpaySecret, this);
    }

    /**
     * pendingOpType is set by submitReport before it opens login; it is cleared after one check
     * whether or not a session now exists, so this branch submits at most once. A successful login
     * result in onActivityResult clears it first, so this branch only fires when that path did
     * not.
     */
    @Override
    public final void onResume() {
        // continues a payment that was waiting for login
        if (AppState.pendingOpType == OpType.LoveCompatibility.getOpType()) {
            if (sharedPrefUtil.hasActiveSession())
                submitReport();
            AppState.pendingOpType = 0;
        }
        super.onResume();
    }

    /**
     * Request codes come from openCitySelector (101 for the first person, 102 for the partner) and
     * from submitReport's login (103). City results fill the place text and clear its error; each
     * coordinate and geo id is updated only when its extra is present, otherwise the previous
     * value stays. Results other than RESULT_OK change nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null && data.hasExtra("selected_city")) {
                    String mSelectedCity = data.getStringExtra("selected_city");
                    malePlaceView.setText(mSelectedCity);
                    malePlaceView.setBackgroundResource(2131230914);
                    malePlaceView.setError(null);
                }

                if (data != null && data.hasExtra("selected_city_latitude")) {
                    maleLatitude = data.getDoubleExtra("selected_city_latitude", 0.0);
                }

                if (data != null && data.hasExtra("selected_city_longitude")) {
                    maleLongitude = data.getDoubleExtra("selected_city_longitude", 0.0);
                }

                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    maleGeoId = data.getIntExtra("selected_city_geo_id", 0);
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null && data.hasExtra("selected_city")) {
                    String mSelectedCity = data.getStringExtra("selected_city");
                    femalePlaceView.setText(mSelectedCity);
                    femalePlaceView.setBackgroundResource(2131230914);
                    femalePlaceView.setError(null);
                }

                if (data != null && data.hasExtra("selected_city_latitude")) {
                    femaleLatitude = data.getDoubleExtra("selected_city_latitude", 0.0);
                }

                if (data != null && data.hasExtra("selected_city_longitude")) {
                    femaleLongitude = data.getDoubleExtra("selected_city_longitude", 0.0);
                }

                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    femaleGeoId = data.getIntExtra("selected_city_geo_id", 0);
                }
            }
        } else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                // Login succeeded, so the waiting submission runs now, and pendingOpType is
                // cleared so onResume does not submit a second time.
                submitReport();
                AppState.pendingOpType = 0;
            }
        }
    }

    /**
     * Refreshes email, country and IP from preferences, then reports the order to the server.
     * productPrice must parse as a number, with a comma decimal separator accepted: "19,99"
     * becomes 19.99, while an empty or non-numeric value makes Double.parseDouble throw.
     */
    public final void updateTransaction(long opId, String orderId, String sku, String email, boolean isappError) {
        userEmail = sharedPrefUtil.getUserEmail(activity);
        countryCode = sharedPrefUtil.getCountryCode(activity);
        ipAddress = SharedPrefUtil.getInstance(activity).getIpAddress(activity);
        Log.e("LoveCompatibilityReportActivity", "order_sku " + sku);
        updateTransactionOrderIdApiReport(reportId, orderId, sku, Double.parseDouble(productPrice.replace(",", ".")), paymentStatus, userEmail,
                utmMedium, utmTerm, utmSource, utmCampaign, screenName, currencyCode, ZERO_VALUE, email, promoCode, opId, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE,
                priceLayout, ipAddress, getAndroidDeviceId, countryCode, sharedPrefUtil, activity, this, isappError);
    }

    /**
     * Attaches the same watcher class used for the text inputs in setDataUi, created here with 5
     * where the inputs use 6.
     */
    public final void addWatcher(TextView view) {
        view.addTextChangedListener(new com.hbb20.j_2(this, view, 5));
    }

    /**
     * REORDER_TO_FRONT brings an existing picker instance forward instead of stacking a new one;
     * the request code tells onActivityResult which person's place to fill.
     */
    public final void openCitySelector(int forValue) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (forValue == 1) {
            startActivityForResult(intent, 101);
        } else {
            startActivityForResult(intent, 102);
        }
        overridePendingTransition(2130772023, 2130772026);
    }

    /**
     * Persists the partner's details under the girl keys of the last_logged_details file. Doubles
     * are stored as raw long bits because SharedPreferences has no double type, and setDataUi
     * reads the coordinates back with longBitsToDouble, where a missing key yields bits 0 and
     * therefore 0.0.
     */
    public final void saveLoggedDetails(double lat, double lng, int geoId, String name, String birthDate, String birthTime, String birthPlace, String email, boolean timeStatus) {
        SharedPreferences.Editor mEditor = activity.getSharedPreferences("last_logged_details", 0).edit();
        mEditor.putString("last_logged_email", email);
        mEditor.putString("last_logged_dob_girl", birthDate);
        mEditor.putString("last_logged_tob_girl", birthTime);
        mEditor.putBoolean("last_logged_dont_know_birth_time_status_girl", timeStatus);
        mEditor.putString("last_logged_pob_girl", birthPlace);
        mEditor.putString("last_logged_name_girl", name);
        mEditor.putLong("last_logged_latitude_girl", Double.doubleToRawLongBits(lat));
        mEditor.putLong("last_logged_longitude_girl", Double.doubleToRawLongBits(lng));
        mEditor.putInt("last_logged_geo_id_girl", geoId);
        // apply writes asynchronously, so the values are visible in memory at once but may reach
        // disk later.
        mEditor.apply();
    }

    @Override
    public final void onRazorPayIntentFailed() {
        DialogHolder.dismissProgress();
    }

    /**
     * Copies order id, gateway keys and amount from the server order into fields that the pending
     * status dialog and trackPaymentError read later, then builds the checkout options; the amount
     * is sent as the integer value returned by the server, unchanged.
     */
    @Override
    public final void onRazorPayIntentSuccess(Rv razorPayIntentData) {
        orderId = razorPayIntentData.getUser().getOrderid();
        razorPayIntentData.getUser().getOrderpostbackurl();
        razorpayKey = razorPayIntentData.getUser().getGatewaykeys().getKey();
        razorpaySecret = razorPayIntentData.getUser().getGatewaykeys().getSecret();
        amount = razorPayIntentData.getUser().getAmount();

        long price = razorPayIntentData.getUser().getAmount().intValue();

        String razorPayKey = razorPayIntentData.getUser().getGatewaykeys().getKey();
        String currency = razorPayIntentData.getUser().getCurrency();
        String userMail = razorPayIntentData.getUser().getEmail();
        AppUtils.logDebug("LoveCompatibilityReportActivity", "razorPaySetData");
        com.razorpay.j_2 mRazorPayCheckoutObj = new com.razorpay.j_2(0);
        mRazorPayCheckoutObj.a = razorPayKey;
        mRazorPayCheckoutObj.e = 2131231900;
        JSONObject options = new JSONObject();
        try {
            options.put("name", getString(2131951933));
            options.put("description", screenName);

            options.put("theme.color", "#110228");
            options.put("currency", currency);
            options.put("amount", price);
            // Contact prefill is added only for a non-empty stored phone number, prefixed with the
            // dial code; the email prefill prefers a non-empty login email and otherwise uses the
            // one on the server order.
            if (sharedPrefUtil.getPhoneNumber(activity) != null && !sharedPrefUtil.getPhoneNumber(activity).equalsIgnoreCase(""))
                options.put("prefill.contact", sharedPrefUtil.getDialCode(activity) + sharedPrefUtil.getPhoneNumber(activity));


            if (sharedPrefUtil.getLoginEmail(activity) != null && !sharedPrefUtil.getLoginEmail(activity).equalsIgnoreCase(""))
                options.put("prefill.email", sharedPrefUtil.getLoginEmail(activity));
            else
                options.put("prefill.email", userMail);

            options.put("order_id", orderId);
            mRazorPayCheckoutObj.b(this, options);

        } catch (Exception e) {
            AppUtils.hideLoader();
            e.printStackTrace();
        }
    }

    @Override
    public final void onPendingStatusSuccess() {
        openThankYouScreen();
    }

    /**
     * Only code 200 is handled; any other code leaves the order fields untouched and sends no
     * transaction update. On 200 the price, order id, report type and thank-you texts are filled
     * first because updateTransaction and openThankYouScreen read them, e.g. planValue 19.99
     * becomes productPrice "19.99".
     */
    @Override
    public final void onPaymentUpdateResponse(int responseCode) {
        switch (responseCode) {
            case 200:
                paymentStatus = "processed";
                productPrice = String.valueOf(planValue);
                paymentOrderId = this.orderId;
                reportType = ReportType.LoveCompatibility.name();
                orderThankyouRequest = getString(2131953711);
                orderPaymentStatus = getString(2131953505);
                orderStatus = getString(2131951964);
                orderToolbarText = getString(2131953720);
                Log.e("LoveCompatibilityReportActivity", "getRazorPayUpadteResponse: UpdatePaymentTransactionAPICall");
                updateTransaction(transactionId, paymentOrderId, reportType, "", true);
                break;
        }
    }

    @Override
    public final void onPendingStatusDismissed() {
        openThankYouScreen();
    }

    /**
     * sampleOpened is set even when offline, so Continue keeps routing to the sample afterwards.
     * Online, the sample PDF is handed to any app that handles ACTION_VIEW for application/pdf,
     * NO_HISTORY keeps that viewer out of the history, and if no app can open it the exception
     * message is toasted.
     */
    public final void openSample() {
        sampleOpened = true;
        if (AppUtils.isNetworkAvailable(activity)) {

            if (infoOverlay.getVisibility() == View.VISIBLE)
                infoOverlay.setVisibility(View.GONE);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("https://cdn.reports.example/sample/FriendsLovers.pdf"), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            infoOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checking an unknown-time switch forces "00:00" and disables the field, which also makes
     * onClick skip that time check; unchecking re-enables it and restores the saved hour and
     * minute, or clears the text when the saved hour is 0.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case 2131363802:
                if (maleUnknownTimeSwitch.isChecked()) {
                    maleBirthTimeView.setText("00:00");
                    maleBirthTimeView.setEnabled(false);
                    maleBirthTimeView.setTextColor(getResources().getColor(2131099850));
                } else {
                    maleBirthTimeView.setEnabled(true);
                    if (maleHour != 0) {
                        maleBirthTimeView.setTextColor(getResources().getColor(2131099850));
                        maleBirthTimeView.setText(AppUtils.padTwoDigits(maleHour) + ":" + AppUtils.padTwoDigits(maleMinute));
                    } else {
                        maleBirthTimeView.setText("");
                    }
                }
                break;
            case 2131363803:
                if (femaleUnknownTimeSwitch.isChecked()) {
                    femaleBirthTimeView.setText("00:00");
                    femaleBirthTimeView.setEnabled(false);
                    femaleBirthTimeView.setTextColor(getResources().getColor(2131099850));
                } else {
                    femaleBirthTimeView.setEnabled(true);
                    if (femaleHour != 0) {
                        femaleBirthTimeView.setTextColor(getResources().getColor(2131099850));
                        femaleBirthTimeView.setText(AppUtils.padTwoDigits(femaleHour) + ":" + AppUtils.padTwoDigits(femaleMinute));
                    } else {
                        femaleBirthTimeView.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the picker at the date already in the field, parsed as day-month-year separated by
     * dashes, or at today when the field is empty. Example: "05-09-1990" gives day 5, monthValue 8
     * and year 1990, because DatePicker months start at 0. The selectable range runs from 1
     * January 1900 to one year after today.
     */
    public final void showDatePicker(int forValue) {
        if (forValue == 1) {
            String birthDate = maleBirthDateView.getText().toString();
            if (!TextUtils.isEmpty(birthDate)) {
                String[] dateary = birthDate.split("-");
                if (dateary.length > 0) {
                    String day = dateary[0];
                    String month = dateary[1];
                    String year = dateary[2];
                    dayValue = Integer.parseInt(day);
                    monthValue = Integer.parseInt(month) - 1;
                    yearValue = Integer.parseInt(year);
                }
            } else {
                Calendar newCalendar = Calendar.getInstance();
                dayValue = newCalendar.get(Calendar.DAY_OF_MONTH);
                monthValue = newCalendar.get(Calendar.MONTH);
                yearValue = newCalendar.get(Calendar.YEAR);
            }
        } else {

            String birthDate = femaleBirthDateView.getText().toString();
            if (!TextUtils.isEmpty(birthDate)) {
                String[] dateary = birthDate.split("-");
                if (dateary.length > 0) {
                    String day = dateary[0];
                    String month = dateary[1];
                    String year = dateary[2];
                    dayValue = Integer.parseInt(day);
                    monthValue = Integer.parseInt(month) - 1;
                    yearValue = Integer.parseInt(year);
                }
            } else {
                Calendar newCalendar = Calendar.getInstance();
                dayValue = newCalendar.get(Calendar.DAY_OF_MONTH);
                monthValue = newCalendar.get(Calendar.MONTH);
                yearValue = newCalendar.get(Calendar.YEAR);
            }
        }
        Calendar minCalander = Calendar.getInstance();
        minCalander.set(Calendar.YEAR, 1900); // earliest selectable date
        minCalander.set(Calendar.MONTH, 0);
        minCalander.set(Calendar.DATE, 1);

        // forValue is given to DateSetListener along with the picker so the chosen date can be
        // matched to the person who opened it.
        DatePickerDialog date_dialog = new DatePickerDialog(this, 3, new DateSetListener(this, forValue, 0), yearValue, monthValue, dayValue);

        date_dialog.getDatePicker().setMinDate(minCalander.getTimeInMillis());
        Calendar maxcalander = Calendar.getInstance();
        // Only the year advances; the month and date lines write the same values back, so the
        // maximum is the same day one year ahead.
        maxcalander.set(Calendar.YEAR, maxcalander.get(Calendar.YEAR) + 1);
        maxcalander.set(Calendar.MONTH, maxcalander.get(Calendar.MONTH));
        maxcalander.set(Calendar.DATE, maxcalander.get(Calendar.DATE));
        date_dialog.getDatePicker().setMaxDate(maxcalander.getTimeInMillis());

        // Forces spinner mode instead of the calendar grid.
        date_dialog.getDatePicker().setCalendarViewShown(false);
        date_dialog.getDatePicker().setSpinnersShown(true);

        date_dialog.show();
    }

    /**
     * One handler for every view registered in setDataUi, dispatched on the view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131361996:
                onBackPressed();
                break;
            // The price text view is also the submit control. Fields are checked top to bottom and
            // the first failure is reported through setValidationError with the scroll view, so
            // later fields are not checked until it is fixed; only a fully valid form reaches
            // submitReport, and time fields are skipped while their unknown-time switch is on.
            case 2131362091:
                AppUtils.hideKeyboard(this);
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    setValidationError(nameInput, 2131953639, scrollView);
                } else if (nameInput.getText().toString().trim().length() <= 0) {
                    setValidationError(nameInput, 2131953645, scrollView);
                } else if (FieldValidator.isInvalid(maleBirthDateView)) {
                    setValidationError(maleBirthDateView, 2131953632, scrollView);
                } else if (!maleUnknownTimeSwitch.isChecked() && FieldValidator.isInvalid(maleBirthTimeView)) {
                    setValidationError(maleBirthTimeView, 2131953636, scrollView);
                } else if (FieldValidator.isInvalid(malePlaceView)) {
                    setValidationError(malePlaceView, 2131953635, scrollView);
                } else if (TextUtils.isEmpty(partnerNameInput.getText().toString())) {
                    setValidationError(partnerNameInput, 2131953639, scrollView);
                } else if (partnerNameInput.getText().toString().trim().length() <= 0) {
                    setValidationError(partnerNameInput, 2131953645, scrollView);
                } else if (FieldValidator.isInvalid(femaleBirthDateView)) {
                    setValidationError(femaleBirthDateView, 2131953632, scrollView);
                } else if (!femaleUnknownTimeSwitch.isChecked() && FieldValidator.isInvalid(femaleBirthTimeView)) {
                    setValidationError(femaleBirthTimeView, 2131953636, scrollView);
                } else if (FieldValidator.isInvalid(femalePlaceView)) {
                    setValidationError(femalePlaceView, 2131953635, scrollView);
                } else if (TextUtils.isEmpty(emailInput.getText().toString())) {
                    setValidationError(emailInput, 2131953413, scrollView);
                } else if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
                    setValidationError(emailInput, 2131953415, scrollView);
                } else {
                    submitReport();
                }
                break;
            case 2131362781:
                hideSampleLayout();
                break;
            case 2131362896:
                Intent descriptionIntent = new Intent(activity, LoveCompatibilityDescription.class);
                descriptionIntent.putExtra("is_coming_from_main_fragment_screen", false);
                descriptionIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(descriptionIntent);
                break;
            // Clears the error marks on both time fields and the email without touching their
            // text.
            case 2131363162:
                maleBirthTimeView.setError(null);
                maleBirthTimeView.setBackgroundResource(2131230914);
                femaleBirthTimeView.setError(null);
                femaleBirthTimeView.setBackgroundResource(2131230914);
                maleBirthTimeView.clearFocus();
                femaleBirthTimeView.clearFocus();
                emailInput.setError(null);
                emailInput.clearFocus();
                emailInput.setBackgroundResource(2131230914);
                break;
            case 2131363176:
                openSample();
                break;
            // Hides the sample notice first if it is shown, then behaves like the back key.
            case 2131363420:
                if (sampleNoticeLayout.getVisibility() == View.VISIBLE)
                    sampleNoticeLayout.setVisibility(View.GONE);

                onBackPressed();
                break;
            // Starts the billing flow directly, without going through startPaymentFlow or checking
            // paymentType.
            case 2131363421:
                if (sampleNoticeLayout.getVisibility() == View.VISIBLE)
                    sampleNoticeLayout.setVisibility(View.GONE);

                startBillingFlow();
                break;
            // Continue reopens the sample while sampleOpened is set; otherwise it re-enters this
            // handler with the price text view, which runs the validation branch above.
            case 2131363521:
                if (sampleOpened) {
                    openSample();
                } else {
                    onClick(priceDescriptionView);
                }
                break;
            // Date and time pickers are guarded by multipleClicked, so a second tap within one
            // second is ignored; the city pickers have no such guard.
            case 2131364161:
                if (multipleClicked()) return;
                showDatePicker(1);
                break;
            case 2131364162:
                openCitySelector(1);
                break;
            case 2131364163:
                if (multipleClicked()) return;
                showTimePicker(1);
                break;
            // Hours are zeroed before the switches are turned off, so the change listener, if it
            // fires, clears the time text instead of restoring the old time; minutes, coordinates
            // and geo ids keep their previous values until new ones are chosen.
            case 2131364172:
                nameInput.setText("");
                maleBirthDateView.setText("");
                maleBirthTimeView.setText("");
                maleHour = ZERO_VALUE;
                maleUnknownTimeSwitch.setChecked(false);
                malePlaceView.setText("");
                partnerNameInput.setText("");
                femaleBirthDateView.setText("");
                femaleBirthTimeView.setText("");
                femaleHour = ZERO_VALUE;
                femaleUnknownTimeSwitch.setChecked(false);
                femalePlaceView.setText("");
                emailInput.setText("");
                break;
            case 2131364199:
                if (multipleClicked()) return;
                showDatePicker(2);
                break;
            case 2131364200:
                openCitySelector(2);
                break;
            case 2131364201:
                if (multipleClicked()) return;
                showTimePicker(2);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the sample overlay is visible; otherwise it attaches the hide animation
     * to the sample layout, hides the overlay and restores full opacity to the main content.
     */
    public final void hideSampleLayout() {
        if (viewBinding.sampleOverlay.root.getVisibility() == View.VISIBLE) {
            Animation hideAnim = AnimationUtils.loadAnimation(activity, 2130771994);
            sampleLayout.setAnimation(hideAnim);
            viewBinding.sampleOverlay.root.setVisibility(View.GONE);
            viewBinding.mainContent.setAlpha(1f);
        }
    }

    /**
     * Builds a billing manager that reports purchase updates to purchaseListener and starts its
     * connection, with BillingCallback receiving the setup result. Both checks throw
     * IllegalArgumentException and stop the flow: one when the listener is null, the other when
     * the config does not enable pending purchases.
     */
    public final void startBillingFlow() {

        BillingConfig billingConfig = new BillingConfig(false);

        DelayedTask listener = purchaseListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        if (!billingConfig.pendingPurchasesEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }

        BillingManager manager;
        if (listener != null) {
            manager = new BillingManager(billingConfig, this, listener);
        } else {
            manager = new BillingManager(billingConfig, this);
        }
        billingManager = manager;
        manager.startConnection(new BillingCallback(this, 2));
    }

    /**
     * Field initializers run when the activity is constructed, so purchaseListener is set before
     * startBillingFlow reads it even though it is declared below that method.
     */
    public final DelayedTask purchaseListener = new DelayedTask(this, 21);

    /**
     * Consumes a purchase by its token so the one-time product can be bought again, and hands the
     * purchase to PurchaseResultListener along with the result. billingManager must already exist
     * from startBillingFlow, and a null token throws IllegalArgumentException.
     */
    public final void consumePurchase(Purchase purchase) {

        String purchaseToken = purchase.getPurchaseToken();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams(0);
        consumeParams.purchaseToken = purchaseToken;

        billingManager.consumeAsync(consumeParams, new PurchaseResultListener(this, purchase, 22));
    }

    /**
     * Runs from onCreate and onNewIntent. It reads deep-link and extras into flags, binds views
     * and listeners, loads plans and gateways from the application, then calls updatePriceUi and
     * prefills the form; the view lookups and sharedPrefUtil must be set before updatePriceUi,
     * which reads both.
     */
    public final void setDataUi(Intent intent) {

        Uri appLinlData = intent != null ? intent.getData() : null;
        if (appLinlData != null) {
            isFromDeepLink = true;

            // A deep link with sid=1 switches to the offer flow; any other sid, or none, is
            // tracked as a normal deep link, and a non-numeric sid makes Integer.parseInt throw.
            if (appLinlData.getQueryParameter("sid") != null && Integer.parseInt(appLinlData.getQueryParameter("sid")) == 1) {
                isOfferFlow = true;
                DialogHolder.trackDeepLink(appLinlData, "TLA_Love_Comp_Offer_Deep");
            } else {
                DialogHolder.trackDeepLink(appLinlData, "TLA_Love_Comp_Deep");
            }

        }

        // isBackstack changes what back does; the arrival counts as from a local notification only
        // when the notification screen extra is also present.
        if (intent != null && intent.hasExtra("backstack")) {
            isBackstack = intent.getBooleanExtra("backstack", false);

            if (isBackstack && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                isFromLocalNoti = true;
            }

        }

        // Set here first because every later call that takes activity, including
        // SharedPrefUtil.getInstance below, reads this field.
        activity = this;
        scrollView = (ScrollView) findViewById(2131363681);
        agreeCheckBox = (CheckBox) findViewById(2131362230);

        backLayout = (RelativeLayout) findViewById(2131361996);
        TextView titleTxt = (TextView) findViewById(2131363946);
        titleTxt.setText(getString(2131953546));

        infoIcon = (ImageView) findViewById(2131362896);
        infoIcon.setVisibility(View.VISIBLE);

        TextView descriptionView = (TextView) findViewById(2131364181);
        priceDescriptionView = (TextView) findViewById(2131362091);

        nameInput = (AppCompatEditText) findViewById(2131362423);
        nameInput.addTextChangedListener(new com.hbb20.j_2(this, nameInput, 6));
        maleUnknownTimeSwitch = (SwitchCompat) findViewById(2131363802);
        maleBirthDateView = (TextView) findViewById(2131364161);
        addWatcher(maleBirthDateView);
        maleBirthTimeView = (TextView) findViewById(2131364163);
        addWatcher(maleBirthTimeView);
        malePlaceView = (TextView) findViewById(2131364162);
        addWatcher(malePlaceView);
        partnerNameInput = (AppCompatEditText) findViewById(2131362435);
        partnerNameInput.addTextChangedListener(new com.hbb20.j_2(this, partnerNameInput, 6));
        emailInput = (AppCompatEditText) findViewById(2131362430);
        emailInput.addTextChangedListener(new com.hbb20.j_2(this, emailInput, 6));
        femaleBirthDateView = (TextView) findViewById(2131364199);
        addWatcher(femaleBirthDateView);
        femaleBirthTimeView = (TextView) findViewById(2131364201);
        addWatcher(femaleBirthTimeView);
        femaleUnknownTimeSwitch = (SwitchCompat) findViewById(2131363803);
        femalePlaceView = (TextView) findViewById(2131364200);
        addWatcher(femalePlaceView);
        priceLayout = (RelativeLayout) findViewById(2131363475);
        infoOverlay = (RelativeLayout) findViewById(2131363346);
        continueButton = (Button) findViewById(2131363521);
        sampleButtonLayout = (LinearLayout) findViewById(2131363176);
        resetView = (TextView) findViewById(2131364172);
        closeIcon = (ImageView) findViewById(2131362879);
        clearLayout = (LinearLayout) findViewById(2131363162);
        gatewayRecycler = (RecyclerView) findViewById(2131363637);
        sharedPrefUtil = SharedPrefUtil.getInstance(activity);
        loadingText = (TextView) findViewById(2131363917);

        sampleNoticeLayout = (RelativeLayout) findViewById(2131363416);
        purchaseButton = (Button) findViewById(2131363421);
        backButton = (Button) findViewById(2131363420);

        sampleLayout = (RelativeLayout) findViewById(2131363700);
        closeSampleIcon = (ImageView) findViewById(2131362781);


        utmSource = referInfoAndTracking.getUtmSource();
        utmMedium = referInfoAndTracking.getUtmMedium();
        utmCampaign = referInfoAndTracking.getUtmCampaign();
        utmTerm = referInfoAndTracking.getUtmTerm();
        if (sharedPrefUtil.getCountryCode(activity) != null) {
            if (sharedPrefUtil.getCountryCode(activity).equals("IN")) {
                activity.getString(2131951770);
            }
        }

        // Plans are replaced only when the plans manager returns a non-null list for this trans
        // code; otherwise the previous list, empty at first, is kept.
        if (TarotApp.plansManager != null) {
            if (TarotApp.plansManager.innerPlanList(String.valueOf(ReportType.LoveCompatibility.getVal())) != null)
                transCodePlans = TarotApp.plansManager.innerPlanList(String.valueOf(ReportType.LoveCompatibility.getVal()));
        }


        // The gateway list comes from the application object when it is loaded; the recycler is
        // made visible even when the list is null, in which case it gets no adapter.
        if (TarotApp.paymentGateWay != null) {
            paymentGateways = (ArrayList) TarotApp.paymentGateWay.getGatewayList();
        }


        gatewayRecycler.setVisibility(View.VISIBLE);
        if (paymentGateways != null) {
            gatewayRecycler.setLayoutManager(new LinearLayoutManager(this));
            AdapterPaymentGateway galleryAdapter = new AdapterPaymentGateway(this, paymentGateways, 2, new ActivityActionListener(this, 0));

            gatewayRecycler.setAdapter(galleryAdapter);
        }


        // The IP lookup starts only when none is stored; updateTransaction and submitReport read
        // the stored address later.
        if (SharedPrefUtil.getInstance(activity).getIpAddress(activity) == null) {
            ipCheckTasks();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        backLayout.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        priceDescriptionView.setOnClickListener(this);

        maleBirthDateView.setOnClickListener(this);
        maleBirthTimeView.setOnClickListener(this);
        malePlaceView.setOnClickListener(this);

        femaleBirthDateView.setOnClickListener(this);
        femaleBirthTimeView.setOnClickListener(this);
        femalePlaceView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        resetView.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        sampleButtonLayout.setOnClickListener(this);
        maleUnknownTimeSwitch.setOnCheckedChangeListener(this);
        femaleUnknownTimeSwitch.setOnCheckedChangeListener(this);

        purchaseButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeSampleIcon.setOnClickListener(this);

        if (intent != null && intent.hasExtra("DP_Inter")) {
            intent.getBooleanExtra("DP_Inter", false);
        }

        if (intent != null && intent.hasExtra("Inter_Spread_Love"))
            intent.getBooleanExtra("Inter_Spread_Love", false);

        if (getIntent() != null && getIntent().hasExtra("Come_From_Spin"))
            getIntent().getBooleanExtra("Come_From_Spin", false);


        if (intent != null && intent.hasExtra("Inter_Tarot_LC")) {
            intent.getBooleanExtra("Inter_Tarot_LC", false);
        }
        // IS_COMING_FROM_OFFERS sets the offer flow directly, while backstackOffer below sets it
        // and then forces it on when AppState.offerEnabled is true; when both extras are present
        // the later one wins.
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            isOfferFlow = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false);
        }


        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            offerId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }

        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            offerExists = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false);
        }

        if (intent != null && intent.hasExtra("post_order_screen_from"))
            screenName = intent.getStringExtra("post_order_screen_from");

        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0);
        }

        if (intent != null && intent.hasExtra("backstackOffer")) {
            isOfferFlow = intent.getBooleanExtra("backstackOffer", false);
            if (AppState.offerEnabled) {
                isOfferFlow = true;
                DialogHolder.logEvent(activity, "TLA_fb_Love_Comp_Offer");

            }

            // The analytics event for the normal or offer flow is logged only for intents carrying
            // backstackOffer.
            if (!isOfferFlow)
                DialogHolder.logEvent(activity, "TLA_fb_Love_Comp");


        }

        // Built only after all offer flags are read, since isOfferFlow selects both the plan and
        // the price text.
        updatePriceUi();


        // The email field is overwritten in turn by the stored user email, the login email for
        // logged-in users and the profile email, so the last one available is shown.
        String mail = sharedPrefUtil.getUserEmail(activity);
        emailInput.setText(mail);

        if (sharedPrefUtil.isLoggedIn(activity)) {
            if (sharedPrefUtil.getLoginEmail(activity) != null) {
                emailInput.setText(sharedPrefUtil.getLoginEmail(activity));
            }
        }

        if (SharedPrefUtil.getInstance(this.activity).isProfileAvailable(activity)) {
            if (SharedPrefUtil.getInstance(this.activity).getUserProfile(activity) != null) {
                // Profile gender 2 prefills the partner's side and any other gender the first
                // person's side, filling only fields that are still blank. Coordinates are always
                // replaced: the partner's from the bits saved by saveLoggedDetails, the first
                // person's from SharedPrefUtil's last location.
                if (SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getGender() == 2) {

                    if (partnerNameInput.getText().toString().isEmpty())
                        partnerNameInput.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getName());
                    if (FieldValidator.isBlank(femaleBirthDateView))
                        femaleBirthDateView.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthDate());

                    if (FieldValidator.isBlank(femaleBirthTimeView))
                        femaleBirthTimeView.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthTime());

                    if (FieldValidator.isBlank(femalePlaceView)) {
                        femalePlaceView.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthPlace());
                        femaleGeoId = SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthGeoId();
                    }

                    // stored as raw long bits by saveLoggedDetails
                    femaleLatitude = Double.longBitsToDouble(activity.getSharedPreferences("last_logged_details", 0).getLong("last_logged_latitude_girl", 0L));
                    femaleLongitude = Double.longBitsToDouble(activity.getSharedPreferences("last_logged_details", 0).getLong("last_logged_longitude_girl", 0L));
                } else {

                    if (nameInput.getText().toString().isEmpty())
                        nameInput.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getName());
                    if (FieldValidator.isBlank(maleBirthDateView))
                        maleBirthDateView.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthDate());

                    if (FieldValidator.isBlank(maleBirthTimeView))
                        maleBirthTimeView.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthTime());

                    if (FieldValidator.isBlank(malePlaceView)) {
                        malePlaceView.setText(SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthPlace());
                        maleGeoId = SharedPrefUtil.getInstance(this.activity).getUserProfile(activity).getBirthGeoId();
                    }

                    maleLatitude = sharedPrefUtil.getLastLatitude(activity);
                    maleLongitude = sharedPrefUtil.getLastLongitude(activity);
                }

                if (sharedPrefUtil.getUserProfile(activity).getEmail() != null)
                    emailInput.setText(sharedPrefUtil.getUserProfile(activity).getEmail());

            }
        }
        if (isFromLocalNoti)
            DialogHolder.logEvent(activity, "TLA_LOCAL_NOTI_LOVE_COMP");

        countryCode = sharedPrefUtil.getCountryCode(activity);

        loadingText.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true for a tap less than 1000 ms after the last accepted one; otherwise records this
     * tap's time. Example: taps at 5000 ms and 5600 ms reject the second, and a third at 6100 ms
     * is accepted because rejected taps do not update the time.
     */
    public final boolean multipleClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Shared by multipleClicked (1 s window) and submitReport (3 s window), so a picker tap less
     * than 3 s before submitting makes submitReport return without doing anything.
     */
    public long lastClickTime = 0L;

    /**
     * Entry point for both the validated form and a resumed login. It is ignored within 3 s of the
     * last accepted tap or submission; offline it only shows the info overlay; without a session
     * it records pendingOpType and opens login with request 103; with a session it converts the
     * form text into birth detail objects and sends either the free or the paid request.
     */
    public final void submitReport() {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 3000L)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        int mFemaleBirthYearInteger = 0;
        sampleOpened = false;
        if (AppUtils.isNetworkAvailable(activity)) {
            if (infoOverlay.getVisibility() == View.VISIBLE)
                infoOverlay.setVisibility(View.GONE);

            if (sharedPrefUtil.hasActiveSession()) {
                String boyName = nameInput.getText().toString();
                String boyBirthDate = maleBirthDateView.getText().toString();
                String boyBirthTime = maleBirthTimeView.getText().toString();
                malePlaceView.getText().toString();
                String girlName = partnerNameInput.getText().toString();
                String girlBirthDate = femaleBirthDateView.getText().toString();
                String girlBirthTime = femaleBirthTimeView.getText().toString();
                femalePlaceView.getText().toString();
                String email = emailInput.getText().toString().trim();

                AppUtils.showLoader(activity, getString(2131953023));

                // Creating Male Birth Details Object
                String[] mMaleTimeSplitVal = boyBirthTime.split(":");
                Integer zeroValue = 0;
                String mFemaleBirthTimeHours = null;
                String mMaleBirthTimeHours;
                String mMaleBirthTimeMinues;
                if (mMaleTimeSplitVal.length > 0) {
                    mMaleBirthTimeHours = mMaleTimeSplitVal[0];
                    mMaleBirthTimeMinues = mMaleTimeSplitVal[1];
                } else {
                    mMaleBirthTimeMinues = null;
                    mMaleBirthTimeHours = null;
                }
                double mMaleHours = mMaleBirthTimeHours != null ? Double.parseDouble(mMaleBirthTimeHours) : 0.0;
                double mSplittedMaleTimeVal = (mMaleBirthTimeMinues != null ? Double.parseDouble(mMaleBirthTimeMinues) : 0.0) / 60.0 + mMaleHours;

                // Dates are split as day-month-year and, unlike showDatePicker, the month stays
                // 1-based: "05-09-1990" gives day 5, month 9 and year 1990.
                String[] mMaleDateSplitVal = boyBirthDate.split("-");
                int mMaleBirthMonthInteger;
                int mMaleBirthYearInteger;
                int mMaleBirthDateInteger;

                if (mMaleDateSplitVal.length > 0) {
                    String dob = mMaleDateSplitVal[0];
                    String mob = mMaleDateSplitVal[1];
                    String yob = mMaleDateSplitVal[2];
                    mMaleBirthDateInteger = Integer.parseInt(dob);
                    mMaleBirthMonthInteger = Integer.parseInt(mob);
                    mMaleBirthYearInteger = Integer.parseInt(yob);
                } else {
                    mMaleBirthMonthInteger = 0;
                    mMaleBirthYearInteger = 0;
                    mMaleBirthDateInteger = 0;
                }

                int geoId = maleGeoId;
                MaleBirthDetails boyBirthObject = new MaleBirthDetails(mMaleBirthMonthInteger, mMaleBirthYearInteger, geoId, mSplittedMaleTimeVal, mMaleBirthDateInteger, boyName);


                // Creating Female Birth Details Object
                String[] mFemaleTimeSplitVal = girlBirthTime.split(":");
                String mFemaleBirthTimeMinues;
                if (mFemaleTimeSplitVal.length > 0) {
                    mFemaleBirthTimeHours = mFemaleTimeSplitVal[0];
                    mFemaleBirthTimeMinues = mFemaleTimeSplitVal[1];
                } else {
                    mFemaleBirthTimeMinues = null;
                }
                double mFemaleHours = mFemaleBirthTimeHours != null ? Double.parseDouble(mFemaleBirthTimeHours) : 0.0;
                double mSplittedFemaleTimeVal = (mFemaleBirthTimeMinues != null ? Double.parseDouble(mFemaleBirthTimeMinues) : 0.0) / 60.0 + mFemaleHours;

                String[] mFemaleDateSplitVal = girlBirthDate.split("-");
                int mFemaleBirthDateInteger;
                int mFemaleBirthMonthInteger;

                if (mMaleDateSplitVal.length > 0) {
                    String dob = mFemaleDateSplitVal[0];
                    String mob = mFemaleDateSplitVal[1];
                    String yob = mFemaleDateSplitVal[2];
                    mFemaleBirthDateInteger = Integer.parseInt(dob);
                    mFemaleBirthMonthInteger = Integer.parseInt(mob);
                    mFemaleBirthYearInteger = Integer.parseInt(yob);
                } else {
                    mFemaleBirthMonthInteger = 0;
                    mFemaleBirthDateInteger = 0;
                }

                int girlBirthId = femaleGeoId;
                FemaleBirthDetails girlDataObject = new FemaleBirthDetails(mFemaleBirthMonthInteger, mFemaleBirthYearInteger, girlBirthId, mSplittedFemaleTimeVal, mFemaleBirthDateInteger, girlName);

                // Unlimited subscribers get the free report: both people's entered details are
                // saved for later prefill, the first person's through SharedPrefUtil and the
                // partner's through saveLoggedDetails, and the request carries a Transaction with
                // a zero amount marked processed.
                if (isAstroUnlimited) {

                    String mMaleBirthDate = maleBirthDateView.getText().toString();
                    String mMaleBirthTime = maleBirthTimeView.getText().toString();
                    boolean mMaleBirtTimeStatus = maleUnknownTimeSwitch.isChecked();
                    String mMaleBirthPlace = malePlaceView.getText().toString();
                    String mMaleBirthEmail = emailInput.getText().toString().trim();
                    int mMaleGeoId = maleGeoId;
                    double mMaleBirthLat = maleLatitude;
                    double mMaleBirthLong = maleLongitude;
                    sharedPrefUtil.saveLastLoggedDetails(this.activity, boyName, mMaleBirthDate, mMaleBirthTime,
                            mMaleBirtTimeStatus, mMaleBirthPlace, mMaleBirthEmail, mMaleBirthLat, mMaleBirthLong,
                            mMaleGeoId);

                    String mFemaleBirthName = partnerNameInput.getText().toString().trim();
                    String mFemaleBirthDate = femaleBirthDateView.getText().toString();
                    String mFemaleBirthTime = femaleBirthTimeView.getText().toString();
                    boolean mFemaleBirtTimeStatus = femaleUnknownTimeSwitch.isChecked();
                    String mFemaleBirthPlace = femalePlaceView.getText().toString();
                    String mFemaleBirthEmail = emailInput.getText().toString().trim();
                    int mFemaleGeoId = femaleGeoId;
                    saveLoggedDetails(femaleLatitude, femaleLongitude, mFemaleGeoId, mFemaleBirthName, mFemaleBirthDate
                            , mFemaleBirthTime, mFemaleBirthPlace, mFemaleBirthEmail, mFemaleBirtTimeStatus);

                    ApiService service = ApiClient.getService(activity);
                    Integer reportCount = 1;
                    Request loveCompatibilityRequestBody = new Request(email, girlDataObject, boyBirthObject, boyName, reportCount);
                    // Empty UTM values fall back to fixed defaults, and an empty campaign takes
                    // whichever medium value was chosen on the line above.
                    String mediumValue = AppUtils.isNullOrEmpty(referInfoAndTracking.getUtmMedium()) ? "TAR4322_TAR4225_TAR2093" : referInfoAndTracking.getUtmMedium();
                    String sourceValue = AppUtils.isNullOrEmpty(referInfoAndTracking.getUtmSource()) ? "tarot_life_andr" : referInfoAndTracking.getUtmSource();
                    String campaignValue = AppUtils.isNullOrEmpty(referInfoAndTracking.getUtmCampaign()) ? mediumValue : referInfoAndTracking.getUtmCampaign();

                    ipAddress = SharedPrefUtil.getInstance(this.activity).getIpAddress(activity);

                    Integer requestType = 10;
                    Double zeroAmount = 0.0;
                    Long zeroTransactionId = 0L;
                    Transaction transaction = new Transaction("13.24", zeroValue, zeroValue, countryCode, "", email, zeroValue, requestType,
                            zeroAmount, zeroValue, ipAddress, "Free_Love_compatibility", zeroValue, "", mediumValue, "", screenName, zeroTransactionId, "processed",
                            getAndroidDeviceId, mediumValue, campaignValue, sourceValue);

                    Call responseCall = service.getLoveCompatibilityReport(new FreeLoveModel(loveCompatibilityRequestBody, transaction, false, "AstroAndroidApp", "YOUR_APP_SECRET"));

                    ApiCallHelper callHelper = ApiCallHelper.getInstance();
                    getString(2131953658);
                    ReportResponseHandler responseHandler = new ReportResponseHandler(1, this, boyName);
                    ActivityActionListener actionListener = new ActivityActionListener(this, 1);
                    // The response goes to ReportResponseHandler with the first person's name, and
                    // the same ActivityActionListener instance fills both listener slots of
                    // ApiCallback.
                    responseCall.enqueue(new ApiCallback(callHelper, responseCall, actionListener, responseHandler, actionListener, activity, 1));
                } else {

                    // The paid request sends the same birth objects without any transaction;
                    // ReportCallbackTask receives the email and the first person's name for
                    // handling the response.
                    Call responseCall = ApiClient.getService(activity).getLoveCompatibilityReport(new LoveCompatibilityRequest(boyBirthObject, email, 1, girlDataObject, boyName));

                    ApiCallHelper callHelper = ApiCallHelper.getInstance();
                    getString(2131953658);
                    ReportCallbackTask callbackTask = new ReportCallbackTask(11, this, email, boyName);
                    ActivityActionListener actionListener = new ActivityActionListener(this, 2);
                    responseCall.enqueue(new ApiCallback(callHelper, responseCall, actionListener, callbackTask, actionListener, activity, 1));
                }
            } else {
                // Recorded so that onActivityResult on a successful login, or onResume otherwise,
                // can resubmit once a session exists.
                AppState.pendingOpType = OpType.LoveCompatibility.getOpType();
                startActivityForResult(AppUtils.getLoginIntent(activity), 103);
            }
        } else {

            infoOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs a failed payment with this report's id, grossValue, currency and the amount from the
     * Razorpay order, tagged with the gateway name, message and UTM values; onPaymentError calls
     * it only after the error description was parsed.
     */
    public final void trackPaymentError(String gatewayName, String errorMessage) {
        AnalyticsTracker.companion.getInstance(this).logPaymentFailure(reportId,
                "Love Compatibility", grossValue, currencyCode, amount,
                gatewayName, errorMessage, utmSource, utmTerm, utmMedium);
    }
}
