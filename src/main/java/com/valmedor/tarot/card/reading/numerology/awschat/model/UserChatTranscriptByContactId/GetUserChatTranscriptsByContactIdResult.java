/*
 * Wraps a transcript-lookup reply parsed by Gson, with RV read into the class named Rv in this
 * package; no field maps an EM key, so one in the JSON is ignored.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.UserChatTranscriptByContactId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserChatTranscriptsByContactIdResult {

    /**
     * Primitive int, so a missing or null AEC key leaves it 0 rather than null, unlike the boxed
     * fields below.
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

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public Rv getRv() {
        return rv;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }

}
