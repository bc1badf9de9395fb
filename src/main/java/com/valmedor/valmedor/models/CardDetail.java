/*
 * Pairs a card id and name for BirthdayTarotRequest's CardDetails list. Build it with the
 * two-argument constructor or with the empty one plus setters, since it has no getters.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class CardDetail {
    @SerializedName("CardId")
    private Integer cardId;
    @SerializedName("CardName")
    private String cardName;

    public CardDetail() {
    }

    public final void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public final void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public CardDetail(Integer cardId, String cardName) {
        this.cardId = cardId;
        this.cardName = cardName;
    }
}
