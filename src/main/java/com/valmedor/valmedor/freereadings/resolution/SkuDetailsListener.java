package com.valmedor.valmedor.freereadings.resolution;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valmedor.valmedor.ParentAdActivity;

import java.util.List;

/**
 * Takes the SKU query result, records price and currency on the activity, and launches the billing
 * flow.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final ResolutionPlanPurchesh.PurchaseFlowHandler owner;

    public SkuDetailsListener(ResolutionPlanPurchesh.PurchaseFlowHandler purchaseFlowHandler) {
        this.owner = purchaseFlowHandler;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        BillingFlowParams billingFlowParams;
        // For any non-zero response nothing happens and no flow is launched.
        if (billingResult.getResponseCode() == 0) {
            SkuDetails skuDetails = null;
            if (!list.isEmpty()) {
                // Only the first returned SKU is used.
                skuDetails = (SkuDetails) list.get(0);
            }
            if (skuDetails != null) {
                long amountLong = skuDetails.getPriceAmountMicros();
                // Price and currency are stored before launchBillingFlow is called.
                this.owner.activity.amountText = ParentAdActivity.formatPrice(amountLong);
                this.owner.activity.currencyCode = skuDetails.getPriceCurrencyCode();
                BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                b.setSkuDetails(skuDetails);
                billingFlowParams = b.build();
            } else {
                billingFlowParams = null;
            }
            this.owner.activity.billingClient.launchBillingFlow(this.owner.activity, billingFlowParams);
            // The delayed runnable runs 400 ms later on the looper of the calling thread.
            new Handler(Looper.myLooper()).postDelayed(new ResolutionPlanPurchesh.PurchaseFlowHandler.DelayedRunnable(), 400);
        }
    }
}
