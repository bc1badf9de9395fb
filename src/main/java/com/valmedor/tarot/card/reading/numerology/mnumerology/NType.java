/*
 * Gson model for one numerology entry, with getters only, so its values come solely from parsed
 * JSON. The JSON key "Desc" fills header and "Conclusion" fills footer. The challenges and factors
 * string lists stay null when their keys are missing.
 */
package com.valmedor.tarot.card.reading.numerology.mnumerology;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NType
{

    public String getFooter()
    {
        return footer;
    }

    public String getHeader()
    {
        return header;
    }

    public ArrayList<String> getChallenges()
    {
        return challenges;
    }

    public ArrayList<String> getFactors()
    {
        return factors;
    }

    @SerializedName("Conclusion")
    @Expose
    private String footer;
    @SerializedName("Desc")
    @Expose
    private String header;
    @SerializedName("Challenges")
    @Expose
    private ArrayList<String> challenges;
    @SerializedName("Factors")
    @Expose
    private ArrayList<String> factors;

}
