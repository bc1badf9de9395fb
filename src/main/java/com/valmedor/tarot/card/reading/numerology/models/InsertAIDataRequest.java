/*
 * Bundles a question, a user name, a numeric user id, a tarot type and a TarotCards object into
 * one request body that Gson writes under capitalized keys. All five fields come from the
 * constructor and can be replaced by setters. Nothing is validated, so a null question or
 * TarotCards passes through and, under Gson's default settings, is omitted from the JSON.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class InsertAIDataRequest {

    @SerializedName("Question")
    private String question;

    @SerializedName("PsychicUserName")
    private String psychicUserName;

    @SerializedName("UserId")
    private int userId;

    @SerializedName("TarotType")
    private int tarotType;

    @SerializedName("TarotCards")
    private TarotCards tarotCards;

    /**
     * The two ints userId and tarotType sit next to each other, so passing them in the wrong order
     * compiles without error.
     */
    public InsertAIDataRequest(String question, String psychicUserName, int userId, int tarotType, TarotCards tarotCards) {
        this.question = question;
        this.psychicUserName = psychicUserName;
        this.userId = userId;
        this.tarotType = tarotType;
        this.tarotCards = tarotCards;
    }

    public String getPsychicUserName() {
        return psychicUserName;
    }

    public String getQuestion() {
        return question;
    }

    public TarotCards getTarotCards() {
        return tarotCards;
    }

    public int getTarotType() {
        return tarotType;
    }

    public int getUserId() {
        return userId;
    }

    public void setPsychicUserName(String psychicUserName) {
        this.psychicUserName = psychicUserName;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTarotCards(TarotCards tarotCards) {
        this.tarotCards = tarotCards;
    }

    public void setTarotType(int tarotType) {
        this.tarotType = tarotType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
