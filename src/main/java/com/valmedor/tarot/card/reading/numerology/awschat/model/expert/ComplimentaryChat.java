/*
 * Carries the complimentary-chat offer values that Gson maps to and from the JSON keys named in
 * each @SerializedName.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplimentaryChat {

    /**
     * A primitive int, so a JSON reply without FreeChat leaves 0, never null; the getter boxes it
     * into an Integer.
     */
    @SerializedName("FreeChat")
    @Expose
    private int freeChat;
    @SerializedName("FreeMinutes")
    @Expose
    private int freeMinutes;
    @SerializedName("IsComplimentaryChatAvailable")
    @Expose
    private Boolean isComplimentaryChatAvailable;

    public Integer getFreeChat() {
        return freeChat;
    }

    public Integer getFreeMinutes() {
        return freeMinutes;
    }

    public Boolean getIsComplimentaryChatAvailable() {
        return isComplimentaryChatAvailable;
    }

    /**
     * The Integer argument is unboxed on assignment, so passing null throws NullPointerException;
     * setFreeMinutes behaves the same way.
     */
    public void setFreeChat(Integer freeChat) {
        this.freeChat = freeChat;
    }

    public void setFreeMinutes(Integer freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setIsComplimentaryChatAvailable(Boolean isComplimentaryChatAvailable) {
        this.isComplimentaryChatAvailable = isComplimentaryChatAvailable;
    }
}
