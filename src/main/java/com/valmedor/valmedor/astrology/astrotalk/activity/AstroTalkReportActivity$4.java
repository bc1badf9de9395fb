package com.valmedor.valmedor.astrology.astrotalk.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.enums.TransCode;

/**
 * Consume callback for a birth chart purchase. A consumed purchase fills the order fields and is
 * booked through updateOrderReport; any other result shows the retry overlay.
 */
class AstroTalkReportActivity$4 implements ConsumeResponseListener {
    public final AstroTalkReportActivity activity;
    public final Purchase purchase;

    public AstroTalkReportActivity$4(AstroTalkReportActivity astroTalkReportActivity, Purchase purchase) {
        this.activity = astroTalkReportActivity;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String consumedToken) {
        AstroTalkReportActivity activity = this.activity;
        if (billingResult.getResponseCode() == 0) {
            activity.paymentStatus = "processed";
            activity.transactionId = this.purchase.getOrderId();
            activity.purchaseToken = this.purchase.getPurchaseToken();
            activity.reportType = TransCode.BirthChart.name();
            // priceText was set from the product details before the purchase flow started.
            activity.thankYouRequest = activity.getString(R.string.thank_you_request);
            activity.paymentStatusText = activity.getString(R.string.report_payment_status);
            activity.orderStatus = activity.getString(R.string.report_order_status);
            activity.toolbarText = activity.getString(R.string.report_toolbar_title);
            activity.updateOrderReport(this.purchase.getPurchaseTime(), activity.transactionId, activity.reportType, activity.purchaseToken, true);
        } else {
            activity.offerLayout.setVisibility(android.view.View.VISIBLE);
        }
    }
}
