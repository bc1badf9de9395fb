/*
 * Builds the request for a compatibility report. It pairs a MaleBirthDetails and a
 * FemaleBirthDetails object, which Gson writes as nested JSON objects under their own keys, with
 * the requester's email, name and transaction code.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class LoveCompatibilityRequest
{

    @SerializedName("MaleBirthDetails")
    private MaleBirthDetails maleBirthDetails;

    @SerializedName("Email")
    private String email;

    @SerializedName("TransCode")
    private int transCode;

    @SerializedName("FemaleBirthDetails")
    private FemaleBirthDetails femaleBirthDetails;

    /**
     * This top-level "Name" is separate from the "Name" inside MaleBirthDetails, so both can be
     * sent with different values.
     */
    @SerializedName("Name")
    private String name;

    /**
     * Either details argument may be null. Gson then omits that key by default rather than sending
     * an empty object.
     */
    public LoveCompatibilityRequest(MaleBirthDetails maleBirthDetails, String email, int transCode, FemaleBirthDetails femaleBirthDetails, String name)
    {
        this.maleBirthDetails = maleBirthDetails;
        this.email = email;
        this.transCode = transCode;
        this.femaleBirthDetails = femaleBirthDetails;
        this.name = name;
    }

    public String getEmail()
    {
        return email;
    }

    public FemaleBirthDetails getFemaleBirthDetails()
    {
        return femaleBirthDetails;
    }

    public MaleBirthDetails getMaleBirthDetails()
    {
        return maleBirthDetails;
    }

    public String getName()
    {
        return name;
    }

    public int getTransCode()
    {
        return transCode;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFemaleBirthDetails(FemaleBirthDetails femaleBirthDetails)
    {
        this.femaleBirthDetails = femaleBirthDetails;
    }

    public void setMaleBirthDetails(MaleBirthDetails maleBirthDetails)
    {
        this.maleBirthDetails = maleBirthDetails;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTransCode(int transCode)
    {
        this.transCode = transCode;
    }
}
