/*
 * Gson model for a response with keys AEC, EC, ISEX and RV, here with RV read as a Boolean.
 * @Expose only has an effect when Gson is configured to exclude fields that lack it.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAstroMessageResult {
    /**
     * AEC is a primitive, so a missing key leaves 0, while the boxed EC, ISEX and RV stay null and
     * throw if unboxed.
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
    private Boolean rv;

    public int getAEC() {
        return this.AEC;
    }

    public Integer geteC() {
        return this.ec;
    }

    public Boolean getiSEX() {
        return this.isex;
    }

    public Boolean getrV() {
        return this.rv;
    }

    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void seteC(Integer ec) {
        this.ec = ec;
    }

    public void setiSEX(Boolean isex) {
        this.isex = isex;
    }

    public void setrV(Boolean rv) {
        this.rv = rv;
    }
}
