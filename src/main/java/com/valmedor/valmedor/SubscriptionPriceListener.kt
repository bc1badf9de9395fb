/*
 * Once billing setup reports OK, this asks the activity's billing client for details of eight
 * subscription products. The reply goes to an ApiRequestCallback that reports to the given price
 * callback. A failed setup or a disconnect does nothing, so the price callback is never reached in
 * those cases.
 */
package com.valmedor.valmedor

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import app.ads.ApiRequestCallback
import com.valmedor.valmedor.callbacks.GetInAppProductPrice

class SubscriptionPriceListener(
   private val parentActivity: ParentAdActivity,
   private val priceCallback: GetInAppProductPrice
    ) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code skips the query entirely.
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {

            // querying subscription skuDetails
            val subSkuList = ArrayList<String>()
            // IDs are sent verbatim and must match the store's product IDs to get details back.
            subSkuList.add("ad_free_1_year_02062024")
            subSkuList.add("ad_free_3_month_02062024")
            subSkuList.add("ad_free_1_month_02062924")
            subSkuList.add("weekly_ad_free")
            subSkuList.add("gold.premium")
            subSkuList.add("diamond.premium")
            subSkuList.add("silver.premium")
            subSkuList.add("astro_unlimited_monthly")

            val skuParamsBuilder = SkuDetailsParams.newBuilder()
            skuParamsBuilder.setSkusList(subSkuList)
            // The "subs" type limits results to subscriptions, so one-time product IDs would
            // return nothing here.
            skuParamsBuilder.setType("subs")
            skuParamsBuilder.build()
            // If billingClient is null, no query is made and priceCallback is never invoked.
            parentActivity.billingClient?.querySkuDetailsAsync(
                skuParamsBuilder.build(),
                ApiRequestCallback(15, parentActivity, priceCallback)
            )
        }
    }
}
