/*
 * Handles the consume result for a PlanTimelineActivity purchase. The activity's unusedFlag lets
 * only the first callback on that activity do work; later ones return at once. An order id that
 * starts with "GPA" is treated as completed. In that case the first true entry flag picks
 * reportTitle, and the purchase time, order id, first SKU and token are copied into the activity
 * and passed to sendPaymentRequest with false. Any other order id shows the payment bottom layout
 * again. Both paths pass a fixed status message pair to validateInputs.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.view.View;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.valmedor.valmedor.tarotutil.TarotUtils;

class PlanTimelineActivity$5 implements ConsumeResponseListener {
    public final Purchase purchase;
    public final PlanTimelineActivity activity;

    public PlanTimelineActivity$5(PlanTimelineActivity planTimelineActivity, Purchase purchase) {
        this.activity = planTimelineActivity;
        this.purchase = purchase;
    }


    @Override
    public final void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String consumedToken) {
        if (!this.activity.unusedFlag) {
            this.activity.unusedFlag = true;
            String valueOf = this.purchase.getOrderId();
            // Surrounding whitespace is trimmed before the prefix test, so an id such as "
            // GPA.123" still matches.
            String obj = valueOf.trim();
            // The flags are tested in a fixed order and the earliest true one wins. For example,
            // if comingFromOffers and comeFromSpin are both true, the title becomes
            // "TLA_fb_TimeLine_Offer_IAP". When no flag is true, reportTitle keeps its earlier
            // value.
            if (obj.startsWith("GPA")) {
                if (this.activity.comingFromOffers) {
                    this.activity.reportTitle = "TLA_fb_TimeLine_Offer_IAP";
                } else if (this.activity.fbTrackingSent) {
                    this.activity.reportTitle = "TLA_fb_TimeLine_IAP";
                } else if (this.activity.fromLocalNotification) {
                    this.activity.reportTitle = "TLA_LOCAL_NOTI_TIMELNE_IAP";
                } else if (this.activity.dpInterstitial) {
                    this.activity.reportTitle = "TLA_Inter_DP_Timeline_IAP";
                } else if (this.activity.interTarotTimeline) {
                    this.activity.reportTitle = "TLA_Inter_Tarot_Timeline_IAP";
                } else if (this.activity.fromAdInterOffer) {
                    this.activity.reportTitle = "TLA_IAP_Inter_Timeline_IAP";
                } else if (this.activity.codInterstitial) {
                    this.activity.reportTitle = "TLA_Inter_COD_TimeLine_IAP";
                } else if (this.activity.interSpread) {
                    this.activity.reportTitle = "TLA_Inter_Spread_TimeLine_IAP";
                } else if (this.activity.comeFromSpin) {
                    this.activity.reportTitle = "TLA_Spin_TimeLine_IAP";
                }
                this.activity.startTime = this.purchase.getPurchaseTime();
                this.activity.transactionId = this.purchase.getOrderId();
                // The first SKU of the purchase becomes reportType, so the purchase must list at
                // least one SKU or get(0) throws.
                this.activity.reportType = (String) this.purchase.getSkus().get(0);
                this.activity.purchaseToken = this.purchase.getPurchaseToken();
                String productId = (String) this.purchase.getSkus().get(0);
                String productIdDaily = (String) this.purchase.getSkus().get(0);
                String orderId = this.activity.transactionId;
                String reportType = this.activity.reportType;
                String purchaseToken = this.activity.purchaseToken;
                // Reads the values just stored on the activity, so the fields and the request
                // carry the same data.
                this.activity.sendPaymentRequest(this.activity.startTime, orderId, reportType, purchaseToken,false);
            } else {
                this.activity.paymentBottomLayout.setVisibility(View.VISIBLE);
            }
            TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Consume", "TarotGuide Success : ");
        }
    }
}
