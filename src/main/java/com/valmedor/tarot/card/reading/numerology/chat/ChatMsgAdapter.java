/*
 * Binds a chat history list into a RecyclerView, one inflated row per HistoryItem, and drives the
 * ask-a-question flow on the last row by reading and writing public fields of the hosting
 * NewChatActivity. Stored rows are filled from their HistoryItem: question, payment status and
 * price, chosen cards, reading type and answer. The last row also chains delayed main-thread steps
 * (reading type, question box, card picking, payment) gated by activity flags such as
 * checkButtonClick, isShowCard and freeQuestions, so the flow advances only when that row is bound
 * again after the activity changes those flags. A new answer on the last row is typed out, and
 * once its animation reports a change the offer panel appears two seconds later. ChatMsgViewHolder
 * caches every view of the row and exposes them through static accessors that take the holder.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import compat.ColorCompat;

import app.AppContext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inapp.s_2;
import com.nitish.typewriterview.TypeWriterView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.InputUtil;
import com.valmedor.tarot.card.reading.numerology.models.Cards;
import com.valmedor.tarot.card.reading.numerology.pojo.chathistory.HistoryItem;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ChatMsgViewHolder> {
    /**
     * Log tag for the click logs in the listeners and the price log in onBindViewHolder.
     */
    private static final String TAG = ChatMsgAdapter.class.getSimpleName();
    /**
     * Rows to show, one per item; getItemCount swaps a null list for an empty one, and the item at
     * position size - 1 is treated as the live row of the flow.
     */
    private List<HistoryItem> history;
    /**
     * Initial letter written into every user-avatar text view of each row; the same value for all
     * positions.
     */
    private String upperCaseLetter;
    String currencySymbol;
    private List<ChatMsgDTO> msgList;
    public static final int REQUEST_CODE_SELECT_CARDS = 1001;
    /**
     * Must be an Activity at runtime, because onSelectCardClick casts it to launch the card picker
     * for a result.
     */
    private Context context;
    /**
     * Created only when the last row is bound; the fallback branch of setPaymentPlanValue reads
     * it, so that branch depends on the last row having been bound first.
     */
    private SharedPrefUtil sharedPrefUtil;
    /**
     * Card names indexed by card id; the show methods index it directly with the selected ids, so
     * each id must be within its length.
     */
    public String[] cardNameArray;
    /**
     * Hosting screen whose public fields carry the flow state; this adapter both reads and writes
     * them, so the activity and every binding share that state.
     */
    private NewChatActivity newChatActivity;
    /**
     * Scratch list rebuilt on each setReadingType call; shared by all rows, it holds only the
     * entries of the last lookup.
     */
    private ArrayList<Cards> cardList = new ArrayList<>();
    /**
     * Card count last chosen by showPickCard or by the restore branch in onBindViewHolder;
     * onSelectCardClick passes it as the card_type extra. It keeps its previous value when the
     * reading card count is neither 1 nor 3.
     */
    private int selectCardNo = 0;

    /**
     * Stores the given references as they are; the history list is kept, not copied, so edits the
     * caller makes to it are seen on the next bind.
     */
    public ChatMsgAdapter(Context context, List<HistoryItem> his, String user_first_letter, NewChatActivity newChatActivity, String currencySymbol, String[] cardNameArray) {
        this.context = context;
        this.history = his;
        this.upperCaseLetter = user_first_letter;
        this.newChatActivity = newChatActivity;
        this.currencySymbol = currencySymbol;
        this.cardNameArray = cardNameArray;
    }

    /**
     * Looks up a drawable by resource name at runtime, e.g. "card_12" for card id 12.
     * getIdentifier returns 0 for an unknown name and getDrawable then throws
     * Resources.NotFoundException, so every card id used must have a matching drawable.
     */
    private Drawable getDrawableByName(String name) {
        int resId = AppContext.getContext().getResources().getIdentifier(name, "drawable", AppContext.getContext().getPackageName());
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    /**
     * Listener for the last row's type-reading button: opens the activity's category chooser and
     * reveals its reset control.
     */
    private void onTypeReadingClick(View v) {
        DialogHolder.log("" + TAG, "Click on:  Type Reading");
        newChatActivity.showCardsCategory();
        newChatActivity.card_reset.setVisibility(View.VISIBLE);
    }

    /**
     * Delayed step of the live flow: shows the chosen reading type in the right-hand bubble,
     * taking the text from the activity's selectedReadingType.
     */
    private void showReadingType(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getLlRightCategoryType(holder).setVisibility(View.VISIBLE);
        ChatMsgViewHolder.getTvCategoryType(holder).setText(newChatActivity.selectedReadingType);
    }

    /**
     * Runs when the typewriter reports an animation change. It schedules showOffer two seconds
     * later on the main thread and clears isStopAnimationAnswer at once, which keeps a later
     * rebind of the last row from restarting the typing, since that path needs the flag set.
     */
    private void delayedAnimation(ChatMsgViewHolder holder) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> showOffer(holder);
        handler.postDelayed(runnable, 2000L);

        newChatActivity.isStopAnimationAnswer = false;
    }

    /**
     * Shows the question prompt in the row and the activity's question input area; the
     * well-formed-question dialog opens only when the activity's isShowWellFormDialog flag is set.
     */
    private void showQuestionView(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getLlAskQuestion(holder).setVisibility(View.VISIBLE);
        newChatActivity.llQuestionView.setVisibility(View.VISIBLE);
        if (newChatActivity.isShowWellFormDialog) {
            newChatActivity.showWellFormedDialog();
        }
    }

    /**
     * Moves the typed question from the activity's input into the row's bubble; the text must be
     * read before the input is cleared on the next line. The input and the select-card button are
     * then disabled and given the disabled background, so no new question can be typed while cards
     * are picked.
     */
    private void showQuestionMsg(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getLlMsgQuestion(holder).setVisibility(View.VISIBLE);
        ChatMsgViewHolder.getTvQuestion(holder).setText(newChatActivity.et_message.getText().toString());
        newChatActivity.et_message.setText("");
        newChatActivity.et_message.setEnabled(false);
        newChatActivity.btn_select_card.setEnabled(false);
        newChatActivity.btn_select_card.setBackground(context.getResources().getDrawable(R.drawable.bg_ask_question_disable));
    }

    /**
     * Shows the pick-card prompt and enables its button, with texts matched to the reading's card
     * count; selectCardNo is set here because onSelectCardClick reads it. A count other than 1 or
     * 3 leaves both texts and selectCardNo as they were.
     */
    private void showPickCard(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getLlForPickCard(holder).setVisibility(View.VISIBLE);
        ChatMsgViewHolder.getBtnSelectCard(holder).setEnabled(true);
        if (newChatActivity.selectedReadingCard == 1) {
            selectCardNo = 1;
            ChatMsgViewHolder.getTvShowCards(holder).setText(context.getResources().getString(R.string.select_1_card));
            ChatMsgViewHolder.getBtnSelectCard(holder).setText(context.getResources().getString(R.string.select_you_card));
        } else if (newChatActivity.selectedReadingCard == 3) {
            selectCardNo = 3;
            ChatMsgViewHolder.getTvShowCards(holder).setText(context.getResources().getString(R.string.select_3_card));
            ChatMsgViewHolder.getBtnSelectCard(holder).setText(context.getResources().getString(R.string.select_your_cards));
        }
    }

    /**
     * Starts SelectCardActivity for a result with request code 1001, passing the card count and
     * screen_type 2; the result goes to the activity that context refers to, not to this adapter.
     */
    private void onSelectCardClick(View v) {
        DialogHolder.log("" + TAG, "Click on:  Select Card");
        Intent intent = new Intent(context, SelectCardActivity.class);
        intent.putExtra("card_type", selectCardNo);
        intent.putExtra("screen_type", 2);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SELECT_CARDS);
    }

    /**
     * One-card result. The payment row is hidden while free questions remain and shown at zero.
     * Only the first card slot is made visible, with image card_<id> and the name at that index;
     * with selectedCardId1 = 4 it shows drawable card_4 and cardNameArray[4].
     */
    private void showSelectedCards(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getLlShowCards(holder).setVisibility(View.VISIBLE);
        if (newChatActivity.freeQuestions > 0) {
            ChatMsgViewHolder.getLlForPayment(holder).setVisibility(View.GONE);
        } else {
            ChatMsgViewHolder.getLlForPayment(holder).setVisibility(View.VISIBLE);

        }

        ChatMsgViewHolder.getRlCardView1(holder).setVisibility(View.VISIBLE);
        ChatMsgViewHolder.getRlCardView2(holder).setVisibility(View.GONE);
        ChatMsgViewHolder.getRlCardView3(holder).setVisibility(View.GONE);

        ChatMsgViewHolder.getImgOne(holder).setImageDrawable(getDrawableByName("card_" + newChatActivity.selectedCardId1));
        ChatMsgViewHolder.getTxtCardName1(holder).setText(cardNameArray[newChatActivity.selectedCardId1]);
    }

    /**
     * Three-card result with the same payment rule as showSelectedCards. The three slots are
     * filled only when all three ids are zero or more; if any id is negative, the slots keep
     * whatever visibility and images they had before.
     */
    private void showThreeCards(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getLlShowCards(holder).setVisibility(View.VISIBLE);
        if (newChatActivity.freeQuestions > 0) {
            ChatMsgViewHolder.getLlForPayment(holder).setVisibility(View.GONE);
        } else {
            ChatMsgViewHolder.getLlForPayment(holder).setVisibility(View.VISIBLE);
        }

        if (newChatActivity.selectedCardId1 >= 0 && newChatActivity.selectedCardId2 >= 0 && newChatActivity.selectedCardId3 >= 0) {
            ChatMsgViewHolder.getRlCardView1(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getRlCardView2(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getRlCardView3(holder).setVisibility(View.VISIBLE);

            ChatMsgViewHolder.getImgOne(holder).setImageDrawable(getDrawableByName("card_" + newChatActivity.selectedCardId1));
            ChatMsgViewHolder.getImgTwo(holder).setImageDrawable(getDrawableByName("card_" + newChatActivity.selectedCardId2));
            ChatMsgViewHolder.getImgThree(holder).setImageDrawable(getDrawableByName("card_" + newChatActivity.selectedCardId3));
            ChatMsgViewHolder.getTxtCardName1(holder).setText(cardNameArray[newChatActivity.selectedCardId1]);
            ChatMsgViewHolder.getTxtCardName2(holder).setText(cardNameArray[newChatActivity.selectedCardId2]);
            ChatMsgViewHolder.getTxtCardName3(holder).setText(cardNameArray[newChatActivity.selectedCardId3]);
        }
    }

    /**
     * Payment button listener; all payment handling is left to the activity's getPaymentType.
     */
    private void onPaymentClick(View v) {
        newChatActivity.getPaymentType();
    }

    /**
     * Reveals the query bubble and dotted line and re-enables the type-reading button, then sets
     * the activity's offer tag. The discount is rounded to a whole number before formatting:
     * threeOfferDisPer 33.5 gives 34 and 12.4 gives 12. Without an offer the panel is hidden and
     * isShowSessionOut is cleared.
     */
    private void showOffer(ChatMsgViewHolder holder) {
        ChatMsgViewHolder.getImageDotLine(holder).setVisibility(View.VISIBLE);
        ChatMsgViewHolder.getLlLeftQueryMsg(holder).setVisibility(View.VISIBLE);
        ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(true);
        if (newChatActivity.isOfferDiscountShow) {
            newChatActivity.layoutShowOfferPrice.setVisibility(View.VISIBLE);

            int tempDis = (int) Math.round(newChatActivity.threeOfferDisPer);
            newChatActivity.txtShowDisTag.setText(context.getString(R.string.tv_discount_tag, String.valueOf(tempDis), context.getString(R.string.tv_offer)));
        } else {
            newChatActivity.isShowSessionOut = false;
            newChatActivity.layoutShowOfferPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Labels the pay button with the price of a 1- or 3-card reading, regular or offer. With plans
     * loaded, each plan whose card count and offer flag both match overwrites the label, so the
     * last match wins and no match leaves the text unchanged; for size 3 without offer, a plan
     * with cards 3, offer false, symbol "$" and value 9.99 gives the pay label, a space, then
     * "$9.99". With no plans, prices come from shared preferences. Any other size changes nothing.
     */
    private void setPaymentPlanValue(int size, boolean isOfferPlan, Button btnPayment) {
        // An empty plan list falls through to the stored preference prices in the else branch.
        if (!(newChatActivity.paymentPlanList.size() == 0)) {
            for (int i = 0; i < newChatActivity.paymentPlanList.size(); i++) {
                if (size == 1 && isOfferPlan) {
                    if (newChatActivity.paymentPlanList.get(i).getCards() == 1 && newChatActivity.paymentPlanList.get(i).getOfferPlan()) {
                        btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.paymentPlanList.get(i).getCurrencySymbol() + newChatActivity.paymentPlanList.get(i).getPlanValue());
                    }
                } else if (size == 1) {
                    if (newChatActivity.paymentPlanList.get(i).getCards() == 1 && !newChatActivity.paymentPlanList.get(i).getOfferPlan()) {
                        btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.paymentPlanList.get(i).getCurrencySymbol() + newChatActivity.paymentPlanList.get(i).getPlanValue());
                    }
                } else if (size == 3 && isOfferPlan) {
                    if (newChatActivity.paymentPlanList.get(i).getCards() == 3 && newChatActivity.paymentPlanList.get(i).getOfferPlan()) {
                        btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.paymentPlanList.get(i).getCurrencySymbol() + newChatActivity.paymentPlanList.get(i).getPlanValue());
                    }
                } else {
                    if (size == 3) {
                        if (newChatActivity.paymentPlanList.get(i).getCards() == 3 && !newChatActivity.paymentPlanList.get(i).getOfferPlan()) {
                            btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.paymentPlanList.get(i).getCurrencySymbol() + newChatActivity.paymentPlanList.get(i).getPlanValue());
                        }
                    }
                }
            }
        } else {
            // The fallback prices use the activity's currencySymbol rather than a per-plan symbol,
            // and need sharedPrefUtil to have been created by the last-row binding.
            if (size == 1 && isOfferPlan) {
                btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.currencySymbol + sharedPrefUtil.getString("PRICE_ASK_A_QUESTION_SINGLE_CARD_OFFER"));
            } else if (size == 1) {
                btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.currencySymbol + sharedPrefUtil.getString("PRICE_ASK_A_QUESTION_SINGLE_CARD"));

            } else if (size == 3 && isOfferPlan) {
                btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.currencySymbol + sharedPrefUtil.getString("PRICE_ASK_A_QUESTION_THREE_CARD_OFFER"));
            } else if (size == 3) {
                btnPayment.setText(context.getResources().getString(R.string.btn_pay) + " " + newChatActivity.currencySymbol + sharedPrefUtil.getString("PRICE_ASK_A_QUESTION_THREE_CARD"));
            }
        }
    }


    /**
     * Maps a reading-type id to its title and writes it into the given view. The table pairs
     * numeric ids with string resources and is rebuilt on every call; each entry is compared in
     * turn and a match sets the text, so an id absent from the table, e.g. 15, leaves the view's
     * previous text in place.
     */
    private void setReadingType(int readingType, TextView tvCategoryTypeData) {
        cardList.clear();
        // Integer.parseInt of a literal just yields that number, so this entry has id 7.
        cardList.add(new Cards(Integer.parseInt("7"), context.getString(R.string.weekly_card_of_week_te)));
        cardList.add(new Cards(Integer.parseInt("8"), context.getString(R.string.history_tv_four_en)));
        cardList.add(new Cards(Integer.parseInt("5"), context.getString(R.string.history_tv_five_en)));
        cardList.add(new Cards(Integer.parseInt("1"), context.getString(R.string.history_tv_one_en)));
        cardList.add(new Cards(Integer.parseInt("3"), context.getString(R.string.history_tv_three_en)));
        cardList.add(new Cards(Integer.parseInt("4"), context.getString(R.string.history_tv_two_en)));
        cardList.add(new Cards(Integer.parseInt("13"), context.getString(R.string.history_tv_six_en)));
        cardList.add(new Cards(Integer.parseInt("14"), context.getString(R.string.history_tv_num_one_en)));
        cardList.add(new Cards(Integer.parseInt("2"), context.getString(R.string.label_future_query)));
        cardList.add(new Cards(Integer.parseInt("9"), context.getString(R.string.btn_love)));
        cardList.add(new Cards(Integer.parseInt("10"), context.getString(R.string.history_tv_num_two_en)));
        cardList.add(new Cards(Integer.parseInt("11"), context.getString(R.string.btn_business)));
        cardList.add(new Cards(Integer.parseInt("12"), context.getString(R.string.history_tv_num_three_en)));
        cardList.add(new Cards(Integer.parseInt("6"), context.getString(R.string.tv_standard_spread)));
        for (int i = 0; i < cardList.size(); i++) {
            if (readingType == cardList.get(i).getId()) {
                tvCategoryTypeData.setText(cardList.get(i).getTitle());
            }
        }
    }

    /**
     * Replaces a null list with an empty one before counting, so a null history shows zero rows
     * instead of throwing; binding is only asked for positions below this count.
     */
    @Override
    public int getItemCount() {
        if (history == null) {
            history = new ArrayList<>();
        }
        return history.size();
    }

    /**
     * Inflates the same row layout for every position; all states of a row live in this one layout
     * and are switched by visibility in onBindViewHolder.
     */
    @Override
    public ChatMsgViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_msg_new_item2, viewGroup, false);
        ChatMsgViewHolder holder = new ChatMsgViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChatMsgViewHolder holder, int position) {
        // Binding runs in fixed stages: stored question, payment and status data, avatar letters,
        // price row, cards, reading type, then the live-flow block for the last row and finally
        // the answer. Rows are recycled, so any stage that shows a view must also set it on its
        // other branch, or a previous item's state stays on screen.
        HistoryItem historyItem = history.get(position);

        // The stored-question row is hidden for a null or empty question; TextUtils.isEmpty treats
        // both the same.
        ChatMsgViewHolder.getLlQuestion(holder).setVisibility(TextUtils.isEmpty(historyItem.getQuestion()) ? View.GONE : View.VISIBLE);
        ChatMsgViewHolder.getTvQuestionText(holder).setText(historyItem.getQuestion());

        // Payment status: only the exact value "processed" gets the highlight colour, applied
        // before capitalising; null or empty shows the not-processed string instead.
        String questionPaymentStatus = historyItem.getPaymentStatus();
        if (questionPaymentStatus != null && !questionPaymentStatus.isEmpty()) {
            if (questionPaymentStatus.equals("processed")) {
                ChatMsgViewHolder.getTvQuestionPaymentStatus(holder).setTextColor(ColorCompat.getColor(this.context, R.color.color_style_new));
            }
            // Capitalises the first letter, e.g. "processed" becomes "Processed".
            questionPaymentStatus = questionPaymentStatus.substring(0, 1).toUpperCase() + questionPaymentStatus.substring(1);
        } else {
            questionPaymentStatus = context.getString(R.string.not_processed);
        }

        ChatMsgViewHolder.getTvQuestionPaymentStatus(holder).setText(" " + questionPaymentStatus);
        ChatMsgViewHolder.getTvQuestionDate(holder).setText(DialogHolder.formatDate(historyItem.getCreatedDate()));
        // The same initial fills all seven avatar views, so both the live and the stored parts of
        // the row show it.
        ChatMsgViewHolder.getTvUserFirstLetterLabel(holder).setText(upperCaseLetter);
        ChatMsgViewHolder.getTvUserFirstLetter(holder).setText(upperCaseLetter);
        ChatMsgViewHolder.getTvUserForQuestion(holder).setText(upperCaseLetter);
        ChatMsgViewHolder.getTvUserForQuestionData(holder).setText(upperCaseLetter);
        ChatMsgViewHolder.getTvUserForShowCards(holder).setText(upperCaseLetter);
        ChatMsgViewHolder.getTvUserFirstLetterData(holder).setText(upperCaseLetter);
        ChatMsgViewHolder.getTvUserForShowCardsData(holder).setText(upperCaseLetter);

        // The first row carries no payment data: its dotted line, side arrow and ask-a-question
        // label are hidden and only the query bubble remains.
        if (position == 0) {
            ChatMsgViewHolder.getImageDotLine(holder).setVisibility(View.GONE);
            ChatMsgViewHolder.getLlLeftQueryMsg(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getIvSideArrow(holder).setVisibility(View.GONE);
            ChatMsgViewHolder.getTvAskAQuestionMsg(holder).setVisibility(View.GONE);
            ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(true);
            ChatMsgViewHolder.getLlForPaymentData(holder).setVisibility(View.GONE);
        } else {
            // Other rows need a non-null price, since equalsIgnoreCase is called on it; an empty
            // price hides the payment row.
            String price = historyItem.getPrice();
            if (!price.equalsIgnoreCase("")) {
                ChatMsgViewHolder.getLlForPaymentData(holder).setVisibility(View.VISIBLE);
                Log.e(TAG, "2 historyItem.getPrice() " + historyItem.getPrice());
                // Complimentary or free questions show the free label whatever the price.
                // Otherwise the price is parsed as a double, so a non-numeric price throws
                // NumberFormatException; the currency symbol is preferred and the currency field
                // used when it is null, e.g. price "4.5" with symbol "$" gives "$ " followed by
                // DialogHolder.formatPrice(4.5).
                if (historyItem.isIsComplimentaryQuestion() || historyItem.isIsFreeQuestion()) {
                    ChatMsgViewHolder.getBtnPaymentData(holder).setText(context.getResources().getString(R.string.free));
                } else {
                    if (historyItem.getCurrencySymbol() != null) {
                        ChatMsgViewHolder.getBtnPaymentData(holder).setText(historyItem.getCurrencySymbol() + " " + DialogHolder.formatPrice(Double.parseDouble(price)));
                    } else {
                        ChatMsgViewHolder.getBtnPaymentData(holder).setText(historyItem.getCurrency() + " " + DialogHolder.formatPrice(Double.parseDouble(price)));
                    }
                }

                ChatMsgViewHolder.getImageDotLine(holder).setVisibility(View.VISIBLE);
                ChatMsgViewHolder.getLlLeftQueryMsg(holder).setVisibility(View.VISIBLE);
                ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(false);

            } else {
                ChatMsgViewHolder.getLlForPaymentData(holder).setVisibility(View.GONE);

                ChatMsgViewHolder.getImageDotLine(holder).setVisibility(View.VISIBLE);
                ChatMsgViewHolder.getLlLeftQueryMsg(holder).setVisibility(View.VISIBLE);
            }
        }

        // Only the exact string "Pending" shows the pending label; any other non-null status shows
        // answered, and null leaves the view's text untouched.
        String questionStatus = historyItem.getQuestionStatus();
        if (questionStatus != null) {
            if (questionStatus.equals("Pending")) {
                ChatMsgViewHolder.getTvQuestionStatus(holder).setText(" " + context.getString(R.string.question_status_pending));
            } else {
                ChatMsgViewHolder.getTvQuestionStatus(holder).setText(" " + context.getString(R.string.answered));
            }
        }

        // The order id must be non-null here, because equalsIgnoreCase is called on it before the
        // TextUtils check; an empty id hides the order row.
        if (historyItem.getOrderId().equalsIgnoreCase("") || TextUtils.isEmpty(historyItem.getOrderId())) {
            ChatMsgViewHolder.getLayoutOrderId(holder).setVisibility(View.GONE);
        } else {
            ChatMsgViewHolder.getLayoutOrderId(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getTvOrderId(holder).setText(historyItem.getOrderId());
        }

        // Above the answer the question is rendered through Html.fromHtml, while the other
        // question views show the raw text.
        ChatMsgViewHolder.getTvQuestionAboveAnswer(holder).setVisibility(TextUtils.isEmpty(historyItem.getQuestion()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(historyItem.getQuestion())) {
            ChatMsgViewHolder.getTvQuestionAboveAnswer(holder).setText(Html.fromHtml(historyItem.getQuestion()));
        }

        // Every row starts with its five buttons disabled, whatever was set above; only the
        // last-row block below and the delayed show methods enable any of them again.
        ChatMsgViewHolder.getBtnPaymentData(holder).setEnabled(false);
        ChatMsgViewHolder.getBtnSelectCardData(holder).setEnabled(false);
        ChatMsgViewHolder.getBtnPayment(holder).setEnabled(false);
        ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(false);
        ChatMsgViewHolder.getBtnSelectCard(holder).setEnabled(false);


        // Stored cards show the pick-card row with prompt texts and the chosen names, upper-cased
        // and joined with ", ", e.g. ids 2, 7 and 11 give the activity's cardNameArray entries at
        // 2, 7 and 11 in that form. Each stored id must index that array. A list of any other size
        // shows the row without setting its texts; null hides both card rows.
        if (historyItem.getCards() != null) {
            ChatMsgViewHolder.getLlForPickCardData(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getLlShowCardsData(holder).setVisibility(View.GONE);

            if (historyItem.getCards().size() == 1) {
                ChatMsgViewHolder.getLlShowCards(holder).setVisibility(View.GONE);
                ChatMsgViewHolder.getTvShowCardsData(holder).setText(context.getResources().getString(R.string.select_1_card));
                ChatMsgViewHolder.getBtnSelectCardData(holder).setText(context.getResources().getString(R.string.select_you_card));
                ChatMsgViewHolder.getTvYourCard(holder).setText((newChatActivity.cardNameArray[historyItem.getCards().get(0).getId()]).toUpperCase());
            } else if (historyItem.getCards().size() == 3) {
                ChatMsgViewHolder.getLlShowCards(holder).setVisibility(View.GONE);
                ChatMsgViewHolder.getTvShowCardsData(holder).setText(context.getResources().getString(R.string.select_3_card));
                ChatMsgViewHolder.getBtnSelectCardData(holder).setText(context.getResources().getString(R.string.select_your_cards));
                ChatMsgViewHolder.getTvYourCard(holder).setText((newChatActivity.cardNameArray[historyItem.getCards().get(0).getId()]).toUpperCase() + ", " + (newChatActivity.cardNameArray[historyItem.getCards().get(1).getId()]).toUpperCase() + ", " + (newChatActivity.cardNameArray[historyItem.getCards().get(2).getId()]).toUpperCase());
            }

        } else {
            ChatMsgViewHolder.getLlForPickCardData(holder).setVisibility(View.GONE);
            ChatMsgViewHolder.getLlShowCardsData(holder).setVisibility(View.GONE);
        }

        // The stored question bubble and its prompt appear together, only for a non-empty
        // question.
        if (historyItem.getQuestion() != null && !historyItem.getQuestion().equalsIgnoreCase("")) {
            ChatMsgViewHolder.getLlAskQuestionData(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getLlMsgQuestionData(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getTvQuestionData(holder).setText(historyItem.getQuestion());
        } else {
            ChatMsgViewHolder.getLlAskQuestionData(holder).setVisibility(View.GONE);
            ChatMsgViewHolder.getLlMsgQuestionData(holder).setVisibility(View.GONE);
        }

        // Reading type 0 hides the category bubble; any other id is looked up in setReadingType.
        if (historyItem.getReadingType() != 0) {
            ChatMsgViewHolder.getLlRightCategoryTypeData(holder).setVisibility(View.VISIBLE);
            setReadingType(historyItem.getReadingType(), ChatMsgViewHolder.getTvCategoryTypeData(holder));
        } else {
            ChatMsgViewHolder.getLlRightCategoryTypeData(holder).setVisibility(View.GONE);
        }

        String answer = historyItem.getAnswer();

        // Only the last row drives the live flow. sharedPrefUtil is created here, before
        // setPaymentPlanValue below may read it, and the type-reading button is re-enabled with
        // its listener.
        if (position == history.size() - 1) {
            sharedPrefUtil = new SharedPrefUtil(context);
            ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(true);
            ChatMsgViewHolder.getBtnTypeReading(holder).setOnClickListener(view -> onTypeReadingClick(view));
            // checkButtonClick 3 together with a non-empty selectedReadingType starts the delayed
            // steps. Each step is posted on the main looper with the same 1000 ms delay, so they
            // run in the order posted: reading type, question view, then question message and pick
            // card.
            if (newChatActivity.checkButtonClick == 3) {
                if (!newChatActivity.selectedReadingType.equalsIgnoreCase("")) {
                    ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showReadingType(holder), 1000);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showQuestionView(holder), 1000);
                    // Text still in the activity's input means a question was just entered: it is
                    // moved into the row and card picking is offered. Otherwise a question kept in
                    // strQuestionMsg is restored straight away with the select button disabled, so
                    // a rebind after the input was cleared still shows it.
                    if (!InputUtil.isEmpty(newChatActivity.et_message) && !newChatActivity.et_message.getText().toString().equalsIgnoreCase("")) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showQuestionMsg(holder), 1000);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showPickCard(holder), 1000);
                        // The listener is attached at once, although the pick-card row only
                        // appears after the delay.
                        ChatMsgViewHolder.getBtnSelectCard(holder).setOnClickListener(view -> onSelectCardClick(view));
                    } else {
                        if (!newChatActivity.strQuestionMsg.equalsIgnoreCase("")) {
                            ChatMsgViewHolder.getLlMsgQuestion(holder).setVisibility(View.VISIBLE);
                            ChatMsgViewHolder.getTvQuestion(holder).setText(newChatActivity.strQuestionMsg);
                            ChatMsgViewHolder.getLlForPickCard(holder).setVisibility(View.VISIBLE);
                            ChatMsgViewHolder.getBtnSelectCard(holder).setEnabled(false);
                            if (newChatActivity.selectedReadingCard == 1) {
                                selectCardNo = 1;
                                ChatMsgViewHolder.getTvShowCards(holder).setText(context.getResources().getString(R.string.select_1_card));
                                ChatMsgViewHolder.getBtnSelectCard(holder).setText(context.getResources().getString(R.string.select_you_card));
                            } else if (newChatActivity.selectedReadingCard == 3) {
                                selectCardNo = 3;
                                ChatMsgViewHolder.getTvShowCards(holder).setText(context.getResources().getString(R.string.select_3_card));
                                ChatMsgViewHolder.getBtnSelectCard(holder).setText(context.getResources().getString(R.string.select_your_cards));
                            }
                        }
                    }

                    Log.d("FREEQUESTIONS", newChatActivity.freeQuestions + " Step 1");
                    // When isShowCard is set, the select button is disabled and payment enabled.
                    // Card names under the images are hidden when the language is "en" or "ja" and
                    // shown for any other language.
                    if (newChatActivity.isShowCard) {
                        ChatMsgViewHolder.getBtnSelectCard(holder).setEnabled(false);
                        ChatMsgViewHolder.getBtnPayment(holder).setEnabled(true);
                        if (SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("en") || SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("ja")) {
                            ChatMsgViewHolder.getTxtCardName1(holder).setVisibility(View.GONE);
                            ChatMsgViewHolder.getTxtCardName2(holder).setVisibility(View.GONE);
                            ChatMsgViewHolder.getTxtCardName3(holder).setVisibility(View.GONE);

                        } else {
                            ChatMsgViewHolder.getTxtCardName1(holder).setVisibility(View.VISIBLE);
                            ChatMsgViewHolder.getTxtCardName2(holder).setVisibility(View.VISIBLE);
                            ChatMsgViewHolder.getTxtCardName3(holder).setVisibility(View.VISIBLE);
                        }
                        if (newChatActivity.selectedReadingCard == 1) {
                            // A one-card reading does nothing here unless selectedCardId1 is zero
                            // or more.
                            if (newChatActivity.selectedCardId1 >= 0) {

                                // With free questions left the question is marked complimentary
                                // and clickPayBtn is called immediately, not after the delay;
                                // otherwise the pay label is set from the plans. The card images
                                // follow one second later either way.
                                if (newChatActivity.freeQuestions > 0) {
                                    newChatActivity.isComplimentaryQuestionAvailable = true;
                                    newChatActivity.clickPayBtn();

                                } else {
                                    newChatActivity.isComplimentaryQuestionAvailable = false;
                                    setPaymentPlanValue(newChatActivity.selectedReadingCard, newChatActivity.isOfferDiscountShow, ChatMsgViewHolder.getBtnPayment(holder));
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(() -> showSelectedCards(holder), 1000);
                            }
                        } else if (newChatActivity.selectedReadingCard == 3) {

                            // The three-card path has no id check here; showThreeCards makes it
                            // before filling the slots.
                            if (newChatActivity.freeQuestions > 0) {
                                newChatActivity.isComplimentaryQuestionAvailable = true;
                                newChatActivity.clickPayBtn();
                            } else {
                                newChatActivity.isComplimentaryQuestionAvailable = false;
                                setPaymentPlanValue(newChatActivity.selectedReadingCard, newChatActivity.isOfferDiscountShow, ChatMsgViewHolder.getBtnPayment(holder));
                            }
                            new Handler(Looper.getMainLooper()).postDelayed(() -> showThreeCards(holder), 1000);

                        }
                        // The payment listener is set whenever isShowCard holds, even when a free
                        // question already went to clickPayBtn.
                        ChatMsgViewHolder.getBtnPayment(holder).setOnClickListener(view -> onPaymentClick(view));
                    }
                }
            }
        }
        // Answer display: the first row and every row but the last show the stored text at once;
        // the last row types it out only while isAnswerShowTyping and isStopAnimationAnswer are
        // both set. Null and empty answers both take the no-answer branch.
        if (!TextUtils.isEmpty(answer) && answer != null) {
            // The first row's answer is shown as stored, without the guidance text appended to
            // later rows.
            if (position == 0) {
                ChatMsgViewHolder.getTvAnswer(holder).setVisibility(View.GONE);
                ChatMsgViewHolder.getTvLeftMsgData(holder).setVisibility(View.VISIBLE);
                ChatMsgViewHolder.getTvLeftMsgData(holder).setText(historyItem.getAnswer());

            } else {
                if (position == history.size() - 1) {
                    if (newChatActivity.isAnswerShowTyping) {
                        if (newChatActivity.isStopAnimationAnswer) {
                            // While free questions remain, the activity's banner shows the
                            // free-questions label followed by the count, e.g. 2 gives that label
                            // then "2"; at zero the banner is hidden.
                            if (newChatActivity.freeQuestions > 0) {
                                newChatActivity.layoutFreeQuestions.setVisibility(View.VISIBLE);
                                newChatActivity.tvFreeQuestions.setText(context.getResources().getString(R.string.free_questions) + newChatActivity.freeQuestions);
                            } else {
                                newChatActivity.layoutFreeQuestions.setVisibility(View.GONE);
                            }
                            // The query bubble and dotted line are hidden and the type-reading
                            // button disabled while the answer types; showOffer brings them back
                            // afterwards.
                            ChatMsgViewHolder.getImageDotLine(holder).setVisibility(View.GONE);
                            ChatMsgViewHolder.getLlLeftQueryMsg(holder).setVisibility(View.GONE);
                            ChatMsgViewHolder.getBtnTypeReading(holder).setEnabled(false);
                            ChatMsgViewHolder.getTvAnswer(holder).setVisibility(View.VISIBLE);
                            ChatMsgViewHolder.getTvLeftMsgData(holder).setVisibility(View.GONE);
                            ChatMsgViewHolder.getTvAnswer(holder).setCharacterDelay(140);
                            // Start typing out the answer character by character
                            TypeWriterView typeWriterView = ChatMsgViewHolder.getTvAnswer(holder);
                            // The guidance text is appended after a blank line, the same suffix
                            // used for stored answers.
                            String answerText = answer + "\n\n" + context.getResources().getString(R.string.guidance_new);
                            // The answer text is handed to the view through its fields and the
                            // displayed text cleared, so the view begins from empty on each rebind
                            // of this row.
                            if (typeWriterView.e) {
                                typeWriterView.f = new s_2(1, typeWriterView, answerText);
                                typeWriterView.getViewTreeObserver().addOnGlobalLayoutListener(typeWriterView.f);
                            }
                            typeWriterView.a = answerText;
                            typeWriterView.b = 0;
                            typeWriterView.setText("");
                            typeWriterView.q.removeCallbacks(typeWriterView.s);
                            typeWriterView.q.postDelayed(typeWriterView.s, typeWriterView.c);
                            // When the typing animation reports a change, delayedAnimation
                            // schedules the offer and clears isStopAnimationAnswer.
                            ChatMsgViewHolder.getTvAnswer(holder).setOnAnimationChangeListener(() -> delayedAnimation(holder));
                        }
                    } else {
                        // Without typing, the last row shows the stored answer with guidance
                        // appended; the offer tag is set as in showOffer, but the panel is not
                        // hidden here when there is no offer.
                        if (newChatActivity.isOfferDiscountShow) {
                            newChatActivity.layoutShowOfferPrice.setVisibility(View.VISIBLE);

                            int tempDis = (int) Math.round(newChatActivity.threeOfferDisPer);
                            newChatActivity.txtShowDisTag.setText(context.getString(R.string.tv_discount_tag, String.valueOf(tempDis), context.getString(R.string.tv_offer)));
                        }
                        ChatMsgViewHolder.getTvAnswer(holder).setVisibility(View.GONE);
                        ChatMsgViewHolder.getTvLeftMsgData(holder).setVisibility(View.VISIBLE);
                        ChatMsgViewHolder.getTvLeftMsgData(holder).setText(historyItem.getAnswer() + "\n\n" + context.getResources().getString(R.string.guidance_new));
                    }

                } else {
                    // Rows before the last: static answer text with the guidance suffix.
                    ChatMsgViewHolder.getTvAnswer(holder).setVisibility(View.GONE);
                    ChatMsgViewHolder.getTvLeftMsgData(holder).setVisibility(View.VISIBLE);
                    ChatMsgViewHolder.getTvLeftMsgData(holder).setText(historyItem.getAnswer() + "\n\n" + context.getResources().getString(R.string.guidance_new));
                }
            }

        } else {
            // No answer: the offer tag is refreshed as above and the row shows the no-answer
            // message instead of the typewriter.
            if (newChatActivity.isOfferDiscountShow) {
                newChatActivity.layoutShowOfferPrice.setVisibility(View.VISIBLE);

                int tempDis = (int) Math.round(newChatActivity.threeOfferDisPer);
                newChatActivity.txtShowDisTag.setText(context.getString(R.string.tv_discount_tag, String.valueOf(tempDis), context.getString(R.string.tv_offer)));
            }
            ChatMsgViewHolder.getTvAnswer(holder).setVisibility(View.GONE);
            ChatMsgViewHolder.getTvLeftMsgData(holder).setVisibility(View.VISIBLE);
            ChatMsgViewHolder.getTvLeftMsgData(holder).setText(context.getString(R.string.no_answer_found));
        }

        // Set for every row, including rows without an answer.
        ChatMsgViewHolder.getTvAnsweredDate(holder).setText(DialogHolder.formatDate(historyItem.getAnswerDate()));
    }

    /**
     * Caches every view of the row layout once per inflated row; the fields are private and
     * reached through the static accessors below, each taking the holder. Views whose names end in
     * Data are filled from the stored HistoryItem, the others mostly from the activity's live flow
     * state.
     */
    public class ChatMsgViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_answer, ll_question;
        private LinearLayout llRightCategoryType, llAskQuestion, llMsgQuestion, llForPickCard, llShowCards, llForPayment, llTypeOfReading,
                llRightCategoryTypeData, llAskQuestionData, llMsgQuestionData, llForPickCardData, llShowCardsData, llForPaymentData;
        private LinearLayout ll_left_query_msg;
        private LinearLayout layoutOrderId;
        private TypeWriterView tv_answer;
        private TextView tv_question_above_answer, tv_question_payment_status, tv_user_first_letter;
        private TextView tvUserFirstLetter, tvUserForQuestion, tvUserForShowCards;
        private TextView tv_answer_user, tvShowCards, tv_your_card;
        private TextView tv_question_status;
        private TextView tv_questionDate, tvCategoryType, tvQuestion;

        private TextView tv_answeredDate;
        private TextView tv_question;
        private TextView tvOrderId;
        private Button btnTypeReading, btnSelectCard, btnPayment;
        private ImageView img_one, img_two, img_three, imageDotLine;
        private ImageView ivSideArrow;
        private TextView tvAskAQuestionMsg;
        // Ask A Question Data
        private TextView tvUserFirstLetterData, tvUserForQuestionData, tvUserForShowCardsData, tv_left_msg_data,
                tvCategoryTypeData, tvQuestionData, tvShowCardsData;
        private Button btnSelectCardData, btnPaymentData;
        private ImageView img_oneData, img_twoData, img_threeData;

        private RelativeLayout rlCardView1, rlCardView2, rlCardView3;
        private TextView txtCardName1, txtCardName2, txtCardName3;

        /**
         * findViewById returns null for an id missing from the inflated layout, so each id here
         * must exist in chat_msg_new_item2 for the bind code to work.
         */
        public ChatMsgViewHolder(View v) {
            super(v);
            ll_answer = v.findViewById(R.id.ll_answer);
            ll_question = v.findViewById(R.id.ll_question);
            tv_answer = v.findViewById(R.id.tv_answer);
            tv_answeredDate = v.findViewById(R.id.tv_answeredDate);
            tv_question = v.findViewById(R.id.tv_question);
            tv_questionDate = v.findViewById(R.id.tv_questionDate);
            tv_question_above_answer = v.findViewById(R.id.tv_question_above_answer);
            tv_question_payment_status = v.findViewById(R.id.tv_question_payment_status);
            tv_user_first_letter = v.findViewById(R.id.tv_user_first_letter);
            // The trailing-underscore ids differ from their plain twins: tv_user_first_letter and
            // tv_user_first_letter_ are two separate views, both given the user initial.
            tvUserFirstLetter = v.findViewById(R.id.tv_user_first_letter_);
            tvUserForQuestion = v.findViewById(R.id.tv_user_question_);
            tvUserForShowCards = v.findViewById(R.id.tv_user_show_cards_);
            tv_question_status = v.findViewById(R.id.tv_question_status);
            tv_your_card = v.findViewById(R.id.tv_your_card);
            tvOrderId = v.findViewById(R.id.tv_order_id);
            ll_left_query_msg = v.findViewById(R.id.ll_left_query_msg);
            imageDotLine = v.findViewById(R.id.image_dot_line);
            layoutOrderId = v.findViewById(R.id.layout_order_id);
            btnTypeReading = v.findViewById(R.id.btn_type_reading);
            llRightCategoryType = v.findViewById(R.id.ll_right_category_type);
            llAskQuestion = v.findViewById(R.id.ll_ask_question);
            llMsgQuestion = v.findViewById(R.id.ll_msg_question);
            llForPickCard = v.findViewById(R.id.ll_for_pick_card);
            llShowCards = v.findViewById(R.id.ll_show_cards);
            llForPayment = v.findViewById(R.id.ll_for_payment);
            btnSelectCard = v.findViewById(R.id.btn_select_card);
            tvCategoryType = v.findViewById(R.id.tv_category_type);
            tvQuestion = v.findViewById(R.id.tvQuestion);
            btnPayment = v.findViewById(R.id.btn_payment);
            img_one = v.findViewById(R.id.img_one);
            img_two = v.findViewById(R.id.img_two);
            img_three = v.findViewById(R.id.img_three);
            tvShowCards = v.findViewById(R.id.tv_show_cards);
            ivSideArrow = v.findViewById(R.id.iv_side_arrow);
            tvAskAQuestionMsg = v.findViewById(R.id.txt_ask_a_question_label_msg);
            tvUserFirstLetterData = v.findViewById(R.id.tv_user_first_letter_data);
            tvUserForQuestionData = v.findViewById(R.id.tv_user_question_data);
            tvUserForShowCardsData = v.findViewById(R.id.tv_user_show_cards_data);
            llRightCategoryTypeData = v.findViewById(R.id.ll_right_category_type_data);
            llAskQuestionData = v.findViewById(R.id.ll_ask_question_data);
            llMsgQuestionData = v.findViewById(R.id.ll_msg_question_data);
            llForPickCardData = v.findViewById(R.id.ll_for_pick_card_data);
            llShowCardsData = v.findViewById(R.id.ll_show_cards_data);
            llForPaymentData = v.findViewById(R.id.ll_for_payment_data);
            btnSelectCardData = v.findViewById(R.id.btn_select_card_data);
            tvCategoryTypeData = v.findViewById(R.id.tv_category_type_data);
            tvQuestionData = v.findViewById(R.id.tv_question_data);
            btnPaymentData = v.findViewById(R.id.btn_payment_data);
            img_oneData = v.findViewById(R.id.img_one_data);
            img_twoData = v.findViewById(R.id.img_two_data);
            img_threeData = v.findViewById(R.id.img_three_data);
            tvShowCardsData = v.findViewById(R.id.tv_show_cards_data);
            tv_left_msg_data = v.findViewById(R.id.tv_left_msg_data);
            rlCardView1 = v.findViewById(R.id.rl_card_view_1);
            rlCardView2 = v.findViewById(R.id.rl_card_view_2);
            rlCardView3 = v.findViewById(R.id.rl_card_view_3);
            txtCardName1 = v.findViewById(R.id.txt_card_name_1);
            txtCardName2 = v.findViewById(R.id.txt_card_name_2);
            txtCardName3 = v.findViewById(R.id.txt_card_name_3);
        }

        /**
         * Returns the typewriter view; onBindViewHolder writes its fields directly for the
         * animated answer.
         */
        public static TypeWriterView getTvAnswer(ChatMsgViewHolder holder) {
            return holder.tv_answer;
        }
        public static TextView getTvAnsweredDate(ChatMsgViewHolder holder) {
            return holder.tv_answeredDate;
        }

        /**
         * Plain text view used whenever the answer is shown without animation, and for the
         * no-answer message.
         */
        public static TextView getTvLeftMsgData(ChatMsgViewHolder holder) {
            return holder.tv_left_msg_data;
        }

        /**
         * Text of the live reading-type bubble, set by showReadingType.
         */
        public static TextView getTvCategoryType(ChatMsgViewHolder holder) {
            return holder.tvCategoryType;
        }

        /**
         * Container of the live reading-type bubble, made visible by showReadingType.
         */
        public static LinearLayout getLlRightCategoryType(ChatMsgViewHolder holder) {
            return holder.llRightCategoryType;
        }

        /**
         * Returns tvQuestion, the live-flow bubble; getTvQuestionText returns tv_question, the
         * stored question, so the two close names reach different views.
         */
        public static TextView getTvQuestion(ChatMsgViewHolder holder) {
            return holder.tvQuestion;
        }

        public static TextView getTvUserForShowCards(ChatMsgViewHolder holder) {
            return holder.tvUserForShowCards;
        }

        public static TextView getTvUserForQuestion(ChatMsgViewHolder holder) {
            return holder.tvUserForQuestion;
        }

        public static TextView getTvUserFirstLetter(ChatMsgViewHolder holder) {
            return holder.tvUserFirstLetter;
        }

        /**
         * Image of the first card slot, used by both the one-card and the three-card display.
         */
        public static ImageView getImgOne(ChatMsgViewHolder holder) {
            return holder.img_one;
        }

        public static ImageView getImgTwo(ChatMsgViewHolder holder) {
            return holder.img_two;
        }

        public static ImageView getImgThree(ChatMsgViewHolder holder) {
            return holder.img_three;
        }

        public static TextView getTvShowCards(ChatMsgViewHolder holder) {
            return holder.tvShowCards;
        }

        public static LinearLayout getLlShowCards(ChatMsgViewHolder holder) {
            return holder.llShowCards;
        }

        /**
         * Live payment row; shown only when no free questions remain.
         */
        public static LinearLayout getLlForPayment(ChatMsgViewHolder holder) {
            return holder.llForPayment;
        }

        /**
         * Live pay button, labelled by setPaymentPlanValue and wired to onPaymentClick.
         */
        public static Button getBtnPayment(ChatMsgViewHolder holder) {
            return holder.btnPayment;
        }

        /**
         * Live select-card button, enabled by showPickCard and disabled again once cards are
         * shown.
         */
        public static Button getBtnSelectCard(ChatMsgViewHolder holder) {
            return holder.btnSelectCard;
        }

        /**
         * Type-reading button, disabled on every bind and re-enabled on the last row and by
         * showOffer.
         */
        public static Button getBtnTypeReading(ChatMsgViewHolder holder) {
            return holder.btnTypeReading;
        }

        public static LinearLayout getLlForPickCard(ChatMsgViewHolder holder) {
            return holder.llForPickCard;
        }

        public static LinearLayout getLlAskQuestion(ChatMsgViewHolder holder) {
            return holder.llAskQuestion;
        }

        public static LinearLayout getLlMsgQuestion(ChatMsgViewHolder holder) {
            return holder.llMsgQuestion;
        }

        /**
         * Returns ll_question, the stored-question row hidden when the item has no question.
         */
        public static LinearLayout getLlQuestion(ChatMsgViewHolder holder) {
            return holder.ll_question;
        }

        public static LinearLayout getLlLeftQueryMsg(ChatMsgViewHolder holder) {
            return holder.ll_left_query_msg;
        }

        public static TextView getTvOrderId(ChatMsgViewHolder holder) {
            return holder.tvOrderId;
        }

        public static LinearLayout getLayoutOrderId(ChatMsgViewHolder holder) {
            return holder.layoutOrderId;
        }

        public static TextView getTvQuestionData(ChatMsgViewHolder holder) {
            return holder.tvQuestionData;
        }

        /**
         * Returns tv_question, the stored question text, not the live bubble from getTvQuestion.
         */
        public static TextView getTvQuestionText(ChatMsgViewHolder holder) {
            return holder.tv_question;
        }

        public static TextView getTvUserForShowCardsData(ChatMsgViewHolder holder) {
            return holder.tvUserForShowCardsData;
        }

        public static TextView getTvUserForQuestionData(ChatMsgViewHolder holder) {
            return holder.tvUserForQuestionData;
        }

        public static TextView getTvQuestionDate(ChatMsgViewHolder holder) {
            return holder.tv_questionDate;
        }

        public static TextView getTvUserFirstLetterData(ChatMsgViewHolder holder) {
            return holder.tvUserFirstLetterData;
        }

        public static LinearLayout getLlMsgQuestionData(ChatMsgViewHolder holder) {
            return holder.llMsgQuestionData;
        }

        /**
         * Title view filled by setReadingType from the stored reading-type id.
         */
        public static TextView getTvCategoryTypeData(ChatMsgViewHolder holder) {
            return holder.tvCategoryTypeData;
        }

        public static LinearLayout getLlShowCardsData(ChatMsgViewHolder holder) {
            return holder.llShowCardsData;
        }

        /**
         * Question shown above the answer, rendered from HTML.
         */
        public static TextView getTvQuestionAboveAnswer(ChatMsgViewHolder holder) {
            return holder.tv_question_above_answer;
        }

        /**
         * Payment status text, capitalised, or the not-processed string when the status is
         * missing.
         */
        public static TextView getTvQuestionPaymentStatus(ChatMsgViewHolder holder) {
            return holder.tv_question_payment_status;
        }

        /**
         * Returns tv_user_first_letter, the view without the trailing underscore;
         * getTvUserFirstLetter returns the other one.
         */
        public static TextView getTvUserFirstLetterLabel(ChatMsgViewHolder holder) {
            return holder.tv_user_first_letter;
        }

        public static TextView getTvQuestionStatus(ChatMsgViewHolder holder) {
            return holder.tv_question_status;
        }

        /**
         * Shows the stored cards' names in upper case, joined with commas for three cards.
         */
        public static TextView getTvYourCard(ChatMsgViewHolder holder) {
            return holder.tv_your_card;
        }

        /**
         * Stored price or free label; always disabled, since it only displays a value.
         */
        public static Button getBtnPaymentData(ChatMsgViewHolder holder) {
            return holder.btnPaymentData;
        }

        public static LinearLayout getLlForPickCardData(ChatMsgViewHolder holder) {
            return holder.llForPickCardData;
        }


        public static LinearLayout getLlAskQuestionData(ChatMsgViewHolder holder) {
            return holder.llAskQuestionData;
        }

        public static LinearLayout getLlRightCategoryTypeData(ChatMsgViewHolder holder) {
            return holder.llRightCategoryTypeData;
        }

        public static Button getBtnSelectCardData(ChatMsgViewHolder holder) {
            return holder.btnSelectCardData;
        }

        public static TextView getTvShowCardsData(ChatMsgViewHolder holder) {
            return holder.tvShowCardsData;
        }

        public static TextView getTvAskAQuestionMsg(ChatMsgViewHolder holder) {
            return holder.tvAskAQuestionMsg;
        }

        /**
         * Stored payment row, hidden on the first row and for an empty price.
         */
        public static LinearLayout getLlForPaymentData(ChatMsgViewHolder holder) {
            return holder.llForPaymentData;
        }

        public static ImageView getIvSideArrow(ChatMsgViewHolder holder) {
            return holder.ivSideArrow;
        }

        /**
         * Name label under the first card slot; the three labels are hidden for en and ja and
         * shown otherwise.
         */
        public static TextView getTxtCardName1(ChatMsgViewHolder holder) {
            return holder.txtCardName1;
        }
        public static TextView getTxtCardName2(ChatMsgViewHolder holder) {
            return holder.txtCardName2;
        }
        public static TextView getTxtCardName3(ChatMsgViewHolder holder) {
            return holder.txtCardName3;
        }

        /**
         * Dotted divider above the query bubble, hidden on the first row and while an answer
         * types.
         */
        public static ImageView getImageDotLine(ChatMsgViewHolder holder) {
            return holder.imageDotLine;
        }

        /**
         * Container of the first card slot; showSelectedCards shows only this one, showThreeCards
         * shows all three.
         */
        public static RelativeLayout getRlCardView1(ChatMsgViewHolder holder) {
            return holder.rlCardView1;
        }

        public static RelativeLayout getRlCardView2(ChatMsgViewHolder holder) {
            return holder.rlCardView2;
        }

        public static RelativeLayout getRlCardView3(ChatMsgViewHolder holder) {
            return holder.rlCardView3;
        }
    }

}
