/*
 * Handles a predictions purchase once billing reports it consumed. It copies the purchase time,
 * order id, first product id and token onto PredictionsTimelineActivity and passes them to
 * submitReport, or it shows the payment options again. The activity's purchaseConsumed flag is the
 * shared state: the first callback sets it, and any later callback on the same activity does
 * nothing.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Consume callback for an acknowledged predictions purchase: once per screen, a Google Play order
 * ("GPA" id) is submitted as the report order; any other id shows the payment options again.
 */
final class PredictionsTimelineConsumeListener implements ConsumeResponseListener {
    public final PredictionsTimelineActivity activity;
    public final Purchase purchase;

    PredictionsTimelineConsumeListener(PredictionsTimelineActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String consumedToken) {
        // The flag is set before the order-id check, so a repeat callback is ignored even when the
        // first one only reopened the payment options.
        if (!activity.purchaseConsumed) {
            activity.purchaseConsumed = true;
            if (purchase.getOrderId().trim().startsWith("GPA")) {
                activity.purchaseTime = purchase.getPurchaseTime();
                activity.orderId = purchase.getOrderId();
                activity.reportType = purchase.getSkus().get(0);
                activity.purchaseToken = purchase.getPurchaseToken();
                activity.submitReport(activity.purchaseTime, activity.orderId, activity.reportType, activity.purchaseToken, false);
            } else {
                activity.paymentBottomLayout.setVisibility(View.VISIBLE);
            }
            TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Consume", "TarotGuide Success : ");
        }
    }
}
