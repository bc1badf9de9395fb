/*
 * Gson data holder for the inner weekly zodiac result. Each field is filled from the JSON key
 * named in its @SerializedName, and @Expose marks it for a Gson instance that honors that
 * annotation. Only getters and setters touch the fields.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model.weeklymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetWeeklyZodiacDataResult {

    /**
     * AEC is a primitive int, so it reads 0 when its key is absent, while ec, isex and rv stay
     * null.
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
    private ArrayList<Rv> rv = null;

    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public ArrayList<Rv> getRv() {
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

    public void setRv(ArrayList<Rv> rv) {
        this.rv = rv;
    }
}
