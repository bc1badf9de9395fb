/*
 * Handles two Google Play Billing callbacks on behalf of a SplashActivityKtNew. Product detail
 * results are turned into cached prices: each product's micro-unit price is formatted and saved
 * under a per-product preference key, together with the currency code. Purchase history results
 * are replayed: every record that has a token is consumed and then acknowledged through the
 * activity's billingClientAlt, with TypedCallback instances receiving the replies. The handler
 * keeps no state of its own. It reads the activity's sharedPrefUtil and billingClientAlt each time
 * a callback fires, so both should be set before the queries are started.
 */
package com.valmedor.valmedor

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.valmedor.activities.SplashActivityKtNew
import com.valmedor.tracking.SharedPrefUtil

/**
 * Passed as the listener for both the product-detail query and the purchase-history query, so one
 * instance can serve both requests.
 */
class BillingResponseHandler(val activity: SplashActivityKtNew) : PurchaseHistoryResponseListener,
    SkuDetailsResponseListener {

    /**
     * Delegates to the primary constructor with the first activity.
     */
    constructor(activity: SplashActivityKtNew, other: SplashActivityKtNew) : this(activity)

    // Stores the formatted price of every known product in the shared preferences
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        SkuDetailsList: MutableList<SkuDetails>?
    ) {
        // Response code 0 is the billing library's OK code. With any other code the whole loop is
        // skipped and previously stored prices stay as they were.
        if (billingResult.responseCode == 0) {
            // When the code is OK the list must be non-null, because the non-null assertion throws
            // on null. An empty list stores nothing.
            for (skuDetails in SkuDetailsList!!) {
                val sku = skuDetails.sku
                // The amount is in millionths of the currency unit, so a price of 4.99 arrives as
                // 4990000.
                val price = skuDetails.getPriceAmountMicros()

                var priceFormatted: String = ParentAdActivity.formatPrice(price)


                // This is read again for every product, and the non-null assertions below throw if
                // the activity has not set it yet.
                val sharedPrefUtil: SharedPrefUtil? = activity.sharedPrefUtil

                activity.logMessageType("SkuDetails Reports> ")
                // Every product rewrites the same key, so after the loop it holds the currency
                // code of the last product in the list.
                sharedPrefUtil!!.saveGenericString("CURRENCY_CODE", "" + skuDetails.getPriceCurrencyCode())
                sharedPrefUtil!!.getGenericString("CURRENCY_CODE")
                // Only the first matching branch runs. Only this first product ID is matched
                // case-sensitively; all later IDs ignore case. An ID with no branch saves no price
                // but is still logged below.
                when {
                    sku == "tarot_birth_report" -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_BIRTH_REPORT", "" + priceFormatted)
                    }
                    sku.equals("tarot_ask_question", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_ASK_A_QUESTION", "" + priceFormatted)
                    }
                    sku.equals("tarot_ask_a_question_single_card", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_ASK_A_QUESTION_SINGLE_CARD", "" + priceFormatted)
                    }
                    sku.equals("tarot_ask_a_question_three_cards", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_ASK_A_QUESTION_THREE_CARD", "" + priceFormatted)
                    }
                    sku.equals("tarot_love_compatibility", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_LOVE_COMAPTIBILITY", "" + priceFormatted)
                    }
                    sku.equals("tarot_timeline_1_month", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_TIMELINE_1_MONTH", "" + priceFormatted)
                    }
                    sku.equals("tarot_timeline_3_month", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_TIMELINE_3_MONTH", "" + priceFormatted)
                    }
                    sku.equals("tarot_timeline_6_month", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_TIMELINE_6_MONTH", "" + priceFormatted)
                    }
                    // The full-year product is stored under the 12-month timeline key, next to the
                    // 1-, 3- and 6-month timeline prices.
                    sku.equals("prediction_full_year", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_TIMELINE_12_MONTH", "" + priceFormatted)
                    }
                    sku.equals("report_offer_plan", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_REPORT_OFFER", "" + priceFormatted)
                    }
                    sku.equals("prediction_full_year_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_REPORT_OFFER_TIMELINE", "" + priceFormatted)
                    }
                    sku.equals("love_comp_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_REPORT_OFFER_LOVE_COMPTIBILITY", "" + priceFormatted)
                    }
                    sku.equals("resolution_plan", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_RESOLUTION", "" + priceFormatted)
                    }
                    sku.equals("resolution_plan_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_RESOLUTION_OFFER", "" + priceFormatted)
                    }
                    sku.equals("ask_a_ques_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_ASK_A_QUESTION_OFFER", "" + priceFormatted)
                    }
                    sku.equals("tarot_ask_a_question_single_card_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_ASK_A_QUESTION_SINGLE_CARD_OFFER", "" + priceFormatted)
                    }
                    sku.equals("tarot_ask_a_question_three_cards_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_ASK_A_QUESTION_THREE_CARD_OFFER", "" + priceFormatted)
                    }
                    sku.equals("tarot_life_report", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_LIFE_REPORT", "" + priceFormatted)
                    }
                    sku.equals("life_report_offer", ignoreCase = true) -> {
                        sharedPrefUtil!!.saveGenericString("PRICE_LIFE_REPORT_OFFER", "" + priceFormatted)
                    }
                }
                // Runs for every product, whether or not a price was saved for it.
                activity.logMessageType("$sku / $priceFormatted")
            }
        }
    }

    /**
     * The billing result is not inspected here. Only the list decides whether any work is done.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, PurchasesList: MutableList<PurchaseHistoryRecord>?) {
        val tag = ParentAdActivity.TAG
        // A null or empty history returns without touching the billing client.
        if (PurchasesList != null && !PurchasesList.isEmpty()) {
            for (purchase in PurchasesList) {
                // Records whose token is null or empty fall into the two empty branches and are
                // skipped. Only non-empty tokens get consumed and acknowledged.
                when (val pToken: String? = purchase.getPurchaseToken()) {
                    null -> {
                    }
                    "" -> {
                    }
                    else -> {


                        //do force consume
                        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(pToken).build()

                        // With the safe call, no consume request is sent when billingClientAlt is
                        // null. Kind 1 selects the consume branch of TypedCallback that only reads
                        // the log tag.
                        activity.billingClientAlt?.consumeAsync(
                            consumeParams, TypedCallback(1)
                        )

                        //do acknowledge
                        val acknowledgePurchaseParams2 =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(pToken).build()
                        // This request is sent right after the consume request without waiting for
                        // its reply, so the two asynchronous results can arrive in either order.
                        // Kind 2 selects the acknowledge branch that only reads the log tag.
                        activity.billingClientAlt?.acknowledgePurchase(
                            acknowledgePurchaseParams2, TypedCallback(2)
                        )
                    }
                }
            }
        }
    }
}
