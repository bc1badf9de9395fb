/*
 * Holds one chat question with its answer, dates, tarot card, drawn cards, payment status and
 * price. Instances come either from Gson or from the nineteen-argument constructor. Because the
 * class has no no-argument constructor, Gson creates instances without running it and writes the
 * fields directly. Being Serializable, an item can be written with Java serialization. This only
 * works if every element in cards is itself serializable. With no serialVersionUID declared,
 * changing the fields changes the default identifier, so previously serialized forms will no
 * longer read back.
 */
package com.valmedor.valmedor.pojo.chathistory;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.models.Cards;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryItem implements Serializable {
    @SerializedName("Answer")
    private String answer;
    @SerializedName("AnswerDate")
    private String answerDate;
    /**
     * Stays null when the JSON omits "Cards".
     */
    @SerializedName("Cards")
    private ArrayList<Cards> cards;
    @SerializedName("CardsSelected")
    private int CardsSelected;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("Currency")
    private String Currency;
    @SerializedName("CurrencySymbol")
    private String CurrencySymbol;
    @SerializedName("Id")
    private int id;
    @SerializedName("IsComplimentaryQuestion")
    private boolean isComplimentaryQuestion;
    @SerializedName("IsFreeQuestion")
    private boolean isFreeQuestion;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    /**
     * Price is a String even though other responses use a number. Gson's string adapter accepts a
     * JSON number token, so a value of 4.99 is stored as "4.99".
     */
    @SerializedName("Price")
    private String Price;
    @SerializedName("Question")
    private String question;
    @SerializedName("QuestionStatus")
    private String questionStatus;
    @SerializedName("ReadingType")
    private int ReadingType;
    @SerializedName("TarotCardId")
    private int tarotCardId;
    @SerializedName("TarotCardName")
    private String tarotCardName;
    @SerializedName("UserId")
    private int userId;

    /**
     * The parameter order differs from the field order, and several String parameters sit side by
     * side, such as orderId, answer and answerDate. Swapped arguments still compile, so match each
     * argument by name. The cards list is stored as passed, not copied.
     */
    public HistoryItem(String questionStatus, boolean isFreeQuestion, boolean isComplimentaryQuestion, String orderId, String answer, String answerDate, int userId, String createdDate, String question, int id, int tarotCardId, String tarotCardName, String paymentStatus, int readingType, ArrayList<Cards> cards, int cardsSelected, String price, String currencySymbol, String currency) {
        this.questionStatus = questionStatus;
        this.isFreeQuestion = isFreeQuestion;
        this.isComplimentaryQuestion = isComplimentaryQuestion;
        this.orderId = orderId;
        this.answer = answer;
        this.answerDate = answerDate;
        this.userId = userId;
        this.createdDate = createdDate;
        this.question = question;
        this.id = id;
        this.tarotCardId = tarotCardId;
        this.tarotCardName = tarotCardName;
        this.paymentStatus = paymentStatus;
        this.ReadingType = readingType;
        this.cards = cards;
        this.CardsSelected = cardsSelected;
        this.Price = price;
        this.CurrencySymbol = currencySymbol;
        this.Currency = currency;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getAnswerDate() {
        return this.answerDate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this item.
     */
    public final ArrayList<Cards> getCards() {
        return this.cards;
    }

    public final int getCardsSelected() {
        return this.CardsSelected;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getCurrency() {
        return this.Currency;
    }

    public final String getCurrencySymbol() {
        return this.CurrencySymbol;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPaymentStatus() {
        return this.paymentStatus;
    }

    public final String getPrice() {
        return this.Price;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getQuestionStatus() {
        return this.questionStatus;
    }

    public final int getReadingType() {
        return this.ReadingType;
    }

    public final int getTarotCardId() {
        return this.tarotCardId;
    }

    public final String getTarotCardName() {
        return this.tarotCardName;
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * Both flags read false when their JSON keys are missing, because they are primitive booleans.
     */
    public final boolean isComplimentaryQuestion() {
        return this.isComplimentaryQuestion;
    }

    public final boolean isFreeQuestion() {
        return this.isFreeQuestion;
    }
}
