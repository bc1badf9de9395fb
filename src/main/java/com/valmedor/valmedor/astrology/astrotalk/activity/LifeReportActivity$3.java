package com.valmedor.valmedor.astrology.astrotalk.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

/**
 * Billing connection callback of LifeReportActivity. Once connected it queries the life report
 * product (the offer product when the screen came from an offer); the answer goes to
 * BillingSkuDetailsListener, which starts the purchase flow.
 */
class LifeReportActivity$3 implements BillingClientStateListener {
    public final LifeReportActivity activity;

    public LifeReportActivity$3(LifeReportActivity lifeReportActivity) {
        this.activity = lifeReportActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is the billing OK response. On any other result no product query is made.
        if (billingResult.getResponseCode() == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(this.activity.isComingFromOffers ? "life_report_offer" : "tarot_life_report");
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList);
            builder.setType("inapp");
            this.activity.billingClient6.querySkuDetailsAsync(builder.build(), new BillingSkuDetailsListener(this, 1, this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
