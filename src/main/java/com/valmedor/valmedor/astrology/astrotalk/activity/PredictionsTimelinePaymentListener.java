/*
 * Serves PredictionsTimelineActivity as both a purchase-history callback and a payment gateway
 * click handler. For every history record carrying a non-empty purchase token, it issues a consume
 * request and an acknowledge request through the activity's billingClient, each with its own
 * TypedCallback. A gateway click copies the chosen gateway's type into paymentType. Type 3 then
 * starts the billing flow and hides card selection, while any other type loads plan prices.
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
 * Handles payment option clicks and the purchase history of PredictionsTimelineActivity.
 */
public final class PredictionsTimelinePaymentListener implements PurchaseHistoryResponseListener,
    OnPaymentItemListener {

    public final PredictionsTimelineActivity activity;

    public PredictionsTimelinePaymentListener(PredictionsTimelineActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult, java.util.List<PurchaseHistoryRecord> records) {
        int DEFAULT_ZERO = PredictionsTimelineActivity.DEFAULT_ZERO;
        PredictionsTimelineActivity predictionsTimelineActivity = activity;

        // A null or empty list does nothing; inside the loop, records whose token is null or empty
        // are skipped one at a time.
        if (null != records && records.size() > 0) {
            String purchaseToken;

            for (PurchaseHistoryRecord purchase : records) {
                purchaseToken = purchase.getPurchaseToken();

                if (null != purchaseToken && !purchaseToken.isEmpty()) {

                    // Consume the purchase
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // Both requests go out for the same token without waiting for either result,
                    // so their callbacks may complete in any order.
                    predictionsTimelineActivity.billingClient.consumeAsync(
                        consumeParams, new TypedCallback(11));

                    // Acknowledge the purchase
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    predictionsTimelineActivity.billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new TypedCallback(12));
                }
            }
        }
    }
    
    @Override
    public void onPaymentItemClick(final int position, View view) {
        PredictionsTimelineActivity predictionsTimelineActivity = activity;
        // position must index a GatewayItem in paymentGateways; paymentType is written before the
        // check below reads it.
        predictionsTimelineActivity.paymentType = ((GatewayItem) predictionsTimelineActivity.paymentGateways
                .get(position)).gatewayType;
        if (predictionsTimelineActivity.paymentType == 3) {
            predictionsTimelineActivity.startBillingFlow();
            predictionsTimelineActivity.hideCardSelection();
        }
        else {
            predictionsTimelineActivity.loadPlanPrices();
        }
    }
}
