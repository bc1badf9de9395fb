/*
 * Holds the details of one chat session: contact id, expert id, name, category and image URL, the
 * start time and date as Strings, and whether the agent is an AI. Unlike the other models here, it
 * has no @SerializedName keys, so if Gson handles it, the JSON keys are the Java field names as
 * written. The empty constructor leaves every String null, the ints 0 and isAIAgent false until
 * the setters fill them.
 */
package com.valmedor.tarot.card.reading.numerology.models;

public class LastChatSessionDetails {
    public LastChatSessionDetails() {
    }

    private String chatContactId;
    private int expertId;
    private String expertName;
    private int expertCategoryId;
    private String chatStartTime;
    private String expertImgUrl;
    private String chatDate;
    private boolean isAIAgent;

    /**
     * The boolean's accessors are isAIAgent and setAIAgent. The setter's parameter is named
     * AIAgent, which differs from the field isAIAgent, so the assignment needs no "this.".
     */
    public boolean isAIAgent() {
        return isAIAgent;
    }

    public void setAIAgent(boolean AIAgent) {
        isAIAgent = AIAgent;
    }

    public String getChatContactId() {
        return chatContactId;
    }

    public void setChatContactId(String chatContactId) {
        this.chatContactId = chatContactId;
    }

    public String getChatDate() {
        return chatDate;
    }

    public void setChatDate(String chatDate) {
        this.chatDate = chatDate;
    }

    public String getChatStartTime() {
        return chatStartTime;
    }

    public void setChatStartTime(String chatStartTime) {
        this.chatStartTime = chatStartTime;
    }

    public int getExpertCategoryId() {
        return expertCategoryId;
    }

    public void setExpertCategoryId(int expertCategoryId) {
        this.expertCategoryId = expertCategoryId;
    }

    public String getExpertImgUrl() {
        return expertImgUrl;
    }

    public void setExpertImgUrl(String expertImgUrl) {
        this.expertImgUrl = expertImgUrl;
    }

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

}
