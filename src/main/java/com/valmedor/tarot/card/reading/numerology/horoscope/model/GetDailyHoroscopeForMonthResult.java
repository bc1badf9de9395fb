/*
 * Gson model for the result body of the monthly daily-horoscope response. It carries the AEC, EC
 * and ISEX fields plus an RV payload of this package's Rv type.
 */
package com.valmedor.tarot.card.reading.numerology.horoscope.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDailyHoroscopeForMonthResult
{
    /**
     * Primitive int, so an absent AEC reads as 0, whereas the boxed ec and isex stay null.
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

    public Rv getRv()
    {
        return rv;
    }

    public void setRv(Rv rv)
    {
        this.rv = rv;
    }
}
