/*
 * Describes one entry of a user's question history: the question, its answer and dates, payment
 * and pricing, and the tarot cards involved. Gson fills it from the JSON keys named in
 * @SerializedName. It implements Serializable, so a whole entry, card list included, can be
 * written as a Java object stream. The all-argument constructor and the setters let code build or
 * change entries outside parsing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.chathistory;

import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.models.Cards;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore makes earlier serialized entries fail to read back, with
 * InvalidClassException.
 */
public class HistoryItem implements Serializable {
    @SerializedName("QuestionStatus")
    private String questionStatus;

    @SerializedName("IsFreeQuestion")
    private boolean isFreeQuestion;

    @SerializedName("IsComplimentaryQuestion")
    private boolean isComplimentaryQuestion;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("AnswerDate")
    private String answerDate;

    @SerializedName("UserId")
    private int userId;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("Question")
    private String question;

    @SerializedName("Id")
    private int id;

    @SerializedName("TarotCardId")
    private int tarotCardId;

    @SerializedName("TarotCardName")
    private String tarotCardName;

    @SerializedName("PaymentStatus")
    private String paymentStatus;

    /**
     * The capitalised fields are still mapped through their annotations, and their capitals matter
     * only in the Java assignments below.
     */
    @SerializedName("ReadingType")
    private int ReadingType;

    /**
     * Every Cards element is written out when the item is serialized, so Cards must itself be
     * Serializable or writing throws NotSerializableException.
     */
    @SerializedName("Cards")
    private ArrayList<Cards> cards;




    @SerializedName("CardsSelected")
    private int CardsSelected;

    /**
     * Price is a string, not a number, and is kept apart from Currency and CurrencySymbol; nothing
     * here formats or converts it.
     */
    @SerializedName("Price")
    private String Price;

    @SerializedName("CurrencySymbol")
    private String CurrencySymbol;

    @SerializedName("Currency")
    private String Currency;

    /**
     * Arguments must follow this exact order, with readingType before cards and CardsSelected
     * after it. Many arguments share a type, so swapping two Strings or two ints still compiles.
     * Gson does not call this constructor, because without a no-argument constructor it allocates
     * the object directly, and parsed entries get only the JSON values plus defaults.
     */
    public HistoryItem(String questionStatus, boolean isFreeQuestion, boolean isComplimentaryQuestion, String orderId, String answer, String answerDate, int userId, String createdDate, String question, int id, int tarotCardId, String tarotCardName, String paymentStatus, int readingType, ArrayList<Cards> cards, int CardsSelected, String price, String currencySymbol, String currency) {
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
        ReadingType = readingType;
        this.cards = cards;
        // The parameter has the same name as the field, so "this." is required here; the bare
        // assignments nearby work only because their parameter names differ in case.
        this.CardsSelected = CardsSelected;
        Price = price;
        CurrencySymbol = currencySymbol;
        Currency = currency;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public ArrayList<Cards> getCards() {
        return cards;
    }

    public int getCardsSelected() {
        return CardsSelected;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getCurrencySymbol() {
        return CurrencySymbol;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPrice() {
        return Price;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public int getReadingType() {
        return ReadingType;
    }

    public int getTarotCardId() {
        return tarotCardId;
    }

    public String getTarotCardName() {
        return tarotCardName;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Gson reads fields directly and never calls these boolean getters, so their doubled "isIs"
     * names affect only Java callers.
     */
    public boolean isIsComplimentaryQuestion() {
        return isComplimentaryQuestion;
    }

    public boolean isIsFreeQuestion() {
        return isFreeQuestion;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    public void setCards(ArrayList<Cards> cards) {
        this.cards = cards;
    }

    public void setCardsSelected(int CardsSelected) {
        this.CardsSelected = CardsSelected;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        CurrencySymbol = currencySymbol;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsComplimentaryQuestion(boolean complimentaryQuestion) {
        isComplimentaryQuestion = complimentaryQuestion;
    }

    public void setIsFreeQuestion(boolean freeQuestion) {
        isFreeQuestion = freeQuestion;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setReadingType(int readingType) {
        ReadingType = readingType;
    }

    public void setTarotCardId(int tarotCardId) {
        this.tarotCardId = tarotCardId;
    }

    public void setTarotCardName(String tarotCardName) {
        this.tarotCardName = tarotCardName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
