package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valmedor.valmedor.ParentAdActivity;

import java.util.ArrayList;

/**
 * Handles the product-details query result for five screens, chosen by mode: 0
 * AstroTalkReportActivity, 1 LifeReportActivity, 2 LoveCompatibilityReportActivity, 3
 * PlanTimelineActivity, and any other value PredictionsTimelineActivity. target must be the
 * matching screen's listener or the cast throws.
 */
public final class BillingSkuDetailsListener implements SkuDetailsResponseListener {

    public final BillingClientStateListener target;
    public final int mode;

    public BillingSkuDetailsListener(BillingClientStateListener billingClientStateListener, int mode) {
        this.mode = mode;
        this.target = billingClientStateListener;
    }

    @Override
    public final void a(BillingResult billingResult, ArrayList skuDetailsList) {
        switch (this.mode) {
            case 0:
                AstroTalkReportActivity$5 astroTalkReportActivity$5 = (AstroTalkReportActivity$5) this.target;
                astroTalkReportActivity$5.getClass();
                // Only a result whose a_2 is 0 goes on. Any other result returns with no notice to
                // the user in this mode.
                if (billingResult.a_2 == 0) {
                    // Only the first entry is used. An empty list leaves skuDetails null, so the
                    // price fields and flow params are not set.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    AstroTalkReportActivity astroTalkReportActivity1 = astroTalkReportActivity$5.activity;

                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        // The price arrives in micros and is turned into display text by
                        // formatPrice. The currency from c() is stored beside it.
                        long priceMicros = skuDetails.b();
                        astroTalkReportActivity1.getClass();
                        astroTalkReportActivity1.priceText = ParentAdActivity.formatPrice(priceMicros);
                        astroTalkReportActivity1.currencyCode = skuDetails.c();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    // The purchase flow is launched with this activity as its host.
                    astroTalkReportActivity1.billingClient5.e(astroTalkReportActivity1, billingFlowParams).getClass();
                    return;
                }
                return;
            case 1:
                LifeReportActivity$5 lifeReportActivity$5 = (LifeReportActivity$5) this.target;
                lifeReportActivity$5.getClass();
                if (billingResult.a_2 == 0) {
                    // Same handling as mode 0, except the price and currency go into productPrice
                    // and productCountry.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    LifeReportActivity lifeReportActivity = lifeReportActivity$5.activity;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.b();
                        lifeReportActivity.getClass();
                        lifeReportActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        lifeReportActivity.productCountry = skuDetails.c();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    lifeReportActivity.billingClient6.e(lifeReportActivity, billingFlowParams);
                    return;
                }
                return;
            case 2:
                LoveCompatibilityReportActivity$4 loveCompatibilityReportActivity$4 = (LoveCompatibilityReportActivity$4) this.target;
                loveCompatibilityReportActivity$4.getClass();
                if (billingResult.a_2 == 0) {
                    // Same handling as mode 0, using productPrice, currencyCode and
                    // billingClient7.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    LoveCompatibilityReportActivity loveCompatibilityReportActivity = loveCompatibilityReportActivity$4.activity;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.b();
                        loveCompatibilityReportActivity.getClass();
                        loveCompatibilityReportActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        loveCompatibilityReportActivity.currencyCode = skuDetails.c();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    loveCompatibilityReportActivity.billingClient7.e(loveCompatibilityReportActivity, billingFlowParams);
                    return;
                }
                // This is the only mode that reports a failed query, showing the result's string
                // form in a short toast.
                Toast.makeText(loveCompatibilityReportActivity$4.activity, "" + billingResult, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                PlanTimelineActivity$3 planTimelineActivity$3 = (PlanTimelineActivity$3) this.target;
                planTimelineActivity$3.getClass();
                if (billingResult.a_2 == 0) {
                    // Same handling as mode 0, using productPrice, currencyCode and
                    // billingClient8.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    PlanTimelineActivity planTimelineActivity = planTimelineActivity$3.activity;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.b();
                        planTimelineActivity.getClass();
                        planTimelineActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        planTimelineActivity.currencyCode = skuDetails.c();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    planTimelineActivity.billingClient8.e(planTimelineActivity, billingFlowParams);
                    return;
                }
                return;
            default:
                PredictionsTimelineActivity$4 predictionsTimelineActivity$4 = (PredictionsTimelineActivity$4) this.target;
                predictionsTimelineActivity$4.getClass();
                if (billingResult.a_2 == 0) {
                    // Same handling as mode 0, using productPrice, currencyCode and
                    // billingClient9.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    PredictionsTimelineActivity predictionsTimelineActivity = predictionsTimelineActivity$4.activity;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.b();
                        predictionsTimelineActivity.getClass();
                        predictionsTimelineActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        predictionsTimelineActivity.currencyCode = skuDetails.c();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    predictionsTimelineActivity.billingClient9.e(predictionsTimelineActivity, billingFlowParams);
                    return;
                }
                return;
        }
    }
}
