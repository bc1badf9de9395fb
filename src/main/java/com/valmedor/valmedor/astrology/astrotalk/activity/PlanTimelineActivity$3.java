/*
 * Handles billing setup for PlanTimelineActivity. When the connection returns response code 0
 * (OK), it chooses the one product id to query and stores it as the activity's selectedSku. It
 * then asks billingClient8 for in-app purchase history and for the details of that product, with
 * results delivered to PlanTimelinePaymentListener and BillingSkuDetailsListener.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

class PlanTimelineActivity$3 implements BillingClientStateListener {
    public final PlanTimelineActivity activity;

    public PlanTimelineActivity$3(PlanTimelineActivity planTimelineActivity) {
        this.activity = planTimelineActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any other response code returns without querying anything.
        if (billingResult.getResponseCode() == 0) {
            ArrayList<String> skuList = new ArrayList();
            // The offers flag replaces planProductId with the fixed offer id, so the queried id
            // and selectedSku always match.
            if (this.activity.comingFromOffers) {
                skuList.add("prediction_full_year_offer");
                this.activity.selectedSku = "prediction_full_year_offer";
            } else {
                skuList.add(this.activity.planProductId);
                this.activity.selectedSku = this.activity.planProductId;
            }
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList);
            builder.setType("inapp");
            builder.build();
            try {
                this.activity.billingClient8.queryPurchaseHistoryAsync("inapp", new PlanTimelinePaymentListener(this.activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.billingClient8.querySkuDetailsAsync(builder.build(), new BillingSkuDetailsListener(this, 3, this.activity));
            return;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
