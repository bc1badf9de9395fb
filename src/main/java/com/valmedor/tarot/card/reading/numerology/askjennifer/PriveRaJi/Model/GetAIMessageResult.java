/*
 * Gson model with the same AEC, EC, ISEX and RV keys as AddAstroMessageResult, but RV is read as a
 * String rather than a Boolean.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAIMessageResult {

    @SerializedName("AEC")
    @Expose
    private int AEC;

    @SerializedName("EC")
    @Expose
    private Integer ec;

    @SerializedName("ISEX")
    @Expose
    private Boolean isex;

    /**
     * An RV absent from the JSON leaves this null, whereas a missing AEC, being an int, reads as
     * 0.
     */
    @SerializedName("RV")
    @Expose
    private String rv;

    public int getAEC() {
        return this.AEC;
    }

    public Integer getEc() {
        return this.ec;
    }

    public Boolean getIsex() {
        return this.isex;
    }

    public String getRv() {
        return this.rv;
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

    public void setRv(String rv) {
        this.rv = rv;
    }
}
