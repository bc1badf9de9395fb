/*
 * Holds one missed order read from JSON: a chat offer type, an intent order id, a nested
 * MissedPlan, a new minutes count and an order id, all boxed so absent keys stay null.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MissedOrder {
    @SerializedName("ChatOfferType")
    @Expose
    private Integer ChatOfferType;
    /**
     * Gson matches the key IntentOderId character for character, so its spelling must stay exactly
     * as the JSON sends it.
     */
    @SerializedName("IntentOderId")
    @Expose
    private String intentOderId;
    @SerializedName("MissedPlan")
    @Expose
    private MissedPlan missedPlan;
    @SerializedName("NewMins")
    @Expose
    private Integer newMins;
    @SerializedName("OrderId")
    @Expose
    private String orderId;

    public Integer getChatOfferType() {
        return ChatOfferType;
    }

    public String getIntentOderId() {
        return intentOderId;
    }

    public MissedPlan getMissedPlan() {
        return missedPlan;
    }

    public Integer getNewMins() {
        return newMins;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The field name starts with a capital letter, so the parameter differs from it only in case
     * and the assignment needs no this.
     */
    public void setChatOfferType(Integer chatOfferType) {
        ChatOfferType = chatOfferType;
    }

    public void setIntentOderId(String intentOderId) {
        this.intentOderId = intentOderId;
    }

    public void setMissedPlan(MissedPlan missedPlan) {
        this.missedPlan = missedPlan;
    }

    public void setNewMins(Integer newMins) {
        this.newMins = newMins;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
