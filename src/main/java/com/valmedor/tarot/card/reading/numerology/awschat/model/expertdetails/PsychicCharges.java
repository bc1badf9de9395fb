/*
 * Groups the charge data from one JSON payload: call charges are kept untyped as whatever shape
 * Gson finds, and chat charges are a list of ChatCharge entries.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PsychicCharges {

    @SerializedName("CallCharges")
    @Expose
    private Object callCharges;
    /**
     * Starts null and stays null when the key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("ChatCharges")
    @Expose
    private List<ChatCharge> chatCharges = null;

    public Object getCallCharges() {
        return callCharges;
    }

    public List<ChatCharge> getChatCharges() {
        return chatCharges;
    }

    public void setCallCharges(Object callCharges) {
        this.callCharges = callCharges;
    }

    public void setChatCharges(List<ChatCharge> chatCharges) {
        this.chatCharges = chatCharges;
    }

}
