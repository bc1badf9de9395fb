/*
 * Gson model for the monthly zodiac result. It has the same AEC, EC and ISEX fields as the
 * daily-for-month result, but RV is a list whose elements use the Rv type from the weeklymodel
 * package.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model.monthlymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.weeklymodel.Rv;

import java.util.ArrayList;

public class GetMonthlyZodiacDataResult
{
    /**
     * An absent AEC reads as 0 because the field is a primitive int.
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
    /**
     * Stays null, not an empty list, when RV is missing, so callers must check for null before
     * iterating.
     */
    @SerializedName("RV")
    @Expose
    private ArrayList<Rv> rv = null;

    public int getAEC()
    {
        return AEC;
    }

    public void setAEC(int aec)
    {
        this.AEC = aec;
    }

    public Integer getEc()
    {
        return ec;
    }

    public void setEc(Integer ec)
    {
        this.ec = ec;
    }

    public Boolean getIsex()
    {
        return isex;
    }

    public void setIsex(Boolean isex)
    {
        this.isex = isex;
    }

    public ArrayList<Rv> getRv()
    {
        return rv;
    }

    public void setRv(ArrayList<Rv> rv)
    {
        this.rv = rv;
    }

}
