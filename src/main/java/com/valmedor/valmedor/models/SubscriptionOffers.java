/*
 * Holds counts of free questions and free chats, plus an offer type sent under the key Type.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;

public class SubscriptionOffers {
    @SerializedName("FreeChats")
    private int freeChats;
    @SerializedName("FreeQuestions")
    private int freeQuestions;
    @SerializedName("Type")
    private int subscriptionType;

    /**
     * Takes freeQuestions before freeChats, the reverse of the field order; both are ints, so a
     * swap compiles.
     */
    public SubscriptionOffers(int freeQuestions, int freeChats, int subscriptionType) {
        this.freeQuestions = freeQuestions;
        this.freeChats = freeChats;
        this.subscriptionType = subscriptionType;
    }

}
