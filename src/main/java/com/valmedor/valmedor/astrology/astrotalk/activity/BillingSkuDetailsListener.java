/*
 * Handles the result of a Play Billing SKU details query for one of five report screens, chosen by
 * mode: 0 for AstroTalkReportActivity, 1 for LifeReportActivity, 2 for
 * LoveCompatibilityReportActivity, 3 for PlanTimelineActivity, and any other value for
 * PredictionsTimelineActivity. When the response code is 0 (OK in the billing library), it takes
 * the first SKU in the list. It writes that SKU's formatted price and currency code into the host
 * screen's fields, then launches the purchase flow on that screen's own billing client. The host
 * is cast to the class that matches the mode, so a listener built with a mismatched host and mode
 * throws ClassCastException when the response arrives. Only mode 2 reports a non-zero response, as
 * a short toast; the other modes return silently.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valmedor.valmedor.ParentAdActivity;

import java.util.ArrayList;

public final class BillingSkuDetailsListener implements SkuDetailsResponseListener {

    public final BillingClientStateListener target;
    /**
     * Chooses which host class the switch in onSkuDetailsResponse casts to and which billing
     * client it launches on.
     */
    public final int mode;
    /** The report screen whose connection listener made the query. */
    public final ParentAdActivity host;

    public BillingSkuDetailsListener(BillingClientStateListener billingClientStateListener, int mode, ParentAdActivity host) {
        this.mode = mode;
        this.target = billingClientStateListener;
        this.host = host;
    }

    /**
     * Called by the billing library with the query result. Each branch first checks the response
     * code, then reads the list with isEmpty before get(0), so an empty list yields no SkuDetails
     * and leaves the host's price and currency fields at their earlier values.
     */
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, java.util.List skuDetailsList) {
        switch (this.mode) {
            case 0:
                if (billingResult.getResponseCode() == 0) {
                    // Only the first SKU is used, so a query for several products prices and sells
                    // just the one listed first.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    AstroTalkReportActivity astroTalkReportActivity1 = (AstroTalkReportActivity) this.host;

                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        // The price arrives in micros, millionths of a currency unit, so 2.99
                        // comes in as 2990000 before ParentAdActivity.formatPrice converts it for
                        // priceText.
                        long priceMicros = skuDetails.getPriceAmountMicros();
                        astroTalkReportActivity1.getClass();
                        astroTalkReportActivity1.priceText = ParentAdActivity.formatPrice(priceMicros);
                        // The currency code is the ISO 4217 code reported by Play, such as USD,
                        // stored beside the price text on the host.
                        astroTalkReportActivity1.currencyCode = skuDetails.getPriceCurrencyCode();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    // The flow runs on this screen's billingClient5 with the screen as the
                    // launching activity; the trailing getClass call discards the returned
                    // BillingResult.
                    astroTalkReportActivity1.billingClient5.launchBillingFlow(astroTalkReportActivity1, billingFlowParams).getClass();
                    return;
                }
                return;
            // Follows the same steps as mode 0 on LifeReportActivity, which keeps the price in
            // productPrice, the currency code in productCountry, and launches through
            // billingClient6.
            case 1:
                if (billingResult.getResponseCode() == 0) {
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    LifeReportActivity lifeReportActivity = (LifeReportActivity) this.host;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.getPriceAmountMicros();
                        lifeReportActivity.getClass();
                        lifeReportActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        lifeReportActivity.productCountry = skuDetails.getPriceCurrencyCode();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    lifeReportActivity.billingClient6.launchBillingFlow(lifeReportActivity, billingFlowParams);
                    return;
                }
                return;
            // Follows the same steps on LoveCompatibilityReportActivity, using productPrice,
            // currencyCode and billingClient7.
            case 2:
                if (billingResult.getResponseCode() == 0) {
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    LoveCompatibilityReportActivity loveCompatibilityReportActivity = (LoveCompatibilityReportActivity) this.host;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.getPriceAmountMicros();
                        loveCompatibilityReportActivity.getClass();
                        loveCompatibilityReportActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        loveCompatibilityReportActivity.currencyCode = skuDetails.getPriceCurrencyCode();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    loveCompatibilityReportActivity.billingClient7.launchBillingFlow(loveCompatibilityReportActivity, billingFlowParams);
                    return;
                }
                // A non-zero response shows the BillingResult's string form as a short toast on
                // the love compatibility screen.
                Toast.makeText(((LoveCompatibilityReportActivity) this.host), "" + billingResult, Toast.LENGTH_SHORT).show();
                return;
            // Follows the same steps on PlanTimelineActivity, using productPrice, currencyCode and
            // billingClient8.
            case 3:
                if (billingResult.getResponseCode() == 0) {
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    PlanTimelineActivity planTimelineActivity = (PlanTimelineActivity) this.host;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.getPriceAmountMicros();
                        planTimelineActivity.getClass();
                        planTimelineActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        planTimelineActivity.currencyCode = skuDetails.getPriceCurrencyCode();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    planTimelineActivity.billingClient8.launchBillingFlow(planTimelineActivity, billingFlowParams);
                    return;
                }
                return;
            // Any mode outside 0 to 3 lands here, so every unexpected mode value is treated as a
            // PredictionsTimelineActivity host.
            default:
                if (billingResult.getResponseCode() == 0) {
                    // Same handling as mode 0, using productPrice, currencyCode and
                    // billingClient.
                    SkuDetails skuDetails = !skuDetailsList.isEmpty() ? (SkuDetails) skuDetailsList.get(0) : null;
                    PredictionsTimelineActivity predictionsTimelineActivity = (PredictionsTimelineActivity) this.host;
                    BillingFlowParams billingFlowParams = null;
                    if (skuDetails != null) {
                        long priceMicros = skuDetails.getPriceAmountMicros();
                        predictionsTimelineActivity.getClass();
                        predictionsTimelineActivity.productPrice = ParentAdActivity.formatPrice(priceMicros);
                        predictionsTimelineActivity.currencyCode = skuDetails.getPriceCurrencyCode();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        billingFlowParams = builder.build();
                    }
                    predictionsTimelineActivity.billingClient.launchBillingFlow(predictionsTimelineActivity, billingFlowParams);
                    return;
                }
                return;
        }
    }
}
