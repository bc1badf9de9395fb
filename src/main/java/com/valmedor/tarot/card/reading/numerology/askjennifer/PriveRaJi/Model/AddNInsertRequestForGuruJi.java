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

    @SerializedName("Isfb")
    private Boolean isfb;

    @SerializedName("IsHtmlUpdated")
    private Boolean isHtmlUpdated;

    @SerializedName("IsSystemMessage")
    private Boolean isSystemMessage;

    @SerializedName("nm")
    private String nm;

    /**
     * The constructor always replaces this default list; a null argument leaves it null.
     */
    @SerializedName("ques")
    private List<String> ques = new ArrayList();

    @SerializedName("SessionRemaining")
    private int sessionRemaining;

    @SerializedName("thrid")
    private String thrid;

    @SerializedName("uid")
    private int uid;

    @SerializedName("UserType")
    private String userType;

    /**
     * Argument order differs from field order: uid, nm, id, chatid, ques, thrid, chtconid, isfb,
     * userType, sessionRemaining, isSystemMessage, isHtmlUpdated. Swapping two arguments of the
     * same type still compiles but sends wrong values.
     */
    public AddNInsertRequestForGuruJi(int i, String str, int i2, int i3, List<String> list, String str2, String str3, Boolean bool, String str4, int i4, Boolean bool2, Boolean bool3) {
        this.uid = i;
        this.nm = str;
        this.id = i2;
        this.chatid = i3;
        this.ques = list;
        this.thrid = str2;
        this.chtconid = str3;
        this.isfb = bool;
        this.userType = str4;
        this.sessionRemaining = i4;
        this.isSystemMessage = bool2;
        this.isHtmlUpdated = bool3;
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
        // Returns the stored list itself, so changes through it alter the request.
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

    public void setChatid(int i) {
        this.chatid = i;
    }

    public void setChtconid(String str) {
        this.chtconid = str;
    }

    public void setHtmlUpdated(Boolean bool) {
        this.isHtmlUpdated = bool;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setIsfb(Boolean bool) {
        this.isfb = bool;
    }

    public void setNm(String str) {
        this.nm = str;
    }

    public void setQues(List<String> list) {
        this.ques = list;
    }

    public void setSessionRemaining(int i) {
        this.sessionRemaining = i;
    }

    public void setSystemMessage(Boolean bool) {
        this.isSystemMessage = bool;
    }

    public void setThrid(String str) {
        this.thrid = str;
    }

    public void setUid(int i) {
        this.uid = i;
    }

    public void setUserType(String str) {
        this.userType = str;
    }
}
