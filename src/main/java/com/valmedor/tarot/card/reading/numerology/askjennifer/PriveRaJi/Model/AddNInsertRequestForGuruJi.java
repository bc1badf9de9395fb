/*
 * Request body that Gson serializes with twelve keys, from "uid" and "nm" to "UserType". Every
 * field is set through the single constructor and can be changed with setters before sending. The
 * JSON keys come from @SerializedName rather than the Java names, so renaming a field or getter
 * leaves the wire format unchanged, while editing a key string changes what is sent.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddNInsertRequestForGuruJi {

    @SerializedName("chatid")
    private int chatid;

    @SerializedName("chtconid")
    private String chtconid;

    @SerializedName("id")
    private int id;

    /**
     * Keys are case-sensitive, so "Isfb" and "IsHtmlUpdated" must keep their exact mixed casing.
     */
    @SerializedName("Isfb")
    private Boolean isfb;

    @SerializedName("IsHtmlUpdated")
    private Boolean isHtmlUpdated;

    @SerializedName("IsSystemMessage")
    private Boolean isSystemMessage;

    @SerializedName("nm")
    private String nm;

    /**
     * The empty-list initializer is replaced by whatever the constructor receives, so a null
     * argument leaves this null. The list is kept by reference, so later changes the caller makes
     * to it show up in the request.
     */
    @SerializedName("ques")
    private List<String> ques = new ArrayList();

    /**
     * An int field such as this one cannot be null and is always written, as 0 when given 0.
     */
    @SerializedName("SessionRemaining")
    private int sessionRemaining;

    @SerializedName("thrid")
    private String thrid;

    @SerializedName("uid")
    private int uid;

    @SerializedName("UserType")
    private String userType;

    /**
     * Arguments are positional and their order differs from the field declarations: uid, nm, id,
     * chatid, ques, thrid, chtconid, isfb, userType, sessionRemaining, isSystemMessage,
     * isHtmlUpdated.
     */
    public AddNInsertRequestForGuruJi(int uid, String nm, int id, int chatid, List<String> ques, String thrid, String chtconid, Boolean isfb, String userType, int sessionRemaining, Boolean isSystemMessage, Boolean isHtmlUpdated) {
        this.uid = uid;
        this.nm = nm;
        this.id = id;
        this.chatid = chatid;
        this.ques = ques;
        this.thrid = thrid;
        this.chtconid = chtconid;
        this.isfb = isfb;
        this.userType = userType;
        this.sessionRemaining = sessionRemaining;
        this.isSystemMessage = isSystemMessage;
        this.isHtmlUpdated = isHtmlUpdated;
    }

    public int getChatid() {
        return this.chatid;
    }

    public String getChtconid() {
        return this.chtconid;
    }

    public Boolean getHtmlUpdated() {
        return this.isHtmlUpdated;
    }

    public int getId() {
        return this.id;
    }

    public Boolean getIsfb() {
        return this.isfb;
    }

    public String getNm() {
        return this.nm;
    }

    public List<String> getQues() {
        return this.ques;
    }

    public int getSessionRemaining() {
        return this.sessionRemaining;
    }

    public Boolean getSystemMessage() {
        return this.isSystemMessage;
    }

    public String getThrid() {
        return this.thrid;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setChatid(int chatid) {
        this.chatid = chatid;
    }

    public void setChtconid(String chtconid) {
        this.chtconid = chtconid;
    }

    public void setHtmlUpdated(Boolean isHtmlUpdated) {
        this.isHtmlUpdated = isHtmlUpdated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsfb(Boolean isfb) {
        this.isfb = isfb;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setQues(List<String> ques) {
        this.ques = ques;
    }

    public void setSessionRemaining(int sessionRemaining) {
        this.sessionRemaining = sessionRemaining;
    }

    public void setSystemMessage(Boolean isSystemMessage) {
        this.isSystemMessage = isSystemMessage;
    }

    public void setThrid(String thrid) {
        this.thrid = thrid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
