/*
 * A single chat message: its content, its date and its type text, plus an optional list of
 * answers. The type is compared with the MSG_TYPE_SENT and MSG_TYPE_RECEIVED constants.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import java.util.List;

public class ChatMsgDTO {

    public static final String MSG_TYPE_SENT = "MSG_TYPE_SENT";
    /**
     * Package-private, unlike MSG_TYPE_SENT, so code outside the chat package cannot refer to it.
     */
    static final String MSG_TYPE_RECEIVED = "MSG_TYPE_RECEIVED";

    private String msgContent;
    private String msgDate;
    private String msgType;

    /**
     * Not set by the constructor, so it stays null until setAnswerList is called.
     */
    private List<String> answerList;

    /**
     * The parameter order is content, type, date, not the field order, so swapping the two
     * trailing strings compiles silently.
     */
    public ChatMsgDTO(String msgContent, String msgType, String msgDate) {
        this.msgContent = msgContent;
        this.msgType = msgType;
        this.msgDate = msgDate;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
