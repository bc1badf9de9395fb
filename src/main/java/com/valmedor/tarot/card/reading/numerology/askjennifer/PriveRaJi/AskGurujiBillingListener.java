/*
 * Runs an in-app purchase of the activity's selected plan through the billing client. When setup
 * reports code 0, onBillingSetupFinished records the plan code as the product name and checks
 * purchase history. After 800 ms it queries SKU details of type "inapp" for that one code, with a
 * callback built from this listener. handleSkuDetails then stores the first SKU's price and
 * currency on the activity and launches the billing flow. Each callback appends a line to
 * TarotApp.debugLog and saves both it and debugLogBuffer through SharedPrefUtil, while a failed
 * setup or an exception during disconnect posts a runnable to the UI thread.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi;

import billing.BillingFlowParamsBuilder;
import paymentId.BillingClientStateListener;
import paymentId.BillingFlowParams;
import paymentId.PurchaseConsumeResult;
import paymentId.SkuDetailsParamsBuilder;
import support.ExceptionFormatter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

class AskGurujiBillingListener implements BillingClientStateListener {
    final AskGurujiActivity activity;

    public AskGurujiBillingListener(AskGurujiActivity minActivity) {
        this.activity = minActivity;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    static void postSetupRunnable() {
        new Handler().post(new AskGurujiRunnable(2));
    }

    // Handles the SKU details query result and launches the purchase flow.
    void handleSkuDetails(PurchaseConsumeResult billingResult, List skuDetailsList) {
        int responseCode = billingResult.responseCode;
        // Only code 0, which the log line below reports as OK, goes on; any other code returns
        // without launching anything or writing to the log.
        if (responseCode == 0) {
            SkuDetails selectedSkuDetails = null;
            // Only the first entry is used; an empty list leaves the SKU, and therefore the flow
            // params, null.
            if (!skuDetailsList.isEmpty()) {
                selectedSkuDetails = (SkuDetails) skuDetailsList.get(0);
            }

            BillingFlowParams billingFlowParams = null;
            if (selectedSkuDetails != null) {
                AskGurujiActivity.setProductPrice(activity, activity.productPriceToDouble(selectedSkuDetails.b()));
                activity.currencyCode = selectedSkuDetails.c();
                BillingFlowParamsBuilder builder = BillingFlowParams.newBuilder();
                builder.setSkuDetails(selectedSkuDetails);
                billingFlowParams = builder.build();
            }
            activity.getBillingClient(activity).launchBillingFlow(activity, billingFlowParams);
            // Two seconds after the launch call, AskGurujiRunnable(0) runs on the main thread,
            // posted whatever the outcome of the purchase screen.
            new Handler(Looper.getMainLooper()).postDelayed(new AskGurujiRunnable(0), 2000L);
            TarotApp.debugLog.append("\n" + "Call BillingResponseCode.OK InApp Billing Payment");
            SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLogBuffer);
            SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLog);
        }
    }

    @Override // paymentId.BillingClientStateListener
    public void onBillingSetupFinished(PurchaseConsumeResult billingResult) {
        TarotApp.debugLog.append("\n" + "Call onBillingSetupFinished InApp Billing Payment");
        SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLog);
        if (billingResult.responseCode == 0) {
            List arrayList = new ArrayList();
            AskGurujiActivity.setProductName(activity, AskGurujiActivity.getSelectedPlanCodeGoogle(activity));
            arrayList.add(AskGurujiActivity.getSelectedPlanCodeGoogle(activity));
            // The lambda below captures this final builder and builds it again, so the delayed
            // query uses the SKU list and the "inapp" type set here.
            final SkuDetailsParamsBuilder builder = new SkuDetailsParamsBuilder();
            builder.skuList = new ArrayList<>(arrayList);
            builder.skuType = "inapp";
            builder.build();
            AskGurujiActivity.checkPurchaseHistory(activity);
            // The query waits 800 ms on the main looper and is scheduled only after
            // checkPurchaseHistory has returned.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                activity.getBillingClient(activity).querySkuDetailsAsync(builder.build(), new ApiResponseCallback(this, 20));
            }, 800L);
            // Returning here keeps the success path from also posting the failure runnable below.
            return;
        }
        this.activity.runOnUiThread(new AskGurujiRunnable(4));
    }

    @Override // paymentId.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        try {
            // The connection is ended only when a client exists and reports ready; otherwise
            // nothing is done and nothing is logged.
            if (activity.getBillingClient(activity) != null && activity.getBillingClient(activity).isReady()) {
                activity.getBillingClient(activity).endConnection();
                TarotApp.debugLog.append("\n" + "Call onBillingServiceDisconnected InApp Billing Payment");
                SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLogBuffer);
                SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLog);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            String tag = AskGurujiActivity.getTag(activity);
            String message = ExceptionFormatter.format(exception, new StringBuilder("onBillingServiceDisconnected  Exception "));
            Dialog dialog = DialogHolder.progressDialog;
            AppUtils.log(tag, message);
            TarotApp.debugLog.append("\n" + "Call onBillingServiceDisconnected InApp Billing Payment Exception").append(exception);
            SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLogBuffer);
            SharedPrefUtil.getInstance(this.activity.context).saveLog(this.activity.context, TarotApp.debugLog);
            // After the exception is logged and saved, AskGurujiRunnable(3) is queued for the UI
            // thread and runBillingMethod is then called directly on the current thread.
            this.activity.runOnUiThread(new AskGurujiRunnable(3));
            AskGurujiActivity.runBillingMethod(activity);
        }
    }

}
