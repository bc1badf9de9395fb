/*
 * Applies one step of a chat conversation to a single message row, with the step chosen by an
 * integer update type. The task holds the adapter, the row holder and the type, and reads
 * everything else from the adapter's chat activity when run() executes. Those activity fields,
 * such as the selected card ids, the typed question and the offer flags, must already be set by
 * then. Types 0 to 5 each reveal one section of the row: the greeting with offer price, the chosen
 * category, the question input, the echoed question, the card-pick prompt, and a single drawn
 * card. Any other value shows three drawn cards.
 */
package com.valmedor.valmedor.askquestion.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valmedor.tarot.card.reading.numerology.R;

public final class ChatMsgUpdateTask implements Runnable {

    public final ChatMsgAdapter.ChatMsgViewHolder holder;
    public final ChatMsgAdapter adapter;
    /**
     * Picks the branch in run(). Only 0 to 5 have their own cases, so any other value, including a
     * negative one, ends up in the three-card display.
     */
    public final int updateType;


    public ChatMsgUpdateTask(ChatMsgAdapter adapter, ChatMsgAdapter.ChatMsgViewHolder holder, int updateType) {
        this.updateType = updateType;
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void run() {

        // Copies the fields into locals. Every branch goes through these two references.
        ChatMsgAdapter.ChatMsgViewHolder holder = this.holder;
        ChatMsgAdapter adapter = this.adapter;

        switch (updateType) {
            case 0: {
                    holder.imageDotLine.setVisibility(View.VISIBLE);
                    holder.llLeftQueryMsg.setVisibility(View.VISIBLE);
                    holder.btnTypeReading.setEnabled(true);

                    // With an active offer, the discount tag is built from threeCardOfferPlanValue
                    // rounded half-up and cast to int, so 4.5 shows as 5 and 4.49 as 4. The text
                    // is formatted into R.string.str_show_offer_price together with a second
                    // string resource.
                    if (adapter.chatActivity.isOfferActive) {
                        adapter.chatActivity.offerPriceLayout.setVisibility(View.VISIBLE);
                        adapter.chatActivity.discountTagText.setText(adapter.activity.getString
                                (R.string.str_show_offer_price, String.valueOf((int)Math.round
                                        (adapter.chatActivity.threeCardOfferPlanValue)), adapter
                                        .activity.getString(R.string.discount_jeniffer)));

                    } else {
                        // Without an offer, the activity's card-selection flag is reset to false
                        // as well as the price layout being hidden.
                        adapter.chatActivity.hasSelectedCards = false;
                        adapter.chatActivity.offerPriceLayout.setVisibility(View.GONE);
                    }
                break;
            }
            case 1: {
                    holder.llRightCategoryType.setVisibility(View.VISIBLE);
                    // The category text is the activity's selectedCardName at the moment the task
                    // runs, not when it was created.
                    String selectedCardName = adapter.chatActivity.selectedCardName;
                    holder.tvCategoryType.setText(selectedCardName);

                break;
            }
            case 2: {
                    holder.llAskQuestion.setVisibility(View.VISIBLE);

                    // Reopens the activity's question area and input field; this is the branch
                    // that turns messageEditText back on after case 3 disables it.
                    adapter.chatActivity.questionLayout.setVisibility(View.VISIBLE);
                    adapter.chatActivity.messageEditText.setEnabled(true);

                    // The offer-unlock dialog appears only once the activity reports
                    // isInitialized.
                    if (adapter.chatActivity.isInitialized) {
                        adapter.chatActivity.showOfferUnlockDialog();
                    }
                break;
            }
            case 3: {
                    holder.llMsgQuestion.setVisibility(View.VISIBLE);
                    String question = adapter.chatActivity.messageEditText.getText().toString();
                    holder.tvQuestion.setText(question);
                    adapter.chatActivity.messageEditText.setText("");

                    // Disables both the input and the select-card button's clicks, so no second
                    // question or card pick can start from the activity until another step enables
                    // them.
                    adapter.chatActivity.messageEditText.setEnabled(false);
                    adapter.chatActivity.selectCardButton.setClickable(false);

                break;
            }
            case 4: {
                    holder.llForPickCard.setVisibility(View.VISIBLE);
                    holder.btnSelectCard.setEnabled(true);

                    //Here on the basis of reading type pick cards and show msg
                    if (adapter.chatActivity.readingCardType == 1) {
                        adapter.cardPickCount = 1;
                        holder.tvShowCards.setText(adapter.activity.getResources().getString(R.string.for_pick_single_card_msg));
                        holder.btnSelectCard.setText(adapter.activity.getResources().getString(R.string.select_a_card));
                    } else if (adapter.chatActivity.readingCardType == 3) {
                        adapter.cardPickCount = 3;
                        holder.tvShowCards.setText(adapter.activity.getResources().getString(R.string.for_pick_card_msg));
                        holder.btnSelectCard.setText(adapter.activity.getResources().getString(R.string.select_card));
                    }

                break;
            }
            case 5: {
                    holder.llShowCards.setVisibility(View.VISIBLE);
                    //Here according to selected card id show image and txt of card
                    if (adapter.chatActivity.selectedIndex > 0) {
                        holder.llForPayment.setVisibility(View.GONE);
                    } else {
                        holder.llForPayment.setVisibility(View.VISIBLE);
                    }
                    // The single-card view is forced to one visible card slot, hiding slots 2 and
                    // 3 in case a recycled row showed three.
                    holder.rlCardView1.setVisibility(View.VISIBLE);
                    holder.rlCardView2.setVisibility(View.GONE);
                    holder.rlCardView3.setVisibility(View.GONE);
                    // The same id builds the drawable name and indexes cardNames, e.g. id 7 loads
                    // "card_7" and shows cardNames[7]. It must therefore be a valid index into
                    // cardNames.
                    int resID1 = adapter.chatActivity.selectedCard1Id;
                    Drawable drawableRes1 = adapter.loadDrawable("card_"+resID1);
                    holder.imgOne.setImageDrawable(drawableRes1);

                    String cardName1 = adapter.cardNames[adapter.chatActivity.selectedCard1Id];
                    holder.txtCardName1.setText(cardName1);

                break;
            }
            default: {
                holder.llShowCards.setVisibility(View.VISIBLE);
                //Here according to selected card ids show images and txt of all three cards
                if (adapter.chatActivity.selectedIndex > 0) {
                    holder.llForPayment.setVisibility(View.GONE);
                } else {
                    holder.llForPayment.setVisibility(View.VISIBLE);
                }

                // All three ids must be 0 or above before any card slot is filled. If any one is
                // negative, the slots keep whatever visibility and images they had before.
                if (adapter.chatActivity.selectedCard1Id >=0 && adapter.chatActivity.selectedCard2Id >=0 && adapter.chatActivity.selectedCard3Id >=0) {
                    holder.rlCardView1.setVisibility(View.VISIBLE);
                    holder.rlCardView2.setVisibility(View.VISIBLE);
                    holder.rlCardView3.setVisibility(View.VISIBLE);
                    int resID1 = adapter.chatActivity.selectedCard1Id;
                    Drawable drawableRes1 = adapter.loadDrawable("card_"+resID1);
                    holder.imgOne.setImageDrawable(drawableRes1);
                    int resID2 = adapter.chatActivity.selectedCard2Id;
                    Drawable drawableRes2 = adapter.loadDrawable("card_"+resID2);
                    holder.imgTwo.setImageDrawable(drawableRes2);
                    int resID3 = adapter.chatActivity.selectedCard3Id;
                    Drawable drawableRes3 = adapter.loadDrawable("card_"+resID3);
                    holder.imgThree.setImageDrawable(drawableRes3);
                    String cardName1 = adapter.cardNames[adapter.chatActivity.selectedCard1Id];
                    holder.txtCardName1.setText(cardName1);
                    String cardName2 = adapter.cardNames[adapter.chatActivity.selectedCard2Id];
                    holder.txtCardName2.setText(cardName2);
                    String cardName3 = adapter.cardNames[adapter.chatActivity.selectedCard3Id];
                    holder.txtCardName3.setText(cardName3);
                }
            }
        }
    }

}
