/*
 * Holds the server's reply after a chat question is inserted. It uses the same keys as a history
 * entry plus "SessionId". Gson fills the fields from JSON, and six final getters expose the id,
 * order, session, currency symbol and the two question flags.
 */
package com.valmedor.valmedor.pojo.insertquestion;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.models.Cards;

import java.util.ArrayList;

public class InsertChatQuestionResult {
    @SerializedName("Answer")
    private String answer;
    @SerializedName("AnswerDate")
    private String answerDate;
    /**
     * The class has an implicit no-argument constructor, so Gson runs this initializer before
     * filling fields. The list is null unless "Cards" is present.
     */
    @SerializedName("Cards")
    private ArrayList<Cards> cards = null;
    /**
     * Boxed Integer and Double fields stay null when their key is missing or null, unlike the
     * primitive ints here, which become 0.
     */
    @SerializedName("CardsSelected")
    private Integer cardsSelected;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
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
     * Price is numeric here, so a JSON value of 4.99 arrives as the Double 4.99, not as text.
     */
    @SerializedName("Price")
    private Double price;
    @SerializedName("Question")
    private String question;
    @SerializedName("QuestionStatus")
    private String questionStatus;
    @SerializedName("ReadingType")
    private Integer readingType;
    /**
     * The session id exists only on this reply, not on history entries.
     */
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("TarotCardId")
    private int tarotCardId;
    @SerializedName("TarotCardName")
    private String tarotCardName;
    @SerializedName("UserId")
    private int userId;

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Both flags are primitive booleans and read false when their keys are absent.
     */
    public final boolean isComplimentaryQuestion() {
        return this.isComplimentaryQuestion;
    }

    public final boolean isFreeQuestion() {
        return this.isFreeQuestion;
    }
}
