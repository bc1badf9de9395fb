package com.valmedor.valmedor.astrology.astrotalk.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.enums.OperationType;

/**
 * Consume callback for a life report purchase. A consumed purchase fills the order fields and is
 * booked through reportTransaction; any other result shows the retry overlay.
 */
class LifeReportActivity$4 implements ConsumeResponseListener {
    public final LifeReportActivity activity;
    public final Purchase purchase;

    public LifeReportActivity$4(LifeReportActivity lifeReportActivity, Purchase purchase) {
        this.activity = lifeReportActivity;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String consumedToken) {
        LifeReportActivity activity = this.activity;
        if (billingResult.getResponseCode() == 0) {
            activity.paymentStatus = "processed";
            activity.lastOrderId = this.purchase.getOrderId();
            activity.purchaseToken = this.purchase.getPurchaseToken();
            activity.reportType = OperationType.LifeReport.name();
            // productPrice was set from the product details before the purchase flow started.
            activity.thankYouRequest = activity.getString(R.string.thankyou_order_request);
            activity.orderPaymentStatus = activity.getString(R.string.astro_overlay_title_init);
            activity.orderStatus = activity.getString(R.string.con1936);
            activity.toolbarText = activity.getString(R.string.astro_toolbar_title_thankyou_screen);
            activity.reportTransaction(this.purchase.getPurchaseTime(), activity.lastOrderId, activity.reportType, activity.purchaseToken, true);
        } else {
            activity.offerOverlay.setVisibility(android.view.View.VISIBLE);
        }
    }
}
