/*
 * Holds the free question and chat allowances and a subscription type, which Gson reads from or
 * writes to JSON through the annotated keys.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class SubscriptionOffers {
    @SerializedName("FreeQuestions")
    private int freeQuestions;

    @SerializedName("FreeChats")
    private int freeChats;

    /**
     * The JSON key is "Type" while the Java field, getter and setter use the name
     * subscriptionType. The int value is not interpreted in this class.
     */
    @SerializedName("Type")
    private int subscriptionType;

    public SubscriptionOffers(int freeQuestions, int freeChats, int subscriptionType) {
        this.freeQuestions = freeQuestions;
        this.freeChats = freeChats;
        this.subscriptionType = subscriptionType;
    }

    public int getFreeChats() {
        return freeChats;
    }

    public int getFreeQuestions() {
        return freeQuestions;
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public void setFreeChats(int freeChats) {
        this.freeChats = freeChats;
    }

    public void setFreeQuestions(int freeQuestions) {
        this.freeQuestions = freeQuestions;
    }

    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
