/*
 * Reacts to billing-connection callbacks from the activity's billing client and drives an in-app
 * purchase of the selected plan. After setup, it builds a request holding that one plan code.
 * After 800 ms it asks the client for product details, and onSkuDetailsResult stores price and
 * currency on the activity and launches the purchase. Each step appends to TarotApp.debugLog and
 * saves both log buffers through SharedPrefUtil. Failures and disconnects post DelayedSendRunnable
 * with a step number on the UI thread.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import U3.n_2;

import java.util.ArrayList;
import java.util.List;

class BillingListener  implements U3.e_2 {
    final AskJenniferActivity cricketQize;

    public BillingListener(AskJenniferActivity cricketQize   ) {
        this.cricketQize = cricketQize;
    }

    @Override // U3.e_2
    public void onBillingSetupFinished(U3.h_2 billingResponse) {
        // Both debugLogBuffer and debugLog are saved, in that order, each time a step is logged.
        TarotApp.debugLog.append("\nCall onBillingSetupFinished InApp Billing Payment");
        SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLogBuffer);
        SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLog);
        // Only a response whose a field is 0 continues to the product query; any other value goes
        // to the else branch.
        if (billingResponse.a == 0 ) {
            ArrayList<String> arrayList = new ArrayList<>();
            // The product name and the single requested code both come from the activity's
            // currently selected Google plan code.
            AskJenniferActivity.setProductName(cricketQize, AskJenniferActivity.getSelectedPlanCodeGoogle(cricketQize));
            arrayList.add(AskJenniferActivity.getSelectedPlanCodeGoogle(cricketQize)  );
            n_2 invoiceParams = new n_2();
            invoiceParams.b = new ArrayList<>(arrayList);
            invoiceParams.a = "inapp";
            invoiceParams.a();
            AskJenniferActivity.checkInAppPurchaseHistory(cricketQize);

            // The details query runs 800 ms later on the main looper, after
            // checkInAppPurchaseHistory has already been called. It reuses the same invoiceParams
            // built above.
            new Handler(Looper.getMainLooper()).postDelayed(() -> queryPurchasesAfterDelay(invoiceParams), 800);

        } else {
            // Setup did not return 0, so step 2 of DelayedSendRunnable runs on the UI thread and
            // no product query is made.
            cricketQize.runOnUiThread(new DelayedSendRunnable(2));

        }
    }



    private void queryPurchasesAfterDelay( n_2 invoiceParams) {
        AskJenniferActivity.getMBillingClient(cricketQize).h(invoiceParams.a(), this::onSkuDetailsResult);
    }

    @Override // U3.e_2
    public void onBillingServiceDisconnected() {
        try {
            // The client is only touched when it exists and its d() check passes.
            if (AskJenniferActivity.getMBillingClient(cricketQize) != null && AskJenniferActivity.getMBillingClient(cricketQize).d()) {
                AskJenniferActivity.getMBillingClient(cricketQize).c();
                TarotApp.debugLog.append("\nCall onBillingServiceDisconnected InApp Billing Payment");
                SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLogBuffer);
                SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLog);
            }
        } catch (Exception e7) {
            e7.printStackTrace();
            AppUtils.log(AskJenniferActivity.getLogTag(cricketQize), text.StringHelper.appendMessage(e7, new StringBuilder("onBillingServiceDisconnected  Exception ")));
            TarotApp.debugLog.append("\nCall onBillingServiceDisconnected InApp Billing Payment Exception"+e7);
            SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLogBuffer);
            SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLog);
            cricketQize.runOnUiThread(new DelayedSendRunnable(3));
            AskJenniferActivity.startBilling(cricketQize);
        }
    }

    // Receives the queried product details and launches the purchase flow.
    private void onSkuDetailsResult(U3.h_2 result, List list) {
        if (result.a == 0) {
            U3.g_2 build = null;
            // Only the first entry of the list is used; an empty list leaves skuDetails2 and build
            // as null.
            SkuDetails skuDetails2 = !list.isEmpty() ? (SkuDetails) list.get(0) : null;
            if (skuDetails2 != null) {
                // The price text from b() is turned into a number by the activity's
                // productPriceToDouble; currency comes from c().
                AskJenniferActivity.setProductPrice(cricketQize, cricketQize.productPriceToDouble(skuDetails2.b()));
                cricketQize.currencyCode = skuDetails2.c();
                h2.a_2 builder = U3.g_2.a();
                builder.b(skuDetails2);
                build = builder.a();
            }
            // The launch call runs even when build stayed null. Step 0 is then posted 2000 ms
            // later on the main looper.
            AskJenniferActivity.getMBillingClient(cricketQize).e(cricketQize, build);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedSendRunnable(0), 2000);
            TarotApp.debugLog.append("\nCall BillingResponseCode.OK InApp Billing Payment");
            SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLogBuffer);
            SharedPrefUtil.getInstance(cricketQize.context).saveLog(cricketQize.context,TarotApp.debugLog);
        }
    }




    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one; Android throws otherwise.
     */
    static void postHandlerRunnable() {
        new Handler().post(new DelayedSendRunnable(4));
    }


}
