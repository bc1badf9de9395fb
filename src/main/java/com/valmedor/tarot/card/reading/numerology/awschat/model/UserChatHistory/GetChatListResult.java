/*
 * Holds a chat-list reply as Gson parses it: each private field is read from the JSON key named in
 * its annotation, and the RV key is parsed into the class of that name in this package.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.UserChatHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChatListResult {
    @SerializedName("AEC")
    @Expose
    private Integer aec;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    /**
     * Declared as Object, so Gson fills it with whatever shape arrives: a String for JSON text, a
     * Double for a number, a map for an object, or null when the key is absent.
     */
    @SerializedName("EM")
    @Expose
    private Object em;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private RV rv;

    public Integer getAec() {
        return aec;
    }

    public void setAec(Integer aec) {
        this.aec = aec;
    }

    public Integer getEc() {
        return ec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public Object getEm() {
        return em;
    }

    public void setEm(Object em) {
        this.em = em;
    }

    public Boolean getIsex() {
        return isex;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public RV getRv() {
        return rv;
    }

    public void setRv(RV rv) {
        this.rv = rv;
    }

}
