package com.valmedor.valmedor.astrology.astrotalk.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

/**
 * Billing connection callback of AstroTalkReportActivity. Once connected it queries the birth
 * chart product (the offer product in the offer flow); the answer goes to
 * BillingSkuDetailsListener, which starts the purchase flow.
 */
class AstroTalkReportActivity$3 implements BillingClientStateListener {
    public final AstroTalkReportActivity activity;

    public AstroTalkReportActivity$3(AstroTalkReportActivity astroTalkReportActivity) {
        this.activity = astroTalkReportActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is the billing OK response. On any other result no product query is made.
        if (billingResult.getResponseCode() == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(this.activity.isOfferFlow ? "report_offer_plan" : "tarot_birth_report");
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList);
            builder.setType("inapp");
            this.activity.billingClient5.querySkuDetailsAsync(builder.build(), new BillingSkuDetailsListener(this, 0, this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
