/*
 * Maps four JSON keys to fields, and a missing key leaves the int fields at 0 and iSEX at false.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.lovecompatibilityreport;

import com.google.gson.annotations.SerializedName;

public class CreateFriendLoverTransactionResult {
    /**
     * Gson matches on the annotation, so this field's upper-case name has no effect on parsing.
     */
    @SerializedName("AEC")
    private int AEC;

    @SerializedName("EC")
    private int eC;

    @SerializedName("ISEX")
    private boolean iSEX;

    @SerializedName("RV")
    private int rV;

    public int getAEC ()
    {
        return AEC;
    }

    public void setAEC (int AEC)
    {
        this.AEC = AEC;
    }

    public int getEC ()
    {
        return eC;
    }

    public void setEC (int eC)
    {
        this.eC = eC;
    }

    public boolean isISEX ()
    {
        return iSEX;
    }

    public void setISEX (boolean iSEX)
    {
        this.iSEX = iSEX;
    }

    public int getRV ()
    {
        return rV;
    }

    public void setRV (int rV)
    {
        this.rV = rV;
    }
}
