/*
 * Holds the three values Gson reads from a thread-creation response, mapping the JSON keys ChatId,
 * ContactId and ThreadId onto fields. ChatId is a boxed Integer, so it stays null rather than 0
 * when the key is absent.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.RequestModel.CreateThreadModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateConversationThreadResult {

    @SerializedName("ChatId")
    @Expose
    private Integer chatId;
    @SerializedName("ContactId")
    @Expose
    private String contactId;
    @SerializedName("ThreadId")
    @Expose
    private String threadId;

    public Integer getChatId() {
        return chatId;
    }

    public String getContactId() {
        return contactId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setChatId(Integer chatId) {
        this.chatId = chatId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
