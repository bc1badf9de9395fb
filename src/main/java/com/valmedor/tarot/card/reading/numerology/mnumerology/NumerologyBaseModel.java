/*
 * Top-level numerology JSON model holding four lists of NType entries, read from short keys:
 * DNumber for destiny, LNumber for life path, MNumber for maturity and PNumber for personal. The
 * getters return the parsed lists directly, and any list whose key is absent stays null.
 */
package com.valmedor.tarot.card.reading.numerology.mnumerology;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NumerologyBaseModel
{

    public ArrayList<NType> getDestinyNo()
    {
        return destinyNo;
    }

    public ArrayList<NType> getLifePathNo()
    {
        return lifePathNo;
    }

    public ArrayList<NType> getMaturityNo()
    {
        return maturityNo;
    }

    public ArrayList<NType> getPersonalNo()
    {
        return personalNo;
    }

    @SerializedName("DNumber")
    @Expose
    private ArrayList<NType> destinyNo;
    @SerializedName("LNumber")
    @Expose
    private ArrayList<NType> lifePathNo;
    @SerializedName("MNumber")
    @Expose
    private ArrayList<NType> maturityNo;
    @SerializedName("PNumber")
    @Expose
    private ArrayList<NType> personalNo;

}
