/*
 * Billing callback for the select-card purchase. When setup returns result.a equal to 0, it picks
 * one product id from the offer state and selectedReadingCard, stores it in productName and
 * queries details for the "inapp" type. When that query returns 0, the first detail's price and
 * currency are stored on the activity, and billingClient.e is called with the activity and the
 * flow parameters. If the query code is not 0, or the service disconnects, btn_select_card is
 * enabled and clickable again.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import com.android.billingclient.api.SkuDetails;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class NewChatActivity$8 implements U3.e_2 {
    final NewChatActivity this$0;

    public NewChatActivity$8(NewChatActivity paramNewChatActivity) {
        this.this$0 = paramNewChatActivity;
    }

    private void handleSetupFinished(U3.h_2 result, List<SkuDetails> paramList) {
        // Despite its name, this method handles the reply to the details query made in
        // onBillingSetupFinished, not the setup itself.
        if (result.a == 0) {
            SkuDetails skuDetails = null;
            // Only the first entry is used. An empty list leaves skuDetails and flowParams null,
            // and e is still called with null.
            if (!paramList.isEmpty())
                skuDetails = paramList.get(0);
            U3.g_2 flowParams = null;
            if (skuDetails != null) {
                NewChatActivity.setProductPrice(this.this$0, this.this$0.productPriceToDouble(skuDetails.b()));
                // This second call replaces the price stored by the line above, so the kept price
                // is the parsed price text.
                NewChatActivity.setProductPrice(this.this$0, AppUtils.parsePrice(NewChatActivity.getPriceText(this.this$0)));
                NewChatActivity.setPriceCurrencyCode(this.this$0, skuDetails.c());
                h2.a_2 builder = U3.g_2.a();
                builder.b(skuDetails);
                flowParams = builder.a();
            }
            NewChatActivity.getBillingClient(this.this$0).e(this.this$0, flowParams);
        } else {
            // Re-enabling the button lets the user press it again after the query fails.
            this.this$0.logE(NewChatActivity.getLogTag(this.this$0), "responseCodeLaunch: ", String.valueOf(result));
            this.this$0.btn_select_card.setEnabled(true);
            this.this$0.btn_select_card.setClickable(true);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        this.this$0.btn_select_card.setEnabled(true);
        this.this$0.btn_select_card.setClickable(true);
    }

    @Override
    public void onBillingSetupFinished(U3.h_2 result) {
        // Any other code falls through, and this method does nothing more.
        if (result.a == 0) {
            this.this$0.logE(NewChatActivity.getLogTag(this.this$0), "response: ", String.valueOf(result.a));
            ArrayList<String> arrayList = new ArrayList<>();
            // Offer product ids are used when either the activity's offer check or
            // isOfferDiscountShow is true.
            if (NewChatActivity.isOfferActive(this.this$0) || this.this$0.isOfferDiscountShow) {
                // Only 1 and 3 map to a product. Any other value leaves the list empty and
                // productName unchanged, yet the empty list is still queried below.
                int i = this.this$0.selectedReadingCard;
                if (i == 1) {
                    arrayList.add("tarot_ask_a_question_single_card_offer");
                    this.this$0.productName = "tarot_ask_a_question_single_card_offer";
                } else if (i == 3) {
                    arrayList.add("tarot_ask_a_question_three_cards_offer");
                    this.this$0.productName = "tarot_ask_a_question_three_cards_offer";
                }
            } else {
                int i = this.this$0.selectedReadingCard;
                if (i == 1) {
                    arrayList.add("tarot_ask_a_question_single_card");
                    this.this$0.productName = "tarot_ask_a_question_single_card";
                } else if (i == 3) {
                    arrayList.add("tarot_ask_a_question_three_cards");
                    this.this$0.productName = "tarot_ask_a_question_three_cards";
                }
            }
            ArrayList<String> skuList = new ArrayList<>(arrayList);
            // Called before the query is sent, so the activity is told the query has started
            // before any reply can arrive.
            NewChatActivity.onSkuQueryStart(this.this$0);
            U3.c_2 billingClient = NewChatActivity.getBillingClient(this.this$0);
            y3.l_2 params = new y3.l_2(9, null);
            // The product type "inapp" and the id list go into fields b and c of the object passed
            // to billingClient.h.
            params.b = "inapp";
            params.c = skuList;
            billingClient.h(params, (queryResult, skuDetailsList) -> handleSetupFinished(queryResult, skuDetailsList));
        }
    }
}
