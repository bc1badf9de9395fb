/*
 * Receives a response keyed EC, RV, AEC and ISEX, with RV read by Gson as an Integer here.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.transcript;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertUserChatTranscriptsResult {
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("RV")
    @Expose
    private Integer rv;
    /**
     * Primitive int, so a response without AEC yields 0, while a missing EC or RV gives null.
     * getRv() must be null-checked before use as an int.
     */
    @SerializedName("AEC")
    @Expose
    private int AEC;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;

    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Integer getRv() {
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

    public void setRv(Integer rv) {
        this.rv = rv;
    }

}
