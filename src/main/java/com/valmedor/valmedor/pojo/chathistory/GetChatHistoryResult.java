/*
 * Holds a user's chat history as a list of HistoryItem entries, with counts and flags for free and
 * complimentary questions and a points total. All values are filled by Gson from the matching JSON
 * keys.
 */
package com.valmedor.valmedor.pojo.chathistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChatHistoryResult {
    @SerializedName("FreeQuestionAvailable")
    private int freeQuestionAvailable;
    /**
     * Stays null when the "History" key is absent.
     */
    @SerializedName("History")
    private List<HistoryItem> history;
    @SerializedName("IsComplimentaryQuestionAvailable")
    private boolean isComplimentaryQuestionAvailable;
    @SerializedName("IsFreeQuestionAvailable")
    private boolean isFreeQuestionAvailable;
    @SerializedName("TotalPoints")
    private int totalPoints;

    public final int getFreeQuestionAvailable() {
        return this.freeQuestionAvailable;
    }

    /**
     * Returns a raw List holding the same list Gson built, so callers cast elements to HistoryItem
     * and any change they make alters this object.
     */
    public final List getHistory() {
        return this.history;
    }

    public final boolean isComplimentaryQuestionAvailable() {
        return this.isComplimentaryQuestionAvailable;
    }
}
