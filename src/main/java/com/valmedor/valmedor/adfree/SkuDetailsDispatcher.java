/*
 * Handles the result of a SKU detail query. On success it stores the first SKU's id and formatted
 * price on the activity reached through owner, builds purchase parameters from that SKU and
 * launches the Play purchase flow with that activity's billing client. The kind given to the
 * constructor picks the owner cast and which activity fields and client are used. The progress
 * dialog is hidden on both the success and failure paths, so every response clears it.
 */
package com.valmedor.valmedor.adfree;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import java.util.ArrayList;

/**
 * Starts the purchase flow once SKU details arrive: kind 0 for the ad-free
 * screen, any other kind for the astro unlimited screen.
 */
public final class SkuDetailsDispatcher implements SkuDetailsResponseListener {
    /**
     * kind decides which type owner is cast to in a. Kind 0 needs an AdfreeActivity.BillingSetupListener, and any
     * other value needs an AstroUnlimitedActivity$1. Any other owner type throws
     * ClassCastException there.
     */
    public final int kind;
    /**
     * Listener whose activity field reaches the screen that is updated and launches the flow; its
     * concrete type must match kind.
     */
    public final BillingClientStateListener owner;

    public SkuDetailsDispatcher(BillingClientStateListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, java.util.List list) {
        BillingFlowParams flowParams = null;
        BillingClientStateListener billingClientStateListener = this.owner;
        int i = this.kind;
        switch (i) {
            case 0:
                AdfreeActivity.BillingSetupListener adfreeCallback = (AdfreeActivity.BillingSetupListener) billingClientStateListener;
                // Response code 0 is the billing library's OK; any other code only hides the
                // dialog, with no fields changed and no flow launched.
                if (result.getResponseCode() == 0) {
                    SkuDetails skuDetails = null;
                    if (!list.isEmpty()) {
                        // Only the first returned SKU is used; extra entries are ignored.
                        skuDetails = (SkuDetails) list.get(0);
                        adfreeCallback.activity.setSubscriptionId(skuDetails.getSku());
                        // The library reports price in micros, one millionth of the currency unit,
                        // so 4990000 stands for 4.99 before formatPrice turns it into display
                        // text.
                        adfreeCallback.activity.setProductPrice(ParentAdActivity.formatPrice(skuDetails.getPriceAmountMicros()));
                    }
                    if (skuDetails != null) {
                        // Parameters are built only when a SKU was read, so flowParams stays null
                        // for an empty list.
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        flowParams = builder.build();
                    }
                    TarotUtils.hideProgressDialog();
                    adfreeCallback.activity.billingClient2.launchBillingFlow(adfreeCallback.activity, flowParams);
                    return;
                }
                TarotUtils.hideProgressDialog();
                return;

            default:
                // Reached for every kind other than 0. It takes the same steps as above, but
                // writes the sku and productPrice fields and launches through billingClient3.
                AstroUnlimitedActivity$1 astroCallback = (AstroUnlimitedActivity$1) billingClientStateListener;
                if (result.getResponseCode() == 0) {
                    SkuDetails skuDetails2 = null;
                    if (!list.isEmpty()) {
                        skuDetails2 = (SkuDetails) list.get(0);
                        astroCallback.activity.sku = skuDetails2.getSku();
                        astroCallback.activity.productPrice = ParentAdActivity.formatPrice(skuDetails2.getPriceAmountMicros());
                    }
                    if (skuDetails2 != null) {
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails2);
                        flowParams = builder.build();
                    }
                    TarotUtils.hideProgressDialog();
                    astroCallback.activity.billingClient3.launchBillingFlow(astroCallback.activity, flowParams);
                    return;
                }
                TarotUtils.hideProgressDialog();
                return;
        }
    }
}
