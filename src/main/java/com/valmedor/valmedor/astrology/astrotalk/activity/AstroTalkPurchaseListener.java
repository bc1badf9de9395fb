/*
 * Serves AstroTalkReportActivity in two roles: as the click handler of its payment gateway list
 * and as the receiver of a purchase history query. A click records the chosen gateway's type on
 * the activity. It then either starts in-app billing or opens the other payment flow. A history
 * response walks the returned records and sends both a consume and an acknowledge for each token
 * on the activity's billingClient5.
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
import java.util.Iterator;

public final class AstroTalkPurchaseListener implements PurchaseHistoryResponseListener, OnPaymentItemListener {
    public final AstroTalkReportActivity activity;

    public AstroTalkPurchaseListener(AstroTalkReportActivity astroTalkReportActivity) {
        this.activity = astroTalkReportActivity;
    }

    @Override
    public void onPaymentItemClick(int i, View view) {
        AstroTalkReportActivity astroTalkReportActivity = this.activity;
        // Index i must be a valid position in paymentGateways. paymentType is stored on the
        // activity before branching, on both paths.
        astroTalkReportActivity.paymentType = ((GatewayItem) astroTalkReportActivity.paymentGateways.get(i)).gatewayType;
        // Type 3 takes the in-app billing path: the billing client is set up and the card
        // selection is hidden. Any other type goes to openPaymentGateway instead.
        if (astroTalkReportActivity.paymentType == 3) {
            astroTalkReportActivity.initBillingClient();
            astroTalkReportActivity.hideSelectCard();
            return;
        }
        astroTalkReportActivity.openPaymentGateway();
    }

    @Override
    public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult, java.util.List arrayList) {
        AstroTalkReportActivity tobActivity = this.activity;
        // A null or empty history list does nothing.
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String purchaseToken = ((PurchaseHistoryRecord) it.next()).getPurchaseToken();
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                // Consume and acknowledge are sent one after the other for the same token, without
                // waiting for either result. Their callbacks are TypedCallback instances that
                // differ only by the number passed.
                tobActivity.billingClient5.consumeAsync(builder.build(), new TypedCallback(3));
                AcknowledgePurchaseParams.Builder builder2 = AcknowledgePurchaseParams.newBuilder();
                builder2.setPurchaseToken(purchaseToken);
                tobActivity.billingClient5.acknowledgePurchase(builder2.build(), new TypedCallback(4));
            }
        }
    }
}
