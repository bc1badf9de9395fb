/*
 * Handles the Play Billing acknowledge callback for a purchase made from the chat screen. A
 * response code of 0 (OK) builds consume params from the purchase token and consumes the purchase
 * through the activity's billing client, with NewChatActivity$6 receiving the result. Any other
 * code shows an error toast, logs it, hides the progress dialog and records a payment failure.
 */
package com.valmedor.valmedor.askquestion;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final NewChatActivity newChatActivity;
    public final Purchase purchase;

    public PurchaseAcknowledgeListener(NewChatActivity newChatActivity, Purchase purchase) {
        this.newChatActivity = newChatActivity;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");

            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();

            final Purchase purchase = this.purchase;


            newChatActivity.billingClient4.consumeAsync(consumeParams, new NewChatActivity$6(newChatActivity, purchase));
            return;
        }
        Toast.makeText(newChatActivity.context, newChatActivity.getString(R.string.str_error_acknowledge), Toast.LENGTH_SHORT).show();
        String str1 = newChatActivity.getString(R.string.str_error_acknowledge);
        String v2 = "TarotGuide : " + str1;
        TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", v2);
        TarotUtils.hideProgressDialog();
        // priceString is parsed twice, once for each amount. A null or non-numeric value throws
        // NullPointerException or NumberFormatException here, after the toast, log and dialog
        // steps have already run.
        newChatActivity.trackPaymentFailure("In-app", Double.parseDouble(newChatActivity.priceString), Double.parseDouble(newChatActivity.priceString), "Unable to acknowledge transaction");
    }
}
