/*
 * Once billing setup reports OK, this builds the list of one-time product IDs. It then starts two
 * asynchronous queries on the splash activity's alternate billing client: purchase history and SKU
 * details. Each query's result goes to its own BillingResponseHandler. A failed setup or a
 * disconnect starts no query, so neither handler is called.
 */
package com.valmedor.valmedor

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.valmedor.activities.SplashActivityKtNew

class InAppPriceListListener(
    private val splashActivity: SplashActivityKtNew,
    private val retryActivity: SplashActivityKtNew
) : BillingClientStateListener {
    /**
     * Left empty, so a lost connection is not re-established here and no queries run from this
     * listener.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code ends the callback without touching the billing client.
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases and SKU details here.
            // querying inapp skuDetails
            val inAppSkuList = ArrayList<String>()

            // add all in-app SKU IDs
            inAppSkuList.add("tarot_birth_report")
            inAppSkuList.add("tarot_ask_question")
            inAppSkuList.add("tarot_ask_a_question_single_card")
            inAppSkuList.add("tarot_ask_a_question_three_cards")
            inAppSkuList.add("tarot_love_compatibility")

            // Together with the single adds, the list ends up holding 19 product IDs.
            inAppSkuList.addAll(listOf(
                "tarot_timeline_1_month",
                "tarot_timeline_3_month",
                "tarot_timeline_6_month",
                "prediction_full_year"
            ))

            inAppSkuList.addAll(listOf(
                "report_offer_plan",
                "prediction_full_year_offer",
                "love_comp_offer",
                "resolution_plan",
            ))

            inAppSkuList.addAll(listOf(
                "resolution_plan_offer",
                "ask_a_ques_offer",
                "tarot_ask_a_question_single_card_offer",
                "tarot_ask_a_question_three_cards_offer",

            ))
            // IDs are sent verbatim, so each must match a product ID configured in the store to
            // get details back.
            inAppSkuList.add("tarot_life_report")
            inAppSkuList.add("life_report_offer")


            val skuParamsBuilder = SkuDetailsParams.newBuilder()
            skuParamsBuilder.setSkusList(inAppSkuList)
            // The "inapp" type limits the query to one-time products, so subscription IDs would
            // return no details here.
            skuParamsBuilder.setType("inapp")
            skuParamsBuilder.build()
            // This starts without waiting for the SKU query, so the two handlers can run in either
            // order. The history handler gets only splashActivity, while the SKU handler also gets
            // retryActivity.
            splashActivity.billingClientAlt!!.queryPurchaseHistoryAsync("inapp", BillingResponseHandler(splashActivity))
            // Throws if billingClientAlt is null. Results arrive asynchronously in the handler.
            splashActivity.billingClientAlt!!.querySkuDetailsAsync(
                skuParamsBuilder.build(),
                BillingResponseHandler(splashActivity,retryActivity)
            )
        }
    }
}
