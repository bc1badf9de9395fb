/*
 * Holds the four keys of the chat-summary result, AEC, EC, ISEX and RV, each bound by
 * @SerializedName so the Java names need not match the JSON keys.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.chatsummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserChatSummaryResult {

    /**
     * Primitive int, so a missing AEC key leaves 0 rather than null, unlike EC and ISEX, which
     * stay null when absent.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Rv getRv() {
        return rv;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }


}
