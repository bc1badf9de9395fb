/*
 * Serves LifeReportActivity in two roles. As the purchase-history listener, it consumes and
 * acknowledges each record returned. As the payment-option click listener, it records the chosen
 * gateway type and starts either startInAppBilling or startPaymentFlow. Both paths act only
 * through the activity's own fields and methods: billingClient6, gatewayList and paymentType.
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

public final class LifeReportPurchaseListener implements PurchaseHistoryResponseListener, OnPaymentItemListener {

    public final LifeReportActivity activity;

    public LifeReportPurchaseListener(LifeReportActivity lifeReportActivity) {
        this.activity = lifeReportActivity;
    }

    /**
     * A null or empty record list does nothing. For each record, consumeAsync and
     * acknowledgePurchase are both issued on billingClient6 with the same token, one after the
     * other, without waiting for either to finish. Their results go to TypedCallback instances
     * built with 5 and 6.
     */
    @Override
    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult, java.util.List records) {
        int defaultFlag = LifeReportActivity.DEFAULT_FLAG;
        LifeReportActivity context = this.activity;
        context.getClass();
        if (records != null && records.size() > 0) {
            for (PurchaseHistoryRecord record : (java.util.List<PurchaseHistoryRecord>) records) {
                String purchaseToken = record.getPurchaseToken();
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                ConsumeParams consumeParams = builder.build();
                context.billingClient6.consumeAsync(consumeParams, new TypedCallback(5));
                AcknowledgePurchaseParams.Builder builder2 = AcknowledgePurchaseParams.newBuilder();
                builder2.setPurchaseToken(purchaseToken);
                AcknowledgePurchaseParams acknowledgePurchaseParams = builder2.build();
                context.billingClient6.acknowledgePurchase(acknowledgePurchaseParams, new TypedCallback(6));
            }
        }
    }

    /**
     * position indexes gatewayList, so it must lie within that list's bounds. paymentType is
     * stored on the activity before branching, so the started flow can read it there.
     */
    @Override
    public void onPaymentItemClick(int position, View view) {
        LifeReportActivity context = this.activity;
        context.paymentType = ((GatewayItem) context.gatewayList.get(position)).gatewayType;
        // Type 3 calls startInAppBilling and then hideCardAnimation; every other type, for example
        // 1, goes to startPaymentFlow with the card panel left as it is.
        if (context.paymentType == 3) {
            context.startInAppBilling();
            context.hideCardAnimation();
            return;
        }
        context.startPaymentFlow();
    }
}
