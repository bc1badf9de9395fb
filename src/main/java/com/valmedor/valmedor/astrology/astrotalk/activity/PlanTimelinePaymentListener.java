/*
 * Serves PlanTimelineActivity as both a purchase-history callback and a payment gateway click
 * handler. For each history record with a non-empty purchase token, it sends a consume request and
 * an acknowledge request through the activity's billingClient8, each answered by its own
 * TypedCallback. A gateway click stores that gateway's type in the activity's paymentType, then
 * routes type 3 to the billing flow and every other type to plan price loading.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.valmedor.valmedor.TypedCallback;
import com.valmedor.valmedor.callbacks.OnPaymentItemListener;
import com.valmedor.valmedor.models.GatewayItem;

import java.util.ArrayList;

/**
 * Handles payment option clicks and the purchase history of PlanTimelineActivity.
 */
public final class PlanTimelinePaymentListener implements OnPaymentItemListener,
    PurchaseHistoryResponseListener {

    public final PlanTimelineActivity activity;

    public PlanTimelinePaymentListener(PlanTimelineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult, java.util.List<PurchaseHistoryRecord> records) {
        int DEFAULT_CODE = PlanTimelineActivity.DEFAULT_CODE;
        PlanTimelineActivity planTimelineActivity = activity;

        // A null or empty record list does nothing, and a record with a null or empty token is
        // skipped while the loop goes on.
        if (null != records && records.size() > 0) {
            String purchaseToken;

            for (PurchaseHistoryRecord purchase : records) {
                purchaseToken = purchase.getPurchaseToken();

                if (null != purchaseToken && !purchaseToken.isEmpty()) {

                    // Consume the purchase
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // Consume and acknowledge are both sent for the same token without waiting on
                    // either, so their results may arrive in any order.
                    planTimelineActivity.billingClient8.consumeAsync(
                        consumeParams, new TypedCallback(9));

                    // Acknowledge the purchase
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    planTimelineActivity.billingClient8.acknowledgePurchase(acknowledgePurchaseParams,
                        new TypedCallback(10));
                }
            }
        }
    }

    @Override
    public void onPaymentItemClick(final int position, View view) {
        PlanTimelineActivity planTimelineActivity = activity;
        // position must be a valid index into paymentGateways, whose entries are cast to
        // GatewayItem.
        planTimelineActivity.paymentType = ((GatewayItem) planTimelineActivity.paymentGateways
                .get(position)).gatewayType;
        // Example: a gateway of type 3 starts billing and then hides the card selection, while a
        // gateway of type 1 calls loadPlanPrices.
        if (planTimelineActivity.paymentType == 3) {
            planTimelineActivity.startBillingFlow();
            planTimelineActivity.hideCardSelection();
        }
        else {
            planTimelineActivity.loadPlanPrices();
        }
    }
}
