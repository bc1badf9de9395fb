/*
 * Wraps the JSON object under "GetChatHistoryResult" so Gson parses the reply in one step; the
 * inner field is null if that key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.chathistory;

import com.google.gson.annotations.SerializedName;

public class ChatHistoryResponse {
    @SerializedName("GetChatHistoryResult")
    private GetChatHistoryResult getChatHistoryResult;

    public GetChatHistoryResult getGetChatHistoryResult() {
        return getChatHistoryResult;
    }

    public void setGetChatHistoryResult(GetChatHistoryResult getChatHistoryResult) {
        this.getChatHistoryResult = getChatHistoryResult;
    }
}
