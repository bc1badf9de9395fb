/*
 * Receives the product details the billing client looked up and starts the purchase. On an OK
 * response it takes the first product, stores its formatted price and currency code on the
 * purchase activity reached through the connection listener, and launches the billing flow for
 * that product. It then hides the progress dialog 400 ms later. A non-OK response does nothing in
 * this class, so the dialog is not hidden here in that case.
 */
package com.valmedor.valmedor.freereadings.resolution;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingConnectionListener owner;

    public SkuDetailsListener(BillingConnectionListener connectionListener) {
        this.owner = connectionListener;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        BillingFlowParams billingFlowParams;
        // Response code 0 is the billing library's OK code.
        if (billingResult.getResponseCode() == 0) {
            SkuDetails skuDetails = null;
            // Only the first product in the list is used; an empty list leaves skuDetails null.
            if (!list.isEmpty()) {
                skuDetails = (SkuDetails) list.get(0);
            }
            if (skuDetails != null) {
                // The price arrives in micros, millionths of the currency unit, so 4.99 is
                // 4990000; formatPrice turns that into the stored text.
                long amountLong = skuDetails.getPriceAmountMicros();
                this.owner.owner.amountText = ParentAdActivity.formatPrice(amountLong);
                this.owner.owner.currencyCode = skuDetails.getPriceCurrencyCode();
                // The flow parameters carry the same SkuDetails whose price was just stored, so
                // the shown price and the purchased product match.
                BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                b.setSkuDetails(skuDetails);
                billingFlowParams = b.build();
            } else {
                billingFlowParams = null;
            }
            this.owner.owner.billingClient10.launchBillingFlow(this.owner.owner, billingFlowParams);
            // 400 ms later, on the looper of the calling thread, the progress dialog is hidden
            // (the billing sheet is up by then).
            new Handler(Looper.myLooper()).postDelayed(TarotUtils::hideProgressDialog, 400);
        }
    }
}
