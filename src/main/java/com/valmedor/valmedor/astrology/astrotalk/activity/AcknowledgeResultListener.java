/*
 * Continues an in-app purchase after Google Play Billing answers an acknowledge request, for five
 * report screens that share this one listener. The constructor fixes the screen by an index and
 * keeps the activity and the Purchase. onAcknowledgePurchaseResponse casts the activity to the
 * matching type. On success it asks that screen's own billing client to consume the same purchase
 * token, so the product can be bought again, and hands the consume result to a listener built from
 * the activity and the purchase. On failure it shows an error toast, passes the error text to
 * TarotUtils, and hides the shared progress dialog, which ends the flow.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class AcknowledgeResultListener implements AcknowledgePurchaseResponseListener {
    // Selects which activity type this listener serves
    public final int i;
    /**
     * Must be an instance of the type chosen by i: 0 AstroTalkReportActivity, 1
     * LifeReportActivity, 2 LoveCompatibilityReportActivity, 3 PlanTimelineActivity, any other
     * value PredictionsTimelineActivity. A wrong pairing is not caught when the listener is built;
     * it throws ClassCastException only when the billing response arrives.
     */
    public final ParentAdActivity activity;
    /**
     * Its purchase token is what gets consumed after a successful acknowledge. The same object is
     * also handed on to the consume listener.
     */
    public final Purchase purchase;

    public AcknowledgeResultListener(ParentAdActivity tobActivity, Purchase purchase2, int i) {
        this.i = i;
        this.activity = tobActivity;
        this.purchase = purchase2;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchase2 = this.purchase;
        ParentAdActivity tobActivity = this.activity;
        switch (this.i) {
            case 0:
                AstroTalkReportActivity tobActivity2 = (AstroTalkReportActivity) tobActivity;
                // Response code 0 is BillingResponseCode.OK. Every other code, such as a
                // cancelled, unavailable or network error, takes the failure branch below.
                if (billingResult.getResponseCode() == 0) {
                    TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");
                    ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                    builder.setPurchaseToken(purchase2.getPurchaseToken());
                    // Each screen keeps its own billing client field, so the consume must go
                    // through the client of the cast activity. The method returns without hiding
                    // the progress dialog, because the flow goes on in the consume listener.
                    tobActivity2.billingClient5.consumeAsync(builder.build(), new AstroTalkReportActivity$4(tobActivity2, purchase2));
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT. The progress dialog is hidden only on this
                // failure path, because no further billing call follows it.
                Toast.makeText(tobActivity2.context, tobActivity2.getString(R.string.str_error_acknowledge), 0).show();
                TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide : " + tobActivity2.getString(R.string.str_error_acknowledge));
                TarotUtils.hideProgressDialog();
                return;
            case 1:
                LifeReportActivity tobActivity3 = (LifeReportActivity) tobActivity;
                if (billingResult.getResponseCode() == 0) {
                    TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");
                    ConsumeParams.Builder builder2 = ConsumeParams.newBuilder();
                    builder2.setPurchaseToken(purchase2.getPurchaseToken());
                    tobActivity3.billingClient6.consumeAsync(builder2.build(), new LifeReportActivity$4(tobActivity3, purchase2));
                    return;
                }
                Toast.makeText(tobActivity3.context, tobActivity3.getString(R.string.str_error_acknowledge), 0).show();
                TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide : " + tobActivity3.getString(R.string.str_error_acknowledge));
                TarotUtils.hideProgressDialog();
                return;
            case 2:
                // Unlike the other screens, this one's consume listener is a nested class of the
                // activity. Its toast context is thisActivity rather than context.
                LoveCompatibilityReportActivity tobActivity4 = (LoveCompatibilityReportActivity) tobActivity;
                if (billingResult.getResponseCode() == 0) {
                    TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");
                    ConsumeParams.Builder builder3 = ConsumeParams.newBuilder();
                    builder3.setPurchaseToken(purchase2.getPurchaseToken());
                    tobActivity4.billingClient7.consumeAsync(builder3.build(), new LoveCompatibilityReportActivity.ConsumeListener(tobActivity4, purchase2));
                    return;
                }
                Toast.makeText(tobActivity4.thisActivity, tobActivity4.getString(R.string.str_error_acknowledge), 0).show();
                TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide : " + tobActivity4.getString(R.string.str_error_acknowledge));
                TarotUtils.hideProgressDialog();
                return;
            case 3:
                // This screen uses billingClient8 and shows its toast on hostActivity. Otherwise
                // it follows the same steps as the branches above.
                PlanTimelineActivity tobActivity5 = (PlanTimelineActivity) tobActivity;
                if (billingResult.getResponseCode() == 0) {
                    TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");
                    ConsumeParams.Builder builder4 = ConsumeParams.newBuilder();
                    builder4.setPurchaseToken(purchase2.getPurchaseToken());
                    tobActivity5.billingClient8.consumeAsync(builder4.build(), new PlanTimelineActivity$5(tobActivity5, purchase2));
                    return;
                }
                Toast.makeText(tobActivity5.hostActivity, tobActivity5.getString(R.string.str_error_acknowledge), 0).show();
                TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide : " + tobActivity5.getString(R.string.str_error_acknowledge));
                TarotUtils.hideProgressDialog();
                return;
            default:
                // Any index outside 0 to 3 lands here, so an unexpected index with a different
                // activity type fails at this cast.
                PredictionsTimelineActivity tobActivity6 = (PredictionsTimelineActivity) tobActivity;
                // Same flow, using billingClient. The toast takes contextActivity as its context.
                if (billingResult.getResponseCode() == 0) {
                    TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide Success : ");
                    ConsumeParams.Builder builder5 = ConsumeParams.newBuilder();
                    builder5.setPurchaseToken(purchase2.getPurchaseToken());
                    tobActivity6.billingClient.consumeAsync(builder5.build(), new PredictionsTimelineConsumeListener(tobActivity6, purchase2));
                    return;
                }
                Toast.makeText(tobActivity6.contextActivity, tobActivity6.getString(R.string.str_error_acknowledge), 0).show();
                TarotUtils.Companion.validateInputs("ACKNOWLEDGE Status For Non Consume", "TarotGuide : " + tobActivity6.getString(R.string.str_error_acknowledge));
                TarotUtils.hideProgressDialog();
                return;
        }
    }
}
