/*
 * Displays a chat history of HistoryItem records as a RecyclerView list, one row per question with
 * its payment status, price, order id, reading category, drawn cards and answer.
 * onCreateViewHolder looks up every view once into ChatMsgViewHolder, and onBindViewHolder only
 * fills and shows or hides them. Rows are built from the stored item, but the last row also reads
 * live state from chatActivity (panelState, selectedCardName, questionInput, readingCardType,
 * isCardResultReceived, selectedIndex, isLoginChecked, isPaymentInProgress). From that state it
 * enables buttons, attaches ChatMsgClickListener with codes 0, 1 and 2, and posts
 * ChatMsgUpdateTask codes 1 to 6 one second later. Binding dereferences activity, chatActivity and
 * items, and readingTypes for rows with a reading type, so these must be set before the list is
 * shown.
 */
package com.valmedor.valmedor.askquestion.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ChatMsgClickListener;

import com.facebook.FacebookSdk;
import com.nitish.typewriterview.TypeWriterView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.models.Cards;
import com.valmedor.valmedor.pojo.chathistory.HistoryItem;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ChatMsgViewHolder> {
    /**
     * Holds card names for the adapter; nothing in this class reads or writes it.
     */
    public String[] cardNames;
    /**
     * Number of cards the live row asks the user to pick; set to 1 or 3 from
     * chatActivity.readingCardType while binding the last row.
     */
    public int cardPickCount;
    /**
     * Supplies resources, strings, colours and the theme for every text and drawable this adapter
     * sets.
     */
    public NewChatActivity activity;
    /**
     * Raw list whose elements are cast to HistoryItem in onBindViewHolder; getItemCount replaces
     * null with an empty list.
     */
    public ArrayList items;
    /**
     * Source of stored prices for setPayButtonText; onBindViewHolder recreates it for the last row
     * just before that method can be called.
     */
    public SharedPrefUtil sharedPrefUtil;
    /**
     * Carries the shared chat state and views (plans, currency, selected cards, flags, offer
     * banner) that the last row reads and writes.
     */
    public NewChatActivity chatActivity;
    /**
     * Scratch list that onBindViewHolder clears and refills with id/title pairs on every bind that
     * has a reading type, so it must be a non-null list.
     */
    public ArrayList readingTypes;
    /**
     * Text written into all six avatar labels of every row.
     */
    public String userInitial;

    /**
     * Resolves a drawable by its resource name in the application package, then loads it with the
     * activity's theme. An unknown name yields id 0, for which getDrawable throws
     * Resources.NotFoundException.
     */
    public final Drawable loadDrawable(String drawableName) {
        int resourceId = FacebookSdk.getApplicationContext().getResources().getIdentifier(drawableName, "drawable", FacebookSdk.getApplicationContext().getPackageName());
            return activity.getResources().getDrawable(resourceId, activity.getTheme());
    }

    /**
     * Writes the pay string, a space, a currency symbol and a price into btnPayment. With no plans
     * loaded, the price comes from one of four stored preference keys chosen by card count and
     * offer flag, using chatActivity.currencySymbol. Otherwise every plan is scanned and each one
     * whose card count and offer flag match sets the text with its own symbol and value, so the
     * last match wins. For example, cardType 3 with the offer active and a plan (3 cards, offer,
     * "$", 9.99) gives pay + " $9.99". A cardType other than 1 or 3 leaves the text unchanged.
     */
    public final void setPayButtonText(int cardType, boolean isOfferActive, Button btnPayment) {
        if (chatActivity.transCodePlans.size() == 0) {
            if (cardType == 1 && isOfferActive) {
                btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.currencySymbol + sharedPrefUtil.getGenericString("PRICE_ASK_A_QUESTION_SINGLE_CARD_OFFER"));
            } else if (cardType == 1) {
                btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.currencySymbol + sharedPrefUtil.getGenericString("PRICE_ASK_A_QUESTION_SINGLE_CARD"));
            } else if (cardType == 3 && isOfferActive) {
                btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.currencySymbol + sharedPrefUtil.getGenericString("PRICE_ASK_A_QUESTION_THREE_CARD_OFFER"));
            } else if (cardType == 3) {
                btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.currencySymbol + sharedPrefUtil.getGenericString("PRICE_ASK_A_QUESTION_THREE_CARD"));
            }
        } else {
            // No break here: later matching plans overwrite the text set by earlier ones.
            for (int i = 0; i < chatActivity.transCodePlans.size(); i++) {
                if (cardType == 1 && isOfferActive) {
                    if (chatActivity.transCodePlans.get(i).getCards() == 1 && chatActivity.transCodePlans.get(i).getIsOfferPlan()) {
                        btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.transCodePlans.get(i).getCurrencySymbol() + chatActivity.transCodePlans.get(i).getPlanValue());
                    }
                } else if (cardType == 1) {
                    if (chatActivity.transCodePlans.get(i).getCards() == 1 && !chatActivity.transCodePlans.get(i).getIsOfferPlan()) {
                        btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.transCodePlans.get(i).getCurrencySymbol() + chatActivity.transCodePlans.get(i).getPlanValue());
                    }
                } else if (cardType == 3 && isOfferActive) {
                    if (chatActivity.transCodePlans.get(i).getCards() == 3 && chatActivity.transCodePlans.get(i).getIsOfferPlan()) {
                        btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.transCodePlans.get(i).getCurrencySymbol() + chatActivity.transCodePlans.get(i).getPlanValue());
                    }
                } else if (cardType == 3) {
                    if (chatActivity.transCodePlans.get(i).getCards() == 3 && !chatActivity.transCodePlans.get(i).getIsOfferPlan()) {
                        btnPayment.setText(activity.getResources().getString(R.string.pay) + " " + chatActivity.transCodePlans.get(i).getCurrencySymbol() + chatActivity.transCodePlans.get(i).getPlanValue());
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A list that was never set counts as empty rather than failing, and later calls reuse the
        // new list.
        if (items == null) {
            items = new ArrayList();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ChatMsgViewHolder holder, int position) {
        ChatMsgViewHolder chatMsgViewHolder = holder;
        HistoryItem item = (HistoryItem) items.get(position);
        // The user's question bubble only appears when the item has a question; null and empty
        // both hide it.
        chatMsgViewHolder.llRightMsg.setVisibility(TextUtils.isEmpty(item.getQuestion()) ? View.GONE : View.VISIBLE);
        String question = item.getQuestion();
        chatMsgViewHolder.tvRightMsg.setText(question);
        String status = item.getPaymentStatus();
        // The first letter of the status is upper-cased, so "processed" is shown as " Processed".
        // Only that exact value also changes the colour.
        if (status != null && !status.isEmpty()) {
            if (status.equals("processed")) {
                chatMsgViewHolder.tvQuestionPaymentStatus.setTextColor(ContextCompat.getColor(activity, R.color.yellow_banner_color));
            }
            String firstChar = status.substring(0, 1);
            firstChar = firstChar.toUpperCase();
            String restOfString = status.substring(1);
            String d = firstChar;
            d = d + restOfString;
            chatMsgViewHolder.tvQuestionPaymentStatus.setText(" " + d);
        } else {
            // A missing or empty status is shown as the localized processed text.
            chatMsgViewHolder.tvQuestionPaymentStatus.setText(" " + activity.getString(R.string.str_processed));
        }
        if(!(item.getCreatedDate() == null)){
            String currentDateFormat = TarotUtils.formatDate(item.getCreatedDate());
            chatMsgViewHolder.tvRightMsgDate.setText(currentDateFormat);
        }
        chatMsgViewHolder.userLetter.setText(userInitial);

        chatMsgViewHolder.tvUserFirstLetterData.setText(userInitial);
        chatMsgViewHolder.tvUserForQuestionData.setText(userInitial);
        chatMsgViewHolder.tvUserForShowCardsData.setText(userInitial);

        chatMsgViewHolder.tvUserFirstLetter.setText(userInitial);
        chatMsgViewHolder.tvUserForQuestion.setText(userInitial);
        chatMsgViewHolder.tvUserForShowCards.setText(userInitial);

        // Row 0 is the opening prompt: the query bubble shows without a dot line or a payment row.
        if (position == 0) {
            chatMsgViewHolder.imageDotLine.setVisibility(View.GONE);
            chatMsgViewHolder.llLeftQueryMsg.setVisibility(View.VISIBLE);
            chatMsgViewHolder.tvAskAQuestionMsg.setVisibility(View.GONE);
            chatMsgViewHolder.btnTypeReading.setEnabled(true);
            chatMsgViewHolder.llForPaymentData.setVisibility(View.GONE);
        } else {
            // A non-empty price marks a question that went through payment, so its payment row
            // shows and its reading button is locked.
            if (!item.getPrice().equalsIgnoreCase("")) {
                chatMsgViewHolder.llForPaymentData.setVisibility(View.VISIBLE);
                // Free and complimentary questions show the free label instead of an amount.
                if(item.isComplimentaryQuestion() || item.isFreeQuestion()){
                    chatMsgViewHolder.btnPaymentData.setText(activity.getResources().getString(R.string.free));
                }else {

                    // The currency symbol is preferred, with the currency code as fallback. The
                    // price string is parsed as a double, so "4.99" is formatted from 4.99, and a
                    // non-numeric price throws NumberFormatException.
                    if(!(item.getCurrencySymbol() == null)){
                        chatMsgViewHolder.btnPaymentData.setText((item.getCurrencySymbol() + " " + TarotUtils.formatPrice(Double.parseDouble(String.valueOf(item.getPrice())))));
                    }else {
                        chatMsgViewHolder.btnPaymentData.setText((item.getCurrency() + " " + TarotUtils.formatPrice(Double.parseDouble(String.valueOf(item.getPrice())))));
                    }

                }
                chatMsgViewHolder.imageDotLine.setVisibility(View.VISIBLE);
                chatMsgViewHolder.llLeftQueryMsg.setVisibility(View.VISIBLE);
                chatMsgViewHolder.btnTypeReading.setEnabled(false);
            } else {
                chatMsgViewHolder.llForPaymentData.setVisibility(View.GONE);
                chatMsgViewHolder.imageDotLine.setVisibility(View.VISIBLE);
                chatMsgViewHolder.llLeftQueryMsg.setVisibility(View.VISIBLE);

            }
        }

        // Only the exact, case-sensitive value "Pending" counts as waiting; any other non-null
        // status shows as replied, and null leaves the label as it was.
        String qidStatus = item.getQuestionStatus();
        if (qidStatus != null) {
            if (qidStatus.equals("Pending")) {
                chatMsgViewHolder.tvQuestionStatus.setText(" " + activity.getString(R.string.waiting_for_reply));
            } else {
                chatMsgViewHolder.tvQuestionStatus.setText(" " + activity.getString(R.string.IDS_replied));
            }
        }

        // The order id row is shown only when there is an id to display.
        if (!item.getOrderId().equalsIgnoreCase("") && !TextUtils.isEmpty(item.getOrderId())) {
            chatMsgViewHolder.layoutOrderId.setVisibility(View.VISIBLE);
            String orderId = item.getOrderId();
            chatMsgViewHolder.tvOrderId.setText(orderId);
        } else {
            chatMsgViewHolder.layoutOrderId.setVisibility(View.GONE);
        }

        chatMsgViewHolder.tvAnswerTopQuestion.setVisibility(TextUtils.isEmpty(item.getQuestion()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getQuestion())) {
            // The question is rendered as HTML in the answer header, unlike the plain text in the
            // right bubble.
            chatMsgViewHolder.tvAnswerTopQuestion.setText(Html.fromHtml(item.getQuestion()));
        }

        // Every button starts disabled, including the one enabled for row 0 above. Only the
        // last-row block below enables any of them again.
        chatMsgViewHolder.btnPaymentData.setEnabled(false);

        chatMsgViewHolder.btnSelectCardData.setEnabled(false);
        chatMsgViewHolder.btnPayment.setEnabled(false);

        chatMsgViewHolder.btnTypeReading.setEnabled(false);
        chatMsgViewHolder.btnSelectCard.setEnabled(false);
        // Items with drawn cards show the stored pick-card section; card ids index
        // chatActivity.cardNameArray directly, so each id must lie inside that array. Card lists
        // of a size other than 1 or 3 leave the card texts as they were.
        if (item.getCards() != null) {
            chatMsgViewHolder.llForPickCardData.setVisibility(View.VISIBLE);
            chatMsgViewHolder.llShowCardsData.setVisibility(View.GONE);
            if (item.getCards().size() == 1) {
                chatMsgViewHolder.llShowCards.setVisibility(View.GONE);
                chatMsgViewHolder.tvShowCardsData.setText(activity.getResources().getString(R.string.for_pick_single_card_msg));
                chatMsgViewHolder.btnSelectCardData.setText(activity.getResources().getString(R.string.select_a_card));
                chatMsgViewHolder.tvYourCard.setText(chatActivity.cardNameArray[item.getCards().get(0).getId()].toUpperCase());
            } else if (item.getCards().size() == 3) {
                chatMsgViewHolder.llShowCards.setVisibility(View.GONE);
                chatMsgViewHolder.tvShowCardsData.setText(activity.getResources().getString(R.string.for_pick_card_msg));
                chatMsgViewHolder.btnSelectCardData.setText(activity.getResources().getString(R.string.select_card));
                chatMsgViewHolder.tvYourCard.setText(chatActivity.cardNameArray[item.getCards().get(0).getId()].toUpperCase() + ", " + chatActivity.cardNameArray[item.getCards().get(1).getId()].toUpperCase() + ", " + chatActivity.cardNameArray[item.getCards().get(2).getId()].toUpperCase());
            }
        } else {
            chatMsgViewHolder.llForPickCardData.setVisibility(View.GONE);
            chatMsgViewHolder.llShowCardsData.setVisibility(View.GONE);
        }

        // The stored question section is shown only for a non-empty question.
        if (item.getQuestion() != null && !item.getQuestion().equalsIgnoreCase("")) {
            chatMsgViewHolder.llAskQuestionData.setVisibility(View.VISIBLE);
            chatMsgViewHolder.llMsgQuestionData.setVisibility(View.VISIBLE);
            String questionAll = item.getQuestion();
            chatMsgViewHolder.tvQuestionData.setText(questionAll);
        } else {
            chatMsgViewHolder.llAskQuestionData.setVisibility(View.GONE);
            chatMsgViewHolder.llMsgQuestionData.setVisibility(View.GONE);
        }

        // Reading type 0 means no category, so its row is hidden.
        if (item.getReadingType() != 0) {
            chatMsgViewHolder.llRightCategoryTypeData.setVisibility(View.VISIBLE);

            int readingiD = item.getReadingType();

            // The table is rebuilt from string resources on each bind, so titles follow the
            // current locale. Ids are not in list order; for example, reading type 8 maps to the
            // love_reading title.
            readingTypes.clear();
            readingTypes.add(new Cards(7, activity.getString(R.string.yes_or_no_tarot)));
            readingTypes.add(new Cards(8, activity.getString(R.string.love_reading)));
            readingTypes.add(new Cards(5, activity.getString(R.string.relationship_reading)));
            readingTypes.add(new Cards(1, activity.getString(R.string.conflict_reading)));
            readingTypes.add(new Cards(3, activity.getString(R.string.finance_reading)));
            readingTypes.add(new Cards(4, activity.getString(R.string.career_reading)));
            readingTypes.add(new Cards(13, activity.getString(R.string.success_reading)));
            readingTypes.add(new Cards(14, activity.getString(R.string.education_reading)));
            readingTypes.add(new Cards(2, activity.getString(R.string.health_reading)));
            readingTypes.add(new Cards(9, activity.getString(R.string.intuition_reading)));
            readingTypes.add(new Cards(10, activity.getString(R.string.spiritual_reading)));
            readingTypes.add(new Cards(11, activity.getString(R.string.life_path_reading)));
            readingTypes.add(new Cards(12, activity.getString(R.string.travel_reading)));
            readingTypes.add(new Cards(6, activity.getString(R.string.past_present_future)));

            // Every entry with a matching id writes the title; an id not in the table leaves the
            // previous text in place.
            for (int i = 0; i < readingTypes.size(); i++) {
                if (readingiD == (int) ((Cards) readingTypes.get(i)).getId()) {
                    String readingtype = ((Cards) readingTypes.get(i)).getTitle();
                    chatMsgViewHolder.tvCategoryTypeData.setText(readingtype);
                }
            }
        } else {
            chatMsgViewHolder.llRightCategoryTypeData.setVisibility(View.GONE);
        }

        // Only the newest message drives the ongoing question / card pick / payment flow
        if (position == items.size() - 1) {
            // Created here so that setPayButtonText, called further down in this block, has
            // preferences to read.
            sharedPrefUtil = new SharedPrefUtil(activity);
            chatMsgViewHolder.btnTypeReading.setEnabled(true);
            // Code 0 makes the reading-type button clickable on the newest row only.
            chatMsgViewHolder.btnTypeReading.setOnClickListener(new ChatMsgClickListener(this,0));
            // Panel state 3 together with a chosen card name continues the flow: update tasks 1
            // and 2 run after one second on the main thread.
            if (chatActivity.panelState == 3 && !chatActivity.selectedCardName.equalsIgnoreCase("")) {
                chatMsgViewHolder.btnTypeReading.setEnabled(false);
                new Handler(Looper.getMainLooper()).postDelayed(new ChatMsgUpdateTask(this, chatMsgViewHolder, 1), 1000L);
                new Handler(Looper.getMainLooper()).postDelayed(new ChatMsgUpdateTask(this, chatMsgViewHolder, 2), 1000L);
                // Text still in the input box queues update tasks 3 and 4 and wires the
                // select-card button with code 1. With no text, a question entered earlier is
                // shown instead with its pick-card prompt.
                if (!com.valmedor.util.SharedSteps.isBlank(chatActivity.messageEditText) && !chatActivity.messageEditText.getText().toString().equalsIgnoreCase("")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ChatMsgUpdateTask(this, chatMsgViewHolder, 3), 1000L);
                    new Handler(Looper.getMainLooper()).postDelayed(new ChatMsgUpdateTask(this, chatMsgViewHolder, 4), 1000L);

                    chatMsgViewHolder.btnSelectCard.setOnClickListener(new ChatMsgClickListener(this,1));
                } else if (!chatActivity.questionInput.equalsIgnoreCase("")) {
                    chatMsgViewHolder.llMsgQuestion.setVisibility(View.VISIBLE);
                    String questionAll = chatActivity.questionInput;
                    chatMsgViewHolder.tvQuestion.setText(questionAll);
                    chatMsgViewHolder.llForPickCard.setVisibility(View.VISIBLE);
                    chatMsgViewHolder.btnSelectCard.setEnabled(false);
                    // The pick count and prompt follow the reading's card count; other values
                    // leave both unchanged.
                    if (chatActivity.readingCardType == 1) {
                        cardPickCount = 1;
                        chatMsgViewHolder.tvShowCards.setText(activity.getResources().getString(R.string.for_pick_single_card_msg));
                        chatMsgViewHolder.btnSelectCard.setText(activity.getResources().getString(R.string.select_a_card));
                    } else if (chatActivity.readingCardType == 3) {
                        cardPickCount = 3;
                        chatMsgViewHolder.tvShowCards.setText(activity.getResources().getString(R.string.for_pick_card_msg));
                        chatMsgViewHolder.btnSelectCard.setText(activity.getResources().getString(R.string.select_card));
                    }
                }
                // Once the card result arrives, card picking locks and payment unlocks.
                if (chatActivity.isCardResultReceived) {
                    chatMsgViewHolder.btnSelectCard.setEnabled(false);
                    chatMsgViewHolder.btnPayment.setEnabled(true);
                    // Card name labels show for every language except "en" and "ja".
                    boolean islanguage_en = SharedPrefUtil.getInstance(activity).getSelectedLanguage(activity).equalsIgnoreCase("en");
                    if (!islanguage_en) {
                        if (!SharedPrefUtil.getInstance(activity).getSelectedLanguage(activity).equalsIgnoreCase("ja")) {
                            chatMsgViewHolder.txtCardName1.setVisibility(View.VISIBLE);
                            chatMsgViewHolder.txtCardName2.setVisibility(View.VISIBLE);
                            chatMsgViewHolder.txtCardName3.setVisibility(View.VISIBLE);
                        } else {
                            chatMsgViewHolder.txtCardName1.setVisibility(View.GONE);
                            chatMsgViewHolder.txtCardName2.setVisibility(View.GONE);
                            chatMsgViewHolder.txtCardName3.setVisibility(View.GONE);
                        }
                    } else {
                        chatMsgViewHolder.txtCardName1.setVisibility(View.GONE);
                        chatMsgViewHolder.txtCardName2.setVisibility(View.GONE);
                        chatMsgViewHolder.txtCardName3.setVisibility(View.GONE);
                    }
                    // The one-card path continues only when a first card id (zero or more) has
                    // been selected; the three-card path does not check it.
                    if (chatActivity.readingCardType == 1) {
                        if (chatActivity.selectedCard1Id >= 0) {
                            // A positive selectedIndex starts payment at once in guest mode.
                            // Otherwise the pay button gets its price text and waits for a tap.
                            if(chatActivity.selectedIndex > 0){
                                chatActivity.isGuestMode = true;
                                chatActivity.startPayment();
                            } else {
                                chatActivity.isGuestMode = false;
                                setPayButtonText(chatActivity.readingCardType, chatActivity.isOfferActive, chatMsgViewHolder.btnPayment);
                            }
                            new Handler(Looper.getMainLooper()).postDelayed(new ChatMsgUpdateTask(this, chatMsgViewHolder, 5), 1000L);
                        }
                    } else if (chatActivity.readingCardType == 3) {
                        if(chatActivity.selectedIndex > 0){
                            chatActivity.isGuestMode = true;
                            chatActivity.startPayment();
                        } else {
                            chatActivity.isGuestMode = false;
                            setPayButtonText(chatActivity.readingCardType, chatActivity.isOfferActive, chatMsgViewHolder.btnPayment);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new ChatMsgUpdateTask(this, chatMsgViewHolder, 6), 1000L);
                    }
                    // Code 2 makes the payment button start payment when tapped.
                    chatMsgViewHolder.btnPayment.setOnClickListener(new ChatMsgClickListener(this,2));
                }
            }
        }
        String answer = item.getAnswer();
        // Row 0 always shows its stored answer without animation.
        if (!TextUtils.isEmpty(answer) && answer != null) {
            if (position == 0) {
                chatMsgViewHolder.tvLeftMsg.setVisibility(View.GONE);
                chatMsgViewHolder.tvLeftMsgData.setVisibility(View.VISIBLE);
                chatMsgViewHolder.tvLeftMsgData.setText(item.getAnswer());
            } else if (position == items.size() - 1) {
                // Only the newest row of a logged-in user with payment in progress gets the
                // animated answer; other cases show the answer statically.
                if (chatActivity.isLoginChecked) {
                    if (chatActivity.isPaymentInProgress) {
                        // A positive selectedIndex shows the free-question banner with that count
                        // appended to its message.
                        if(chatActivity.selectedIndex > 0){
                            chatActivity.freeQuestionsLayout.setVisibility(View.VISIBLE);
                            chatActivity.freeQuestionsText.setText(activity.getResources().getString(R.string.free_questions_msg) + chatActivity.selectedIndex);
                        } else {
                            chatActivity.freeQuestionsLayout.setVisibility(View.GONE);
                        }
                        chatMsgViewHolder.imageDotLine.setVisibility(View.GONE);
                        chatMsgViewHolder.llLeftQueryMsg.setVisibility(View.GONE);
                        chatMsgViewHolder.btnTypeReading.setEnabled(false);
                        chatMsgViewHolder.tvLeftMsg.setVisibility(View.VISIBLE);
                        chatMsgViewHolder.tvLeftMsgData.setVisibility(View.GONE);
                        // At 140 ms per character, a 100-character answer takes about 14 seconds
                        // before the appended support text starts.
                        chatMsgViewHolder.tvLeftMsg.setCharacterDelay(140L);
                        String msgText = item.getAnswer();
                        // Types the answer out character by character
                        chatMsgViewHolder.tvLeftMsg.animateText(msgText + "\n" + "\n" + activity.getResources().getString(R.string.support_query));
                        // The listener receives the adapter and this holder so it can act when the
                        // animation changes.
                        chatMsgViewHolder.tvLeftMsg.setOnAnimationChangeListener(new TypeWriterAnimationListener(this,chatMsgViewHolder));
                    } else {
                        chatMsgViewHolder.tvLeftMsg.setVisibility(View.GONE);
                        chatMsgViewHolder.tvLeftMsgData.setVisibility(View.VISIBLE);
                        chatMsgViewHolder.tvLeftMsgData.setText(item.getAnswer() + "\n" + "\n" + activity.getResources().getString(R.string.support_query));
                    }
                } else {
                    // Logged-out users with an active offer see the discount banner. The
                    // three-card offer value is rounded to a whole number, so 9.6 shows as 10.
                    if (chatActivity.isOfferActive) {
                        chatActivity.offerPriceLayout.setVisibility(View.VISIBLE);
                        chatActivity.discountTagText.setText(activity.getString(R.string.str_show_offer_price,
                                String.valueOf((int) Math.round(chatActivity.threeCardOfferPlanValue)), activity.getString(R.string.discount_jeniffer)));
                    }

                    chatMsgViewHolder.tvLeftMsg.setVisibility(View.GONE);
                    chatMsgViewHolder.tvLeftMsgData.setVisibility(View.VISIBLE);
                    chatMsgViewHolder.tvLeftMsgData.setText(item.getAnswer() + "\n" + "\n" + activity.getResources().getString(R.string.support_query));
                }
            } else {
                chatMsgViewHolder.tvLeftMsg.setVisibility(View.GONE);
                chatMsgViewHolder.tvLeftMsgData.setVisibility(View.VISIBLE);
                chatMsgViewHolder.tvLeftMsgData.setText(item.getAnswer() + "\n" + "\n" + activity.getResources().getString(R.string.support_query));
            }
        } else {
            // An item with no answer yet gets the thank-you message, plus the offer banner when an
            // offer is active.
            if (chatActivity.isOfferActive) {
                chatActivity.offerPriceLayout.setVisibility(View.VISIBLE);
                chatActivity.discountTagText.setText(activity.getString(R.string.str_show_offer_price,
                        String.valueOf((int) Math.round(chatActivity.threeCardOfferPlanValue)), activity.getString(R.string.discount_jeniffer)));
            }

            chatMsgViewHolder.tvLeftMsg.setVisibility(View.GONE);
            chatMsgViewHolder.tvLeftMsgData.setVisibility(View.VISIBLE);
            chatMsgViewHolder.tvLeftMsgData.setText(activity.getString(R.string.ask_thank_you_msg));
        }

        // The answer date is written only when present.
        if (!(item.getAnswerDate() == null)) {
            String currentDate = TarotUtils.formatDate(item.getAnswerDate());
            chatMsgViewHolder.tvLeftMsgDate.setText(currentDate);
        }
    }


    @NonNull
    @Override
    public final ChatMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is passed only for layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_chat_item_view, parent, false);
        ChatMsgViewHolder chatMsgViewHolder  = new ChatMsgViewHolder(v);
        LinearLayout llLeftMsg = v.findViewById(R.id.ll_left_msg);
        chatMsgViewHolder.llRightMsg = v.findViewById(R.id.ll_right_msg);
        // The view with this id must be a TypeWriterView, because the assignment casts to the
        // field's type.
        chatMsgViewHolder.tvLeftMsg = v.findViewById(R.id.tv_left_msg);
        chatMsgViewHolder.tvLeftMsgDate = v.findViewById(R.id.tv_left_msg_date);
        chatMsgViewHolder.tvRightMsg = v.findViewById(R.id.tv_right_msg);
        chatMsgViewHolder.tvRightMsgDate = v.findViewById(R.id.tv_right_msg_date);
        chatMsgViewHolder.tvAnswerTopQuestion = v.findViewById(R.id.tv_answer_top_question);
        chatMsgViewHolder.tvQuestionPaymentStatus = v.findViewById(R.id.tv_question_payment_status);
        chatMsgViewHolder.userLetter = v.findViewById(R.id.tv_user_first_letter);
        chatMsgViewHolder.tvUserFirstLetter = v.findViewById(R.id.tvUserFirstLetter);
        chatMsgViewHolder.tvUserForQuestion = v.findViewById(R.id.tvUserForQuestion);
        chatMsgViewHolder.tvUserForShowCards = v.findViewById(R.id.tvUserForShowCards);
        chatMsgViewHolder.tvQuestionStatus = v.findViewById(R.id.tv_question_status);
        chatMsgViewHolder.tvYourCard = v.findViewById(R.id.tv_your_card);
        chatMsgViewHolder.tvOrderId = v.findViewById(R.id.tvOrderId);
        chatMsgViewHolder.llLeftQueryMsg = v.findViewById(R.id.ll_left_query_msg);
        chatMsgViewHolder.imageDotLine = v.findViewById(R.id.imageDotLine);
        chatMsgViewHolder.layoutOrderId = v.findViewById(R.id.layoutOrderId);
        chatMsgViewHolder.btnTypeReading = v.findViewById(R.id.btnTypeReading);
        chatMsgViewHolder.llRightCategoryType = v.findViewById(R.id.llRightCategoryType);
        chatMsgViewHolder.llAskQuestion = v.findViewById(R.id.llAskQuestion);
        chatMsgViewHolder.llMsgQuestion = v.findViewById(R.id.llMsgQuestion);
        chatMsgViewHolder.llForPickCard = v.findViewById(R.id.llForPickCard);
        chatMsgViewHolder.llShowCards = v.findViewById(R.id.llShowCards);
        chatMsgViewHolder.llForPayment = v.findViewById(R.id.llForPayment);
        chatMsgViewHolder.btnSelectCard = v.findViewById(R.id.btnSelectCard);
        chatMsgViewHolder.tvCategoryType = v.findViewById(R.id.tvCategoryType);
        chatMsgViewHolder.tvQuestion = v.findViewById(R.id.tvQuestion);
        chatMsgViewHolder.btnPayment = v.findViewById(R.id.btnPayment);
        chatMsgViewHolder.imgOne = v.findViewById(R.id.img_one);
        chatMsgViewHolder.imgTwo = v.findViewById(R.id.img_two);
        chatMsgViewHolder.imgThree = v.findViewById(R.id.img_three);
        chatMsgViewHolder.tvShowCards = v.findViewById(R.id.tvShowCards);
        chatMsgViewHolder.tvAskAQuestionMsg = v.findViewById(R.id.tvAskAQuestionMsg);
        chatMsgViewHolder.tvUserFirstLetterData = v.findViewById(R.id.tvUserFirstLetterData);
        chatMsgViewHolder.tvUserForQuestionData = v.findViewById(R.id.tvUserForQuestionData);
        chatMsgViewHolder.tvUserForShowCardsData = v.findViewById(R.id.tvUserForShowCardsData);
        chatMsgViewHolder.llRightCategoryTypeData = v.findViewById(R.id.llRightCategoryTypeData);
        chatMsgViewHolder.llAskQuestionData = v.findViewById(R.id.llAskQuestionData);
        chatMsgViewHolder.llMsgQuestionData = v.findViewById(R.id.llMsgQuestionData);
        chatMsgViewHolder.llForPickCardData = v.findViewById(R.id.llForPickCardData);
        chatMsgViewHolder.llShowCardsData = v.findViewById(R.id.llShowCardsData);
        chatMsgViewHolder.llForPaymentData = v.findViewById(R.id.llForPaymentData);
        chatMsgViewHolder.btnSelectCardData = v.findViewById(R.id.btnSelectCardData);
        chatMsgViewHolder.tvCategoryTypeData = v.findViewById(R.id.tvCategoryTypeData);
        chatMsgViewHolder.tvQuestionData = v.findViewById(R.id.tvQuestionData);
        chatMsgViewHolder.btnPaymentData = v.findViewById(R.id.btnPaymentData);
        ImageView imgOneData = v.findViewById(R.id.img_oneData);
        ImageView imgTwoData = v.findViewById(R.id.img_twoData);
        ImageView imgThreeData = v.findViewById(R.id.img_threeData);
        chatMsgViewHolder.tvShowCardsData = v.findViewById(R.id.tvShowCardsData);
        // These ids come from the same R class as the others, written fully qualified.
        chatMsgViewHolder.tvLeftMsgData = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_left_msg_data);
        chatMsgViewHolder.rlCardView1 = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rlCardView1);
        chatMsgViewHolder.rlCardView2 = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rlCardView2);
        chatMsgViewHolder.rlCardView3 = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rlCardView3);
        chatMsgViewHolder.txtCardName1 = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.txtCardName1);
        chatMsgViewHolder.txtCardName2 = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.txtCardName2);
        chatMsgViewHolder.txtCardName3 = v.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.txtCardName3);

        return  chatMsgViewHolder;
    }

    /**
     * Holds every view of one chat row, filled by onCreateViewHolder; the constructor stores only
     * the root. Views without the Data suffix are the ones the last row drives from chatActivity's
     * live state, while Data views are filled from the stored item. As an inner class it keeps a
     * reference to the adapter.
     */
    public class ChatMsgViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRightMsg, llLeftQueryMsg, llRightCategoryType, llAskQuestion, llMsgQuestion, llForPickCard, llShowCards, llForPayment;
        public TypeWriterView tvLeftMsg;
        public TextView tvLeftMsgDate, tvRightMsg, tvRightMsgDate, tvQuestionPaymentStatus, userLetter, tvUserFirstLetter, tvUserForQuestion, tvUserForShowCards, tvQuestionStatus, tvYourCard, tvCategoryType, tvQuestion, tvShowCards;
        public ImageView imgOne, imgTwo, imgThree, imageDotLine;
        public Button btnTypeReading, btnSelectCard, btnPayment;
        public LinearLayout layoutOrderId, llRightCategoryTypeData, llAskQuestionData, llMsgQuestionData, llForPickCardData, llShowCardsData, llForPaymentData;
        public Button btnSelectCardData, btnPaymentData;
        public TextView tvUserFirstLetterData, tvUserForQuestionData, tvUserForShowCardsData, tvCategoryTypeData, tvQuestionData, tvShowCardsData, tvOrderId, tvAskAQuestionMsg, tvLeftMsgData, tvAnswerTopQuestion;
        public RelativeLayout rlCardView1,rlCardView2,rlCardView3;
        public TextView txtCardName1,txtCardName2,txtCardName3;
        public ChatMsgViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
