/*
 * Once the billing client connects, it picks the in-app product id for the activity's reading:
 * single card or three cards, regular or offer. It stores that id as the activity's plan code and
 * starts an asynchronous product-details query. The query result goes to ChatResultCallback, built
 * with this listener and 3. If the billing service disconnects, the select-card button becomes
 * clickable again.
 */
package com.valmedor.valmedor.askquestion

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class BillingSetupListener(@JvmField val activity:NewChatActivity) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            activity.logMessageType( "response: ")
            val skuList = ArrayList<String>()
            // Offer ids are chosen when either flag is set; for example, readingCardType 3 with
            // isOfferActive true gives the three-cards offer id.
            if (activity.isOfferFlow || activity.isOfferActive) {
                // A readingCardType other than 1 or 3 leaves skuList empty and planCode unchanged,
                // yet the query below still runs.
                if (activity.readingCardType == 1) {
                    skuList.add("tarot_ask_a_question_single_card_offer")
                    activity.planCode =
                        "tarot_ask_a_question_single_card_offer"
                } else if (activity.readingCardType == 3) {
                    skuList.add("tarot_ask_a_question_three_cards_offer")
                    activity.planCode =
                        "tarot_ask_a_question_three_cards_offer"
                }
            } else {
                if (activity.readingCardType == 1) {
                    skuList.add("tarot_ask_a_question_single_card")
                    activity.planCode =
                        "tarot_ask_a_question_single_card"
                } else if (activity.readingCardType == 3) {
                    skuList.add("tarot_ask_a_question_three_cards")
                    activity.planCode =
                        "tarot_ask_a_question_three_cards"
                }
            }
            // setSkusList and setType change the builder itself, so the build() passed to the
            // query includes both.
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
            params.build()
            // billingClient4 must be set before setup finishes, or the !! throws here.
            activity.billingClient4!!.querySkuDetailsAsync(
                params.build(),
                ChatResultCallback(this, 3)
            )
        }
    }

    /**
     * The button becomes clickable again so the user can retry after the connection drops.
     */
    override fun onBillingServiceDisconnected() {
        activity.selectCardButton.isClickable = true
    }

}
