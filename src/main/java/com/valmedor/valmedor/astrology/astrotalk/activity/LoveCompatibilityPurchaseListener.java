/*
 * Serves LoveCompatibilityReportActivity in two roles. As the purchase-history listener, it
 * consumes and acknowledges each returned purchase token on billingClient7. As the payment-option
 * click listener, it stores the tapped gateway's type in paymentType and starts either a billing
 * connection or the activity's plan-and-pay step. All state it touches lives on the activity, so
 * the listener itself holds only that reference.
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

public final class LoveCompatibilityPurchaseListener implements PurchaseHistoryResponseListener, OnPaymentItemListener {

    public final LoveCompatibilityReportActivity activity;

    public LoveCompatibilityPurchaseListener(LoveCompatibilityReportActivity loveCompatibilityReportActivity) {
        this.activity = loveCompatibilityReportActivity;
    }


    /**
     * A null or empty list is skipped. For each record, consumeAsync and acknowledgePurchase are
     * sent with the same token as two independent asynchronous calls. Their results go to
     * TypedCallback instances built with 7 and 8, and neither call waits for the other.
     */
    @Override
    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult, java.util.List records) {
        int defaultCode = LoveCompatibilityReportActivity.DEFAULT_CODE;
        LoveCompatibilityReportActivity context = this.activity;
        context.getClass();
        if (records != null && records.size() > 0) {
            for (PurchaseHistoryRecord record : (java.util.List<PurchaseHistoryRecord>) records) {
                String purchaseToken = record.getPurchaseToken();
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                ConsumeParams consumeParams = builder.build();
                context.billingClient7.consumeAsync(consumeParams, new TypedCallback(7));
                AcknowledgePurchaseParams.Builder acknowledgeBuilder = AcknowledgePurchaseParams.newBuilder();
                acknowledgeBuilder.setPurchaseToken(purchaseToken);
                AcknowledgePurchaseParams params = acknowledgeBuilder.build();
                context.billingClient7.acknowledgePurchase(params, new TypedCallback(8));
            }
        }
    }

    /**
     * position must be a valid index into paymentGateways. The gateway type is written to the
     * activity before the branch, so the method called next sees the new paymentType.
     */
    @Override
    public void onPaymentItemClick(int position, View view) {

        LoveCompatibilityReportActivity activity = this.activity;
        activity.paymentType = ((GatewayItem) activity.paymentGateways.get(position)).gatewayType;
        // Type 3 calls startBillingConnection and then hides the bottom payment panel. Any other
        // type, such as 1 or 2, calls selectPlanAndPay and leaves the panel shown.
        if (activity.paymentType == 3) {
            activity.startBillingConnection();
            activity.hideBottomPaymentPanel();
        } else {
            activity.selectPlanAndPay();
        }
    }
}
