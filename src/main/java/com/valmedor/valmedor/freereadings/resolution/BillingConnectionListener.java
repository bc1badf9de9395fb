/*
 * Handles the billing client's setup result for the resolution purchase. On response code 0 (OK),
 * it picks the offer or regular product id from the owner's isResolutionOffer and writes it into
 * the owner's productName. It then builds a single-product in-app query and starts a
 * purchase-history query and a product-details query on the owner's billingClient10, with
 * SkuDetailsListener receiving the details. A disconnect changes nothing.
 */
package com.valmedor.valmedor.freereadings.resolution;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import app.instrument.ErrorHandler;

import java.util.ArrayList;

class BillingConnectionListener implements BillingClientStateListener {
    public final ResolutionPlanPurchesh owner;

    public BillingConnectionListener(ResolutionPlanPurchesh resolutionPlanPurchesh) {
        this.owner = resolutionPlanPurchesh;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Any other setup code returns without starting queries, so the owner's productName keeps
        // whatever value it had.
        if (result.getResponseCode() == 0) {
            ArrayList skuList = new ArrayList();
            if (this.owner.isResolutionOffer) {
                this.owner.productName = "resolution_plan_offer";
                skuList.add("resolution_plan_offer");

            } else {
                this.owner.productName = "resolution_plan";
                skuList.add("resolution_plan");
            }

            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList);
            builder.setType("inapp");
            builder.build();

            ErrorHandler errorHandler = new ErrorHandler(3);
            this.owner.billingClient10.queryPurchaseHistoryAsync("inapp", errorHandler);

            SkuDetailsListener skuDetailsListener = new SkuDetailsListener(this);
            this.owner.billingClient10.querySkuDetailsAsync(builder.build(), skuDetailsListener);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        owner.getClass();
    }
}
