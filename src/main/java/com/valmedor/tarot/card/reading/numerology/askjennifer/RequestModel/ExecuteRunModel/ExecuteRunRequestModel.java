/*
 * Carries the five values Gson writes into a run-execution request body under the keys ThreadId,
 * Id, Isfb, ChatId and IsHtmlUpdated. The constructor sets all five at once, and the setters can
 * change any of them afterwards. None of the fields has @Expose, so a Gson instance that
 * serializes only @Expose fields would leave all of them out.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.RequestModel.ExecuteRunModel;

import com.google.gson.annotations.SerializedName;

public class ExecuteRunRequestModel {
    @SerializedName("ThreadId")
    private String threadId;
    /**
     * Primitive int, so an unset id is sent as 0; by default Gson drops null Boolean fields
     * instead.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("Isfb")
    private Boolean isfb;
    @SerializedName("ChatId")
    private int chatId;



    @SerializedName("IsHtmlUpdated")
    private Boolean isHtmlUpdated;

    public ExecuteRunRequestModel(String threadId, int id, Boolean isfb, int chatId,Boolean isHtmlUpdated) {
        this.threadId = threadId;
        this.id = id;
        this.isfb = isfb;
        this.chatId = chatId;
        this.isHtmlUpdated = isHtmlUpdated;
    }


    public int getChatId() {
        return chatId;
    }

    public Boolean getHtmlUpdated() {
        return isHtmlUpdated;
    }

    public int getId() {
        return id;
    }

    public Boolean getIsfb() {
        return isfb;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setHtmlUpdated(Boolean htmlUpdated) {
        isHtmlUpdated = htmlUpdated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsfb(Boolean isfb) {
        this.isfb = isfb;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
