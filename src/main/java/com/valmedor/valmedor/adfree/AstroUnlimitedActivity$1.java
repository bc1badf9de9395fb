/*
 * Handles the billing connection that AstroUnlimitedActivity.startPurchase opens on
 * billingClient3. When setup succeeds, it clears the activity's error flag and queries
 * subscription details for the activity's sku. For each detail returned, it stores the formatted
 * price and launches the purchase flow, whose result reaches the activity's
 * purchasesUpdatedListener. On disconnect it only hides the progress dialog that startPurchase
 * showed.
 */
package com.valmedor.valmedor.adfree;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import java.util.ArrayList;

class AstroUnlimitedActivity$1 implements BillingClientStateListener {

   /**
    * The activity whose sku, billingClient3, productPrice and paymentErrorShown this listener
    * reads and writes.
    */
   public final AstroUnlimitedActivity activity;

   public AstroUnlimitedActivity$1(AstroUnlimitedActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBillingSetupFinished(BillingResult billingResult) {
      // Response code 0 is OK in the billing library; any other setup result does nothing here.
      if (billingResult.getResponseCode() == 0) {
         ArrayList<String> skuList = new ArrayList<>();
         AstroUnlimitedActivity astroActivity = this.activity;
         // Clearing the flag lets the purchase listener hide the progress dialog again on a
         // failure in this new attempt.
         astroActivity.paymentErrorShown = false;
         skuList.add(astroActivity.sku);
         SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
         builder.setSkusList(skuList);
         // "subs" limits the query to subscription products, so sku is looked up as a
         // subscription.
         builder.setType("subs");
         builder.build();
         astroActivity.billingClient3.querySkuDetailsAsync(builder.build(), (billingResult1, skuDetailsList) -> {
            // Launches the purchase flow for the queried subscription
            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
               // The query asked only for sku, so each entry describes that product and starts its
               // own billing flow.
               for (SkuDetails skuDetails : skuDetailsList) {
                  // productPrice is read later by handlePurchase and sent to the thank-you screen.
                  astroActivity.productPrice = ParentAdActivity.formatPrice(skuDetails.getPriceAmountMicros());
                  BillingFlowParams purchaseParams =
                          BillingFlowParams.newBuilder()
                                  .setSkuDetails(skuDetails)
                                  .build();
                  astroActivity.billingClient3.launchBillingFlow(astroActivity, purchaseParams);
               }
            }
         });
      }

   }

   @Override
   public final void onBillingServiceDisconnected() {
      TarotUtils.hideProgressDialog();
   }

}
