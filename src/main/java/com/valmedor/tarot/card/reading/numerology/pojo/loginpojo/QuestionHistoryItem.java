/*
 * One past question from the login reply's history, holding the question and answer text, card id
 * and name, payment and status strings, and free or complimentary flags. Dates and statuses stay
 * raw strings as sent. Booleans and ints fall back to false and 0 when their keys are missing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.loginpojo;

import com.google.gson.annotations.SerializedName;

public class QuestionHistoryItem {

    @SerializedName("AnswerDate")
    private String answerDate;

    /**
     * Kept as a String. Gson also accepts a JSON number here and keeps its text, so 12345 arrives
     * as "12345".
     */
    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("UserId")
    private int userId;

    @SerializedName("TarotCardId")
    private int tarotCardId;

    /**
     * Its getter is isIsComplimentaryQuestion, built from the field name. isIsFreeQuestion follows
     * the same pattern.
     */
    @SerializedName("IsComplimentaryQuestion")
    private boolean isComplimentaryQuestion;

    @SerializedName("TarotCardName")
    private String tarotCardName;

    @SerializedName("Question")
    private String question;

    /**
     * Declared as Object, so Gson stores its generic form of the value: a String, Double, Boolean,
     * List or map, or null when absent or null. Check the runtime type before casting.
     */
    @SerializedName("GuestEmail")
    private Object guestEmail;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("IsFreeQuestion")
    private boolean isFreeQuestion;

    /**
     * PaymentStatus and QuestionStatus are free strings. No set of allowed values is checked here.
     */
    @SerializedName("PaymentStatus")
    private String paymentStatus;

    @SerializedName("CreatedDate")
    private String createdDate;

    /**
     * Defaults to 0 when Id is absent, so 0 cannot be told from a missing id.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("QuestionStatus")
    private String questionStatus;

    public String getAnswerDate(){
        return answerDate;
    }

    public String getOrderId(){
        return orderId;
    }

    public int getUserId(){
        return userId;
    }

    public int getTarotCardId(){
        return tarotCardId;
    }

    public boolean isIsComplimentaryQuestion(){
        return isComplimentaryQuestion;
    }

    public String getTarotCardName(){
        return tarotCardName;
    }

    public String getQuestion(){
        return question;
    }

    public Object getGuestEmail(){
        return guestEmail;
    }

    public String getAnswer(){
        return answer;
    }

    public boolean isIsFreeQuestion(){
        return isFreeQuestion;
    }

    public String getPaymentStatus(){
        return paymentStatus;
    }

    public String getCreatedDate(){
        return createdDate;
    }

    public int getId(){
        return id;
    }

    public String getQuestionStatus(){
        return questionStatus;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Accepts any object, matching the untyped guestEmail field.
     */
    public void setGuestEmail(Object guestEmail) {
        this.guestEmail = guestEmail;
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
