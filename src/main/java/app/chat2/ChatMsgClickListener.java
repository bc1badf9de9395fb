/*
 * Routes a click on a chat message row to one of three flows, chosen by the action code fixed at
 * construction: show the one- and three-card reading price sheet, open card selection, or start
 * payment. The listener keeps no state of its own. Each flow reads and writes fields and views on
 * the adapter's NewChatActivity, so it works only after that activity has set them up. The price
 * flow needs a network connection and a logged-in user. It then resumes a deep-link transaction,
 * reuses prices that are already ready, or fills the price fields from plans before drawing the
 * price views and calling showPriceLayout.
 */
package app.chat2;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.AppUiHelpers;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.askquestion.SelectCardActivity;
import com.valmedor.valmedor.askquestion.adapter.ChatMsgAdapter;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import java.util.ArrayList;

public final class ChatMsgClickListener implements View.OnClickListener {
    /**
     * 0 opens the reading-type price sheet, 1 opens card selection, and any other value takes the
     * payment path in the default branch.
     */
    public final int action;
    public final ChatMsgAdapter adapter;

    public ChatMsgClickListener(ChatMsgAdapter chatMsgAdapter, int action) {
        this.action = action;
        this.adapter = chatMsgAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ChatMsgAdapter chatMsgAdapter = this.adapter;
        switch (i) {
            case 0:
                TarotUtils.Companion.validateInputs("ChatMsgAdapter", "Click on:  Type Reading");
                // Every value used in this branch, including the debounce time, prices, flags and
                // views, lives on the activity and is shared with its other methods.
                NewChatActivity chatActivity = chatMsgAdapter.chatActivity;
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - chatActivity.lastClickTime >= 2000L) {
                    // The time is stored before any work is done. Example: a tap at 10000 ms
                    // stores 10000; a tap at 11500 gives 1500 < 2000 and is ignored; a tap at
                    // 12000 gives exactly 2000 and goes through.
                    chatActivity.lastClickTime = SystemClock.elapsedRealtime();
                    TarotUtils.Companion.hideKeyboard(chatActivity);
                    if (TarotUtils.Companion.isNetworkAvailable(chatActivity.context)) {
                        SharedPrefUtil.getInstance(chatActivity.context);
                        // When the user is not logged in, nothing else in this branch runs except
                        // making the options layout visible further down.
                        if (AppPref.getBoolean(chatActivity.context, "is_logged_in")) {
                            chatActivity.printLog("User Login hai");
                            // showOfferPrice is only ever set here, never cleared, so once the
                            // global offer flag is seen the offer prices are drawn below.
                            if (Constant.isOfferEnabled) {
                                chatActivity.showOfferPrice = true;
                            }
                            // The deep-link path needs both the flag and a non-zero stored id. The
                            // long id is narrowed to int before it is passed to
                            // fetchTransactionDetails.
                            if (chatActivity.preferences.getBoolean("IS_COME_FROM_ASK_DL") && chatActivity.preferences.getLong("ASK_TXN_ID_DL") != 0L) {
                                chatActivity.fetchTransactionDetails((int) chatActivity.preferences.getLong("ASK_TXN_ID_DL"), false);
                            } else if (chatActivity.pricesReady) {
                                chatActivity.showPriceLayout();
                            } else {
                                ArrayList transCodePlans = chatActivity.transCodePlans;
                                if (transCodePlans != null && !transCodePlans.isEmpty()) {
                                    // Pick price, discount and original price per card count and offer flag
                                    for (int planIndex = 0; planIndex < chatActivity.transCodePlans.size(); planIndex++) {
                                        // Each plan goes into one of four slots by card count (1
                                        // or 3) and offer flag; plans with any other card count
                                        // are ignored, and when two plans match the same slot the
                                        // later one wins. Example: cards 3, not an offer, discount
                                        // 20 sets discountThreeCards to 20 and priceThreeCards and
                                        // originalPriceThreeCards to the string forms of planValue
                                        // and grossValue.
                                        TransCodePlan plan = chatActivity.transCodePlans.get(planIndex);
                                        if (plan.getCards().intValue() == 1 && plan.getIsOfferPlan()) {
                                            chatActivity.offerPriceOneCard = String.valueOf(plan.getPlanValue());
                                            chatActivity.offerDiscountOneCard = plan.getDiscountPercent().intValue();
                                            chatActivity.offerOriginalPriceOneCard = String.valueOf(plan.getGrossValue());
                                        } else if (plan.getCards().intValue() == 1 && !plan.getIsOfferPlan()) {
                                            chatActivity.priceOneCard = String.valueOf(plan.getPlanValue());
                                            chatActivity.discountOneCard = plan.getDiscountPercent().intValue();
                                            chatActivity.originalPriceOneCard = String.valueOf(plan.getGrossValue());
                                        } else if (plan.getCards().intValue() == 3 && plan.getIsOfferPlan()) {
                                            chatActivity.offerPriceThreeCards = String.valueOf(plan.getPlanValue());
                                            chatActivity.offerDiscountThreeCards = plan.getDiscountPercent().intValue();
                                            chatActivity.offerOriginalPriceThreeCards = String.valueOf(plan.getGrossValue());
                                        } else if (plan.getCards().intValue() == 3 && !plan.getIsOfferPlan()) {
                                            chatActivity.priceThreeCards = String.valueOf(plan.getPlanValue());
                                            chatActivity.discountThreeCards = plan.getDiscountPercent().intValue();
                                            chatActivity.originalPriceThreeCards = String.valueOf(plan.getGrossValue());
                                        }
                                    }
                                } else {
                                    // With no plans, setPriceForCardCount runs only for a count
                                    // whose price is still null, so prices filled earlier are
                                    // kept.
                                    if (chatActivity.priceThreeCards == null) {
                                        chatActivity.setPriceForCardCount(3);
                                    }
                                    if (chatActivity.priceOneCard == null) {
                                        chatActivity.setPriceForCardCount(1);
                                    }
                                }
                                // With free readings left, both cards show the free text as their
                                // price, the regular price moves into the original-price view, and
                                // both discount labels are hidden.
                                if (chatActivity.freeReadings > 0) {
                                    chatActivity.threeCardOriginalPriceText.setVisibility(View.VISIBLE);
                                    chatActivity.oneCardOriginalPriceText.setVisibility(View.VISIBLE);
                                    chatActivity.threeCardDiscountText.setVisibility(View.INVISIBLE);
                                    chatActivity.oneCardDiscountText.setVisibility(View.INVISIBLE);
                                    AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.priceThreeCards, chatActivity.threeCardOriginalPriceText);
                                    AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.priceOneCard, chatActivity.oneCardOriginalPriceText);
                                    chatActivity.oneCardPriceText.setText(chatActivity.context.getResources().getString(R.string.jeniffer_free));
                                    chatActivity.threeCardPriceText.setText(chatActivity.context.getResources().getString(R.string.jeniffer_free));
                                } else if (!chatActivity.showOfferPrice && !chatActivity.hasOffer) {
                                    if (chatActivity.discountThreeCards > 0.0) {
                                        chatActivity.threeCardDiscountText.setVisibility(View.VISIBLE);
                                        // The discount is rounded to an int before the suffix
                                        // string is added, so 19.6 is shown as 20.
                                        chatActivity.threeCardDiscountText.setText((int) Math.round(chatActivity.discountThreeCards)
                                                + chatActivity.context.getString(R.string.discount_jeniffer));
                                        chatActivity.threeCardOriginalPriceText.setVisibility(View.VISIBLE);
                                        AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.originalPriceThreeCards, chatActivity.threeCardOriginalPriceText);
                                    } else {
                                        chatActivity.threeCardDiscountText.setVisibility(View.INVISIBLE);
                                        chatActivity.threeCardOriginalPriceText.setVisibility(View.INVISIBLE);
                                    }
                                    if (chatActivity.discountOneCard > 0.0) {
                                        chatActivity.oneCardDiscountText.setVisibility(View.VISIBLE);
                                        chatActivity.oneCardDiscountText.setText((int) Math.round(chatActivity.discountOneCard)
                                                + chatActivity.context.getString(R.string.discount_jeniffer));
                                        chatActivity.oneCardOriginalPriceText.setVisibility(View.VISIBLE);
                                        AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.originalPriceOneCard, chatActivity.oneCardOriginalPriceText);
                                    } else {
                                        chatActivity.oneCardDiscountText.setVisibility(View.INVISIBLE);
                                        // The one-card original price uses GONE, which removes the
                                        // view from the layout, while the three-card one uses
                                        // INVISIBLE, which keeps its space.
                                        chatActivity.oneCardOriginalPriceText.setVisibility(View.GONE);
                                    }
                                    // The selling prices are written whether or not a discount is
                                    // shown.
                                    AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.priceOneCard, chatActivity.oneCardPriceText);
                                    AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.priceThreeCards, chatActivity.threeCardPriceText);
                                } else {
                                    // Offer branch: both selling prices come from the offer
                                    // fields, filled by the plan loop or set elsewhere on the
                                    // activity.
                                    AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.offerPriceOneCard, chatActivity.oneCardPriceText);
                                    AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.offerPriceThreeCards, chatActivity.threeCardPriceText);
                                    if (chatActivity.offerDiscountThreeCards > 0.0) {
                                        chatActivity.threeCardOriginalPriceText.setVisibility(View.VISIBLE);
                                        chatActivity.threeCardDiscountText.setVisibility(View.VISIBLE);
                                        chatActivity.threeCardDiscountText.setText((int) Math.round(chatActivity.offerDiscountThreeCards)
                                                + chatActivity.context.getString(R.string.discount_jeniffer));
                                        AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.offerOriginalPriceThreeCards, chatActivity.threeCardOriginalPriceText);
                                    } else {
                                        chatActivity.threeCardDiscountText.setVisibility(View.INVISIBLE);
                                        chatActivity.threeCardOriginalPriceText.setVisibility(View.INVISIBLE);
                                    }
                                    // The test is negated, so this hide branch runs when the offer
                                    // discount is zero or below.
                                    if (!(chatActivity.offerDiscountOneCard > 0.0)) {
                                        chatActivity.oneCardDiscountText.setVisibility(View.INVISIBLE);
                                        chatActivity.oneCardOriginalPriceText.setVisibility(View.GONE);
                                    } else {
                                        chatActivity.oneCardOriginalPriceText.setVisibility(View.VISIBLE);
                                        chatActivity.oneCardDiscountText.setVisibility(View.VISIBLE);
                                        chatActivity.oneCardDiscountText.setText((int) Math.round(chatActivity.offerDiscountOneCard)
                                                + chatActivity.context.getString(R.string.discount_jeniffer));
                                        AppUiHelpers.appendAndSetText(new StringBuilder().append(chatActivity.currencySymbol).append(" "), chatActivity.offerOriginalPriceOneCard, chatActivity.oneCardOriginalPriceText);
                                    }
                                }
                                // The layout is shown only after every price view has been
                                // written.
                                chatActivity.showPriceLayout();
                            }
                        }
                    } else {
                        // Offline: a snackbar on the window's root content view replaces the price
                        // sheet.
                        TarotUtils.showSnackbar(chatActivity.findViewById(android.R.id.content), chatActivity.getString(R.string.noConnectionError));
                    }
                }
                // This runs on every action-0 click, including taps ignored by the two-second
                // check, offline clicks and logged-out clicks.
                chatActivity.readingOptionsLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                TarotUtils.Companion.validateInputs("ChatMsgAdapter", "Click on:  Select Card");
                Intent intent = new Intent(chatMsgAdapter.activity, (Class<?>) SelectCardActivity.class);
                // The card count goes as card_type. The result comes back to the adapter's
                // activity with request code 1001.
                intent.putExtra("card_type", chatMsgAdapter.cardPickCount);
                intent.putExtra("screen_type", 2);
                chatMsgAdapter.activity.startActivityForResult(intent, 1001);
                return;
            default:
                // Payment path for every action other than 0 and 1.
                NewChatActivity newChatActivity = chatMsgAdapter.chatActivity;
                if (TarotUtils.Companion.isNetworkAvailable(newChatActivity.context)) {
                    if (newChatActivity.transCodePlans != null && !newChatActivity.transCodePlans.isEmpty()) {
                        // Exactly one gateway means paying at once. Zero or several gateways fall
                        // through to the chooser below, so get(0) is reached only when the list
                        // has one entry.
                        if (newChatActivity.paymentGateways.size() == 1) {
                            int gatewayType = newChatActivity.paymentGateways.get(0).gatewayType;
                            // The gateway type is stored before pricing because startPayment runs
                            // next with it.
                            newChatActivity.paymentGatewayType = gatewayType;
                            // A reading card type of 3 prices three cards; any other value is
                            // priced as one card. Gateway type 3 goes through setPriceForCardCount
                            // and any other type through applyPlanPrices. Example: card type 1 and
                            // gateway 2 lead to applyPlanPrices.
                            if (newChatActivity.readingCardType == 3) {
                                if (gatewayType == 3) {
                                    newChatActivity.setPriceForCardCount(3);
                                } else {
                                    newChatActivity.applyPlanPrices();
                                }
                            } else if (gatewayType == 3) {
                                newChatActivity.setPriceForCardCount(1);
                            } else {
                                newChatActivity.applyPlanPrices();
                            }
                            newChatActivity.startPayment();
                            return;
                        }
                        // Chooser: the card layout slides up, the payment layout appears, and the
                        // main content is dimmed to 20% opacity behind it.
                        Animation loadAnimation = AnimationUtils.loadAnimation(newChatActivity, R.anim.card_slide_up);
                        newChatActivity.selectCardLayout.startAnimation(loadAnimation);
                        newChatActivity.selectPaymentLayout.setVisibility(View.VISIBLE);
                        newChatActivity.mainContentLayout.setAlpha(0.2f);
                        return;
                    }
                    // With no plans loaded, a billing connection is started instead of a payment.
                    newChatActivity.startBillingConnection();
                    return;
                }
                // Offline: unlike action 0, this snackbar is anchored on mainContentLayout.
                ParentAdActivity.showSnackbar(newChatActivity.mainContentLayout, newChatActivity.getString(R.string.noConnectionError));
                return;
        }
    }
}
