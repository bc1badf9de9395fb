/*
 * Wraps the chat-summary reply: Gson maps the value under the top-level key
 * GetUserChatSummaryResult into the single nested field, which stays null when that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.chatsummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserChatSummaryMain {

    @SerializedName("GetUserChatSummaryResult")
    @Expose
    private GetUserChatSummaryResult getUserChatSummaryResult;

    public GetUserChatSummaryResult getGetUserChatSummaryResult() {
        return getUserChatSummaryResult;
    }

    public void setGetUserChatSummaryResult(GetUserChatSummaryResult getUserChatSummaryResult) {
        this.getUserChatSummaryResult = getUserChatSummaryResult;
    }

}
