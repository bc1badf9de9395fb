package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the AI message result. Integer and Boolean fields stay null when their keys are
 * absent.
 */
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
     * RV is read as a String in this response.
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

    public void setAEC(int i) {
        this.AEC = i;
    }

    public void setEc(Integer num) {
        this.ec = num;
    }

    public void setIsex(Boolean bool) {
        this.isex = bool;
    }

    public void setRv(String str) {
        this.rv = str;
    }
}
