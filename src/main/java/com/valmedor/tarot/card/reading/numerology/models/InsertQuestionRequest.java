/*
 * Carries one question record, with its answer, dates, card choice, payment and session data, as a
 * request body that Gson writes under capitalized keys. The only constructor takes all eighteen
 * values positionally; after that, each field can be read or replaced on its own. The ints and
 * booleans are always written. Under Gson's default settings, the String, Integer and list fields
 * are left out when they are null.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsertQuestionRequest {


    @SerializedName("QuestionStatus")
    private String questionStatus;

    /**
     * Because the Java field names begin with "is", the accessors come out as isIsFreeQuestion and
     * isIsComplimentaryQuestion. The JSON key still comes from the annotation, since Gson reads
     * fields directly and ignores accessor names.
     */
    @SerializedName("IsFreeQuestion")
    private boolean isFreeQuestion;

    @SerializedName("IsComplimentaryQuestion")
    private boolean isComplimentaryQuestion;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("UserId")
    private int userId;

    /**
     * Dates are plain Strings that are passed through unchanged, so whatever format the caller
     * builds is exactly what gets serialized; no parsing or check happens here.
     */
    @SerializedName("AnswerDate")
    private String answerDate;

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
     * Written as "GuestEmail", while the field, getter and setter spell it guestemail in lower
     * case.
     */
    @SerializedName("GuestEmail")
    private String guestemail;

    /**
     * These two are boxed Integers, unlike the int ids. They can be null and then drop out of the
     * JSON, whereas userId, id and tarotCardId send 0 when unset.
     */
    @SerializedName("ReadingType")
    private Integer readingType;

    @SerializedName("CardsSelected")
    private Integer cardsSelected;

    /**
     * The list is stored by reference, whether it comes from the constructor or setCards, and
     * getCards returns that same list. Adding or removing cards afterwards therefore changes the
     * request that will be serialized.
     */
    @SerializedName("Cards")
    private ArrayList<Cards> cards;


    /**
     * The capitalized field name differs from the lower-case parameter sessionId, so the
     * constructor and setSessionId can assign it without "this.".
     */
    @SerializedName("SessionId")
    private String SessionId;

    /**
     * Several same-typed parameters sit side by side: answerDate, createdDate and question are all
     * String, and id and tarotCardId are both int. A swapped pair compiles silently, so arguments
     * must be matched by name.
     */
    public InsertQuestionRequest(String questionStatus, boolean isFreeQuestion, boolean isComplimentaryQuestion, String orderId, String answer, int userId, String answerDate, String createdDate, String question, int id, int tarotCardId, String tarotCardName, String paymentStatus, String guestemail, Integer readingType, Integer cardsSelected, ArrayList<Cards> cards, String sessionId) {
        this.questionStatus = questionStatus;
        this.isFreeQuestion = isFreeQuestion;
        this.isComplimentaryQuestion = isComplimentaryQuestion;
        this.orderId = orderId;
        this.answer = answer;
        this.userId = userId;
        this.answerDate = answerDate;
        this.createdDate = createdDate;
        this.question = question;
        this.id = id;
        this.tarotCardId = tarotCardId;
        this.tarotCardName = tarotCardName;
        this.paymentStatus = paymentStatus;
        this.guestemail = guestemail;
        this.readingType = readingType;
        this.cardsSelected = cardsSelected;
        this.cards = cards;
        SessionId = sessionId;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public ArrayList<Cards> getCards() {
        return cards;
    }

    public Integer getCardsSelected() {
        return cardsSelected;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getGuestemail() {
        return guestemail;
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

    public String getQuestion() {
        return question;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public Integer getReadingType() {
        return readingType;
    }

    public String getSessionId() {
        return SessionId;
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

    public void setCardsSelected(Integer cardsSelected) {
        this.cardsSelected = cardsSelected;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setGuestemail(String guestemail) {
        this.guestemail = guestemail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsComplimentaryQuestion(boolean isComplimentaryQuestion) {
        this.isComplimentaryQuestion = isComplimentaryQuestion;
    }

    public void setIsFreeQuestion(boolean isFreeQuestion) {
        this.isFreeQuestion = isFreeQuestion;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setReadingType(Integer readingType) {
        this.readingType = readingType;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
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
