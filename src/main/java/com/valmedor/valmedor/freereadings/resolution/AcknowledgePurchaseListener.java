/*
 * Handles the billing library's reply to acknowledging a purchase. On success it logs the result
 * and then asks the activity's billing client to consume the same purchase token, with the reply
 * going to the activity's ConsumeListener. On failure it shows a short error toast, logs the same
 * message and hides the progress dialog. The consume request is only sent from inside this
 * callback, so consuming always follows a successful acknowledge.
 */
package com.valmedor.valmedor.freereadings.resolution;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    public final ResolutionPlanPurchesh activity;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(ResolutionPlanPurchesh resolutionPlanPurchesh, Purchase purchase) {
        this.activity = resolutionPlanPurchesh;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int defaultInt = ResolutionPlanPurchesh.DEFAULT_STATE;
        // Response code 0 is the billing library's OK code; every other code goes to the failure
        // branch.
        if (billingResult.getResponseCode() == 0) {

            TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");


            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(this.purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();
            // The consume uses the purchase token of the acknowledged purchase, and the same
            // activity and purchase are passed on to the consume callback.
            this.activity.billingClient10.consumeAsync(consumeParams, new ResolutionPlanPurchesh.ConsumeListener(this.activity, this.purchase));

        } else {
            Toast.makeText(this.activity.activity, this.activity.getString(R.string.str_error_acknowledge), Toast.LENGTH_SHORT).show();

            String msz = "TarotGuide : " + this.activity.getString(R.string.str_error_acknowledge);
            TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", msz);


            // Only the failure branch hides the dialog here; the success branch leaves it to the
            // consume step.
            TarotUtils.hideProgressDialog();
        }
    }
}
