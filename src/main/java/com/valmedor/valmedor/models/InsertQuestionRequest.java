/*
 * Carries one question-and-answer record as JSON for Gson, including the picked tarot card,
 * payment and session details, and a list of cards. All seventeen fields are set by the single
 * constructor, whose parameter order differs from the field order, and nothing in the class
 * changes them afterwards.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsertQuestionRequest {
    @SerializedName("Answer")
    private String answer;
    @SerializedName("AnswerDate")
    private String answerDate;
    @SerializedName("Cards")
    private ArrayList<Cards> cards;
    /**
     * This field and readingType are boxed Integers, unlike the int ids, so they can be null. With
     * Gson's default settings a null field is left out of the JSON, while an int always appears,
     * as 0 if unset.
     */
    @SerializedName("CardsSelected")
    private Integer cardsSelected;
    @SerializedName("GuestEmail")
    private String guestEmail;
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
    @SerializedName("Question")
    private String question;
    @SerializedName("QuestionStatus")
    private String questionStatus;
    @SerializedName("ReadingType")
    private Integer readingType;
    @SerializedName("SessionId")
    private String sessionID;
    @SerializedName("TarotCardId")
    private int tarotCardId;
    @SerializedName("TarotCardName")
    private String tarotCardName;
    @SerializedName("UserId")
    private int userId;

    public InsertQuestionRequest(String questionStatus, boolean isFreeQuestion, boolean isComplimentaryQuestion, String orderId, String answer, int userId, String answerDate, String question, int id, int tarotCardId, String tarotCardName, String paymentStatus, String guestEmail, Integer readingType, Integer cardsSelected, ArrayList<Cards> cards, String sessionID) {
        this.questionStatus = questionStatus;
        this.isFreeQuestion = isFreeQuestion;
        this.isComplimentaryQuestion = isComplimentaryQuestion;
        this.orderId = orderId;
        this.answer = answer;
        this.userId = userId;
        this.answerDate = answerDate;
        this.question = question;
        this.id = id;
        this.tarotCardId = tarotCardId;
        this.tarotCardName = tarotCardName;
        this.paymentStatus = paymentStatus;
        this.guestEmail = guestEmail;
        this.readingType = readingType;
        this.cardsSelected = cardsSelected;
        this.cards = cards;
        this.sessionID = sessionID;
    }
}
