/*
 * Runs a Razorpay wallet recharge for a chat session as an Activity. onCreate reads the recharge
 * plan, optional coupon and expert from the intent, shows a progress dialog, enqueues the
 * create-intent API call and reports the payment start to analytics. Razorpay then calls
 * onPaymentSuccess or onPaymentError. Both can open the status dialog: on success it runs a status
 * runnable after three seconds, and on failure it confirms the order by orderId over the API. When
 * trackingEnabled is TRUE, the tracking callbacks end in finishWithResult. That method returns
 * RESULT_OK, with the expert's chat data when an expert was passed, and closes the screen.
 */
package com.valmedor.tarot.card.reading.numerology.helpers;

import callbacks.ResultCallback;

import ui.WindowHelper;

import listeners.ClickListener;

import tasks.ReportCallbackTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import analytics.AnalyticsTracker;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.razorpay.i0_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.awschat.model.CommonDataSendModel;
import com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking.GetOrderTrackingResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.RechargePlan;
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.Item;
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.PromoCodeBundle;
import com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.RazorPayRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.TransactionResultCallback;
import com.valmedor.tarot.card.reading.numerology.enums.OpType;
import com.valmedor.tarot.card.reading.numerology.enums.PaymentPlatform;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.PaymentViewModel;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import base.BaseActivity;
import base.PaymentExpiryTimer;
import base.TimerDismissListener;

import java.util.ArrayList;
import java.util.Objects;

import handlers.LiveDataObserver;
import handlers.PaymentStatusRunnable;
import handlers.ResponseHandler;

import text.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import viewmodel.ViewModelLoader;

/**
 * Receives Razorpay's result through PaymentResultListener and order-tracking outcomes through
 * GetOrderTrackingResult. Most state lives in public fields that the callbacks and dialogs share.
 */
public final class RazorpayChatPaymentHelper extends BaseActivity
        implements PaymentResultListener, GetOrderTrackingResult {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned only when the user cancels the payment. On every other error path it keeps its
     * earlier value, which is null until a cancel has happened.
     */
    public String errorMessage;
    /**
     * Comes from the serializable "expert_item" extra and stays null without it. finishWithResult
     * branches on it to decide whether chat data goes back to the caller.
     */
    public Item expertItem;
    /**
     * Parsed with Gson from the "recharge_plan_item" JSON extra. The analytics calls in onCreate
     * and onPaymentError pass it through Objects.requireNonNull, so the activity needs this extra.
     */
    public RechargePlan rechargePlan;
    /**
     * Replaced by a new Dialog on every showPaymentStatusDialog call. finishWithResult dismisses
     * it only if it is still showing.
     */
    public Dialog paymentDialog;
    public Dialog loadingDialog;
    /**
     * Set to this at the start of onCreate. Anything that reads SharedPrefUtil or the API service
     * through host must run after that.
     */
    public RazorpayChatPaymentHelper host;
    public String postBackUrl;
    /**
     * Sent to the order-confirm API and to i0_2.g in finishWithResult.
     */
    public String orderId;
    public final String logTag = "RazorpayChatPaymentHelper";
    /**
     * Only Boolean.TRUE lets the tracking callbacks finish the activity. Null and FALSE both leave
     * it open.
     */
    public Boolean trackingEnabled;
    /**
     * Parsed from the "COUPON_DETAIL" JSON extra. When present, its total replaces the plan total
     * as the charged amount.
     */
    public PromoCodeBundle couponBundle;
    public PaymentViewModel viewModel;
    /**
     * Both flags are overwritten in onCreate before the request is built, so the request always
     * carries test user false and live mode true.
     */
    public Boolean isTestUser = false;
    public Boolean isLiveMode = false;
    /**
     * Final, so the same list is cleared and refilled with exactly one entry whenever
     * finishWithResult runs with an expert.
     */
    public final ArrayList<CommonDataSendModel> dataSendList = new ArrayList<>();

    public RazorpayChatPaymentHelper() {
        super(1);
    }

    /**
     * Picks the coupon total when a coupon bundle exists, otherwise the plan total, otherwise 0.0.
     * For example, a coupon total of 90 with a plan total of 100 gives 90; no coupon with a plan
     * total of 100 gives 100.
     */
    public final double getChargedAmountForEvent() {
        PromoCodeBundle bundle = couponBundle;
        boolean useTotal = bundle != null;
        if (useTotal) {
            PromoCodeBundle b = couponBundle;
            return b != null ? b.getTotal() : 0.0;
        } else {
            RechargePlan plan = rechargePlan;
            return plan != null ? plan.getTotal() : 0.0;
        }
    }

    /**
     * Finishes with a result only when trackingEnabled is TRUE, and logs the failure in every
     * case.
     */
    @Override
    public final void getFailTrackingData() {
        if (Boolean.TRUE.equals(trackingEnabled)) {
            finishWithResult();
        }
        Log.e(logTag, "getFailTrackingData: ");
    }
    /**
     * Set from the "is_apply_coupon" extra in onCreate; stays false when that extra is absent.
     */
    public Boolean isApplyCoupon = false;

    /**
     * The isSuccess flag is only logged. Whenever trackingEnabled is TRUE, this flushes the debug
     * log buffer and then finishes the same way as the failure path.
     */
    @Override
    public final void getSuccessTrackingData(boolean isSuccess) {
        if (Boolean.TRUE.equals(trackingEnabled)) {
            SharedPrefUtil.getInstance(host).writeLog(host,TarotApp.debugLogBuffer);
            Log.e(logTag, "getSuccessTrackingData: " + isSuccess + " ");
            finishWithResult();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come first, because the preference reads and the API service lookup below all go
        // through host.
        host = this;
        Bundle extras = getIntent().getExtras();
       // The hasExtra check keeps the default false when the caller did not send the flag.
       if (extras != null && getIntent().hasExtra("is_apply_coupon")) {
            isApplyCoupon = getIntent().getBooleanExtra("is_apply_coupon", false);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (getIntent().hasExtra("recharge_plan_item")) {
                // Gson rebuilds the plan from the JSON string the caller passed.
                rechargePlan = new Gson().fromJson(
                        getIntent().getStringExtra("recharge_plan_item"),
                        RechargePlan.class
                );
            }

            if (getIntent().hasExtra("COUPON_DETAIL")) {
                couponBundle = new Gson().fromJson(
                        getIntent().getStringExtra("COUPON_DETAIL"),
                        PromoCodeBundle.class
                );
            }

            if (getIntent().hasExtra("expert_item")) {
                expertItem =
                        (Item) getIntent().getSerializableExtra("expert_item");
            }
        }


        viewModel = new ViewModelLoader(this).get(PaymentViewModel.class);

        // ---------- OBSERVE VIEWMODEL RESULT ----------
        LiveData paymentResult = viewModel.repository.paymentResult;
        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // active.
        paymentResult.observe(this, new LiveDataObserver(new ResultCallback(this, 8)));

        Dialog dialog = DialogHolder.progressDialog;
        // This progress dialog stays up until onPaymentError or finishWithResult dismisses it.
        AppUtils.showProgressDialog(
                this,
                getString(R.string.loading)
        );

        // Fixed values for this flow: live mode, mobile view and no upsell offer.
        isTestUser          = false;
        isLiveMode          = true;
        Boolean upSellOffer = false;
        Boolean isMobileView = true;

        // ---------- BUILD REQUEST AND CALL API ----------
        RazorPayRequest razorPayRequest = new RazorPayRequest();
        // The plan id becomes null when no plan was passed.
        razorPayRequest.setPlanid(rechargePlan != null ? rechargePlan.getPlanId() : null);
        razorPayRequest.setIsTestUser(isTestUser);
        razorPayRequest.setIsLiveMode(isLiveMode);
        razorPayRequest.setIsmobileview(isMobileView);

        String userId = SharedPrefUtil.getInstance(host).getUserId(host);
        razorPayRequest.setUserid(userId);
        razorPayRequest.setPlatform(PaymentPlatform.RazorPay.getVal());

        String ipAddress = SharedPrefUtil.getInstance(host).getIpAddress(host);
        razorPayRequest.setIPAddress(ipAddress);
        razorPayRequest.setCountryCode(SharedPrefUtil.getInstance(host).getCountryCode(host));

        razorPayRequest.setSource(getReferInfoAndTracking().getSource());
        razorPayRequest.setCampaign(getReferInfoAndTracking().getCampaign());
        razorPayRequest.setPxl(getReferInfoAndTracking().getPxl());
        razorPayRequest.setOfferId(0);
        // "Insufficient Balance" is the same reason string sent to analytics in onCreate and
        // onPaymentError.
        razorPayRequest.setAllparams(
                getOfferParamUtils().getAllParams("Insufficient Balance")
        );
        razorPayRequest.setOpactiontype(OpType.Chat.getOpType());
        razorPayRequest.setChatContactId(null);
        razorPayRequest.setUpSellOffer(upSellOffer);
        razorPayRequest.setBrowsername("");
        razorPayRequest.setTrxid(0);
        // Without a coupon bundle, both coupon id and coupon code go out as null.
        razorPayRequest.setCouponId(couponBundle != null ? couponBundle.getCouponId() : null);
        razorPayRequest.setCouponCode(couponBundle != null ? couponBundle.getCouponCode() : null);
        razorPayRequest.setActionType(1);
        razorPayRequest.setExpertId(expertItem != null ? expertItem.getId() : null);

        Log.e(logTag, "razorPayCreateIntentApi razorPayRequest.couponId: " + razorPayRequest.getCouponId());
        Log.e(logTag, "razorPayCreateIntentApi razorPayRequest.couponCode: " + razorPayRequest.getCouponCode());

        Call call = ApiClient.getService(host)
                .createRazorPayIntent(razorPayRequest);

        ApiCallHelper callHelper = ApiCallHelper.getInstance();
        RazorpayChatPaymentHelper callbackHost = host;
        getString(R.string.preparing_payment);
        // The task and the response handler get the request so they can process the create-intent
        // response. The ApiCallback below receives the same handler in two slots.
        ReportCallbackTask resultTask = new ReportCallbackTask(14, this, call, razorPayRequest);
        ResponseHandler responseHandler = new ResponseHandler(this, 0);
        getReferInfoAndTracking();
        // enqueue is asynchronous, so the analytics call below runs before any response arrives.
        call.enqueue(new ApiCallback(callHelper, call, responseHandler, resultTask, responseHandler, callbackHost, 1));

        // Takes the charged amount first and the plan amount second. With no recharge plan,
        // requireNonNull throws a NullPointerException after the request has already been
        // enqueued.
        AnalyticsTracker.Companion.getInstance(this).trackPaymentStart(
                getChargedAmountForEvent(),
                rechargePlan != null
                        ? rechargePlan.getAmount()
                        : 0.0,
                "Insufficient Balance",
                "Wallet",
                "External",
                "",
                SharedPrefUtil.getInstance(this).getStringPref(
                        "CURRENCY_CODE"
                ),
                "Razorpay",
                couponBundle != null && couponBundle.getCouponCode() != null
                        ? couponBundle.getCouponCode()
                        : "",

                getReferInfoAndTracking().getSource(),
                getReferInfoAndTracking().getCampaign(),
                getReferInfoAndTracking().getPxl(),
                AppUtils.buildPlanDetails(Objects.requireNonNull(rechargePlan),
                        SharedPrefUtil.getInstance(this)
                                .getStringPref("CURRENCY_CODE"))
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Releases the view model against the application context once the activity is gone.
            viewModel.release(this.getApplication());
        }
    }

    /**
     * Razorpay error callback. The message is expected to be JSON holding error.description.
     * Anything else falls back to the raw message, or an empty string, as the description.
     */
    @Override
    public final void onPaymentError(int code, String message) {

        Dialog dialog = DialogHolder.progressDialog;
        // Closes the progress dialog opened in onCreate before any toast or status dialog appears.
        AppUtils.dismissProgressDialog();

        AppUtils.logDebug(
                "" + logTag,
                " RAZORPAY onPaymentError:" + message
        );

        String description;
        // Example: {"error":{"description":"Payment processing cancelled by user"}} yields that
        // sentence as the description. A plain-text message such as "timeout" throws JSONException
        // and is used as it is.
        try {
            JSONObject jsonObject = new JSONObject(message);
            description = jsonObject.getJSONObject("error").getString("description");
        } catch (JSONException e) {
            description = message != null ? message : "";
        }

        // Only code 0 with the cancel phrase in the description ends with a toast alone. Every
        // other case opens the status dialog in failure mode, which starts the order-confirm call.
        if (code == 0) {
            if (StringHelper.containsIgnoreCase(description, "Payment processing cancelled by user", true)) {
                errorMessage =
                        getResources().getString(R.string.payment_failed);

                Toast.makeText(
                        host,
                        errorMessage,
                        Toast.LENGTH_SHORT
                ).show();

                Log.e(logTag, "RAZORPAY  onPaymentError " + message);
            } else {
                showPaymentStatusDialog(false);
                Log.e(logTag, "RAZORPAY  onPaymentError " + message);
            }
        } else {
            showPaymentStatusDialog(false);
            Log.e(logTag, "RAZORPAY  onPaymentError " + message);
        }

        // Runs for every error, cancels included. The coupon code reported here comes from the
        // recharge plan, not from couponBundle.
        AnalyticsTracker.Companion.getInstance(this).trackPaymentFailure(
                rechargePlan != null ? rechargePlan.getAmount() : 0.0,
                getChargedAmountForEvent(),
                "Insufficient Balance",
                expertItem != null
                        && expertItem.getDisplayName() != null
                        ? expertItem.getDisplayName()
                        : "",
                expertItem != null
                        && Boolean.TRUE.equals(
                        expertItem.getIsAIAgent()
                )
                        ? "AI"
                        : "External",
                rechargePlan != null
                        && rechargePlan.getCurrencyISO() != null
                        ? rechargePlan.getCurrencyISO()
                        : "",
                "Razorpay",
                description != null
                        ? description
                        : "",
                rechargePlan != null
                        && rechargePlan.getCouponCode() != null
                        ? rechargePlan.getCouponCode()
                        : "",

                getReferInfoAndTracking().getSource(),
                getReferInfoAndTracking().getCampaign(),
                getReferInfoAndTracking().getPxl(),
                AppUtils.buildPlanDetails(Objects.requireNonNull(rechargePlan),
                        SharedPrefUtil.getInstance(this)
                                .getStringPref("CURRENCY_CODE"))
        );

        Log.e(logTag, "onPaymentError: " + code + "--->" + errorMessage);
        TarotApp.debugLog.append("\nonPaymentError of RazorPay Payment Gateway---> " + errorMessage);

        // Persists both the buffered log and the debug log after each error.
        SharedPrefUtil.getInstance(host)
                .writeLog(host, TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(host)
                .writeLog(host, TarotApp.debugLog);
    }

    @Override
    public final void onPaymentSuccess(String paymentId) {
        // The payment id is only logged and written to the debug log; confirmation continues
        // through the status dialog.
        Log.e(logTag, "RAZORPAY  onPaymentSuccess " + paymentId);

        if (TarotApp.debugLog != null) {
            TarotApp.debugLog.append("\nonPaymentSuccess of RazorPay Payment Gateway---> " + paymentId);
        }

        SharedPrefUtil.getInstance(host)
                .writeLog(host, TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(host)
                .writeLog(host, TarotApp.debugLog);

        showPaymentStatusDialog(true);
    }

    /**
     * Confirms the order by orderId and hands the status dialog's views to
     * TransactionResultCallback, which fills them from the response. Without a network it only
     * shows a toast, and the dialog stays as it is.
     */
    public final void callPaymentByOrderId(
            TextView titleTextView,
            TextView messageTextView,
            TextView subscriptionNameTextView,
            LottieAnimationView lottieAnimSuccess,
            LottieAnimationView lottieAnimFailure,
            LinearLayout contentLayout,
            TextView tryAgainButton,
            TextView okButton,
            TextView timeoutMessageTextView
    ) {

        Dialog loadingDlg = DialogHolder.progressDialog;

        if (AppUtils.isNetworkAvailable(this)) {

            Log.e(logTag, "callPayemtByOrderId: ");

            if (TarotApp.debugLog != null) {
                // Logs postBackUrl and orderId joined with no separator.
                TarotApp.debugLog.append(
                        "\ncall RazorPayConfirm API Request ----> "
                                + postBackUrl
                                + orderId
                );
            }

            SharedPrefUtil.getInstance(host)
                    .writeLog(host, TarotApp.debugLogBuffer);
            SharedPrefUtil.getInstance(host)
                    .writeLog(host, TarotApp.debugLog);

            Log.e(
                    logTag,
                    "razorPayPostBackUrl: "
                            + postBackUrl
                            + orderId
            );

            // Sends orderId together with the fixed second argument 0.
            Call call = ApiClient.getService(host)
                    .getRazorPayOrderConfirm(orderId, 0);

            ApiCallHelper apiHelper = ApiCallHelper.getInstance();
            RazorpayChatPaymentHelper callbackHost = host;
            getString(R.string.preparing_payment);
            TransactionResultCallback resultCallback = new TransactionResultCallback(
                    this,
                    titleTextView,
                    messageTextView,
                    subscriptionNameTextView,
                    lottieAnimSuccess,
                    lottieAnimFailure,
                    contentLayout,
                    tryAgainButton,
                    okButton,
                    timeoutMessageTextView,
                    1
            );
            // The same handler fills two argument slots of ApiCallback, as in onCreate.
            ResponseHandler responseHandler = new ResponseHandler(this, 1);
            getReferInfoAndTracking();
            call.enqueue(new ApiCallback(apiHelper, call, responseHandler, resultCallback, responseHandler, callbackHost, 1));
        } else {
            Toast.makeText(
                    host,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }


    /**
     * Builds a centered, full-width, non-cancelable processing dialog whose ok_bt button gets a
     * ClickListener. The dialog is shown only while the activity is not finishing.
     */
    public final void showProcessingDialog() {

        loadingDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
        // Android throws.
        loadingDialog.requestWindowFeature(1);

        Dialog dialog2 = loadingDialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowHelper.applyBackgroundColor(0, window);
            }
        }

        Dialog dialog3 = loadingDialog;
        if (dialog3 != null) {
            dialog3.setContentView(
                    R.layout.dialog_razorpay_transaction_processing
            );
        }

        Dialog dialog4 = loadingDialog;
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }

        Dialog dialog5 = loadingDialog;
        if (dialog5 != null) {
            dialog5.setCancelable(false);
        }

        Dialog dialog6 = loadingDialog;
        if (dialog6 != null) {
            Window window = dialog6.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                window.setLayout(
                        -1,
                        -2
                );
            }
        }

        Dialog dialog7 = loadingDialog;
        if (dialog7 != null) {
            Window window = dialog7.getWindow();
            if (window != null) {
                // 17 is Gravity.CENTER.
                window.setGravity(17);
            }
        }

        TextView ok_bt =
                (TextView) Objects.requireNonNull(loadingDialog)
                        .findViewById(R.id.ok_bt);

        ok_bt.setOnClickListener(new ClickListener(this, 17));

        // Showing a dialog on a finishing activity can fail with a window token error, and the
        // isShowing check avoids a second show.
        if (!isFinishing()) {

            Dialog dialog8 = loadingDialog;
            if (dialog8 != null &&
                    !dialog8.isShowing()) {

                Dialog dialog9 = loadingDialog;
                if (dialog9 != null) {
                    dialog9.show();
                }
            }
        }
    }


    /**
     * Shows the transaction status dialog, wires its views into either the success runnable or the
     * order-confirm call, and starts a ten-minute expiry timer on the title view.
     */
    public final void showPaymentStatusDialog(boolean isSuccess) {

        paymentDialog = new Dialog(this);
        // Must come before setContentView, as in showProcessingDialog.
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Dialog dialog2 = paymentDialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowHelper.applyBackgroundColor(0, window);
            }
        }

        Dialog dialog3 = paymentDialog;
        if (dialog3 != null) {
            dialog3.setContentView(
                    R.layout.dialog_razorpay_transaction_status
            );
        }

        Dialog dialog4 = paymentDialog;
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }

        Dialog dialog5 = paymentDialog;
        if (dialog5 != null) {
            dialog5.setCancelable(false);
        }

        Dialog dialog6 = paymentDialog;
        if (dialog6 != null) {
            Window window = dialog6.getWindow();
            if (window != null) {
                window.setLayout(
                        -1,
                        -2
                );
            }
        }

        Dialog dialog7 = paymentDialog;
        if (dialog7 != null) {
            Window window = dialog7.getWindow();
            if (window != null) {
                window.setGravity(17);
            }
        }

        Dialog dialog8 = paymentDialog;
        // Each view lookup yields null if the dialog is null. The receivers further down get those
        // values as they are.
        TextView titleTextView =
                dialog8 != null
                        ? (TextView)
                        dialog8.findViewById(R.id.titleTextView)
                        : null;

        Dialog dialog9 = paymentDialog;
        TextView messageTextView =
                dialog9 != null
                        ? (TextView)
                        dialog9.findViewById(R.id.messageTextView)
                        : null;

        Dialog dialog10 = paymentDialog;
        TextView timeoutMessageTextView =
                dialog10 != null
                        ? (TextView)
                        dialog10.findViewById(R.id.timeoutMessageTextView)
                        : null;

        Dialog dialog11 = paymentDialog;
        TextView subscriptionNameTextView =
                dialog11 != null
                        ? (TextView)
                        dialog11.findViewById(R.id.subscriptionNameTextView)
                        : null;

        Dialog dialog12 = paymentDialog;
        LottieAnimationView lottieAnimSuccess =
                dialog12 != null
                        ? (LottieAnimationView)
                        dialog12.findViewById(R.id.payment_success)
                        : null;

        Dialog dialog13 = paymentDialog;
        LottieAnimationView lottieAnimFailure =
                dialog13 != null
                        ? (LottieAnimationView)
                        dialog13.findViewById(R.id.payment_failed)
                        : null;

        Dialog dialog14 = paymentDialog;
        LinearLayout contentLayout =
                dialog14 != null
                        ? (LinearLayout)
                        dialog14.findViewById(R.id.contentLayout)
                        : null;

        Dialog dialog15 = paymentDialog;
        TextView tryAgainButton =
                dialog15 != null
                        ? (TextView)
                        dialog15.findViewById(R.id.retry_bt)
                        : null;

        Dialog dialog16 = paymentDialog;
        TextView okButton =
                dialog16 != null
                        ? (TextView)
                        dialog16.findViewById(R.id.cancel_bt)
                        : null;

        if (timeoutMessageTextView != null) {
            // 4 is View.INVISIBLE, so the timeout message is hidden but keeps its space in the
            // layout.
            timeoutMessageTextView.setVisibility(4);
        }

        if (isSuccess) {

            // On success, the main-looper handler runs PaymentStatusRunnable with the dialog's
            // views after 3000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new PaymentStatusRunnable(
                            this,
                            titleTextView,
                            messageTextView,
                            subscriptionNameTextView,
                            lottieAnimSuccess,
                            lottieAnimFailure,
                            contentLayout,
                            tryAgainButton,
                            okButton,
                            timeoutMessageTextView,
                            0
                    ),
                    3000L
            );

        } else {

            // On failure, the order-confirm request starts at once and fills the same views.
            callPaymentByOrderId(
                    titleTextView,
                    messageTextView,
                    subscriptionNameTextView,
                    lottieAnimSuccess,
                    lottieAnimFailure,
                    contentLayout,
                    tryAgainButton,
                    okButton,
                    timeoutMessageTextView
            );
        }

        // 600000 ms is ten minutes. The timer starts whether the dialog is shown or not.
        CountDownTimer timer =
                new PaymentExpiryTimer(
                        this,
                        titleTextView,
                        600000
                ).start();

        // Same guard as in showProcessingDialog against showing on a finishing activity or showing
        // twice.
        if (!isFinishing()) {

            Dialog dialog17 = paymentDialog;
            if (dialog17 != null &&
                    !dialog17.isShowing()) {

                Dialog dialog18 = paymentDialog;
                if (dialog18 != null) {
                    dialog18.show();
                }
            }
        }

        Dialog dialog19 = paymentDialog;
        if (dialog19 != null) {
            // Hands the running timer to the dismiss listener when the dialog is dismissed.
            dialog19.setOnDismissListener(
                    new TimerDismissListener(timer, 1)
            );
        }
    }

    /**
     * Sets RESULT_OK in both branches. Callers tell the cases apart by whether the "dataSend"
     * extra is present. Then it reports the purchase values, closes both dialogs and finishes.
     */
    public final void finishWithResult() {
        if (expertItem != null) {
            dataSendList.clear();
            // The model is new, so the order id and intent id reads below are null and become
            // empty strings. setFreeUser writes back the model's own value.
            CommonDataSendModel data = new CommonDataSendModel();

            // A missing expert id becomes 0, and a missing chat charge becomes 0.0 in the line
            // below it.
            data.setAstroId(expertItem != null ? expertItem.getId() != null ? expertItem.getId() : 0 : 0);
            data.setFreePlanMin(0);
            data.setConFlowId(expertItem != null ? expertItem.getContactFlowId() : null);
            data.setConQueId(expertItem != null ? expertItem.getContactQueueId() : null);
            data.setAstroName(expertItem != null ? expertItem.getDisplayName() : null);
            data.setFreeUser(data.isFreeUser());
            data.setPsychicChargePerMin(expertItem != null ? expertItem.getChatCharges() != null ? expertItem.getChatCharges() : 0d : 0d);
            data.setOrderId(data.getOrderId() != null ? data.getOrderId() : "");
            data.setIntentId(data.getIntentId() != null ? data.getIntentId() : "");

            data.setAgentImage(expertItem != null ? expertItem.getPicture() : null);

            // priceBuy takes the plan amount, or 0.0 without a plan.
            data.setPriceBuy(rechargePlan != null ? rechargePlan.getAmount() : 0d);
            data.setMissedChat(false);
            dataSendList.add(data);

            SharedPrefUtil.getInstance(host).writeLog(host, TarotApp.debugLogBuffer);
            SharedPrefUtil.getInstance(host).writeLog(host, TarotApp.debugLog);

            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("dataSend", dataSendList);
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_OK);
        }

        Dialog dialog = DialogHolder.progressDialog;

        // With a plan of amount 199, String.valueOf gives "199.0" for formatAmount. Without a
        // plan, the null Double turns into the string "null".
        String amount = AppUtils.formatAmount(
                String.valueOf(rechargePlan != null ? Double.valueOf(rechargePlan.getAmount()) : null));

        String currencyCode = rechargePlan != null ? rechargePlan.getCurrencyISO() : null;

        String planCode = rechargePlan != null ? rechargePlan.getCode() : null;
        String paymentType = "RazorPay";
        String orderIdVal = this.orderId;
        String contentId = expertItem != null ? expertItem.getDisplayName() : null;
        // finalPrice uses the plan total and priceValue uses the plan price; both are 0.0 without
        // a plan.
        double finalPrice = rechargePlan != null ? rechargePlan.getTotal() : 0.0;
        double priceValue = rechargePlan != null ? rechargePlan.getPrice() : 0.0;
        if (rechargePlan != null) {
            rechargePlan.getDiscountedAmount();
        }
        if (rechargePlan != null) {
            rechargePlan.getCashback();
        }
        if (rechargePlan != null) {
            rechargePlan.getFlatCashbackAmount();
        }

        // Passes the formatted amount, currency, payment type, plan code, order id, expert name
        // and both prices to i0_2.g.
        i0_2.g(
                amount,
                currencyCode,
                paymentType,
                planCode,
                orderIdVal,
                contentId,
                finalPrice,
                priceValue,
                host
        );

        // Dialogs are closed before finish so no window outlives the activity.
        AppUtils.dismissProgressDialog();
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        finish();
    }
}
