/*
 * Bundles an email, a name, a transaction code and two birth-detail objects into one Gson request
 * body; each detail object is serialized as a nested JSON object under its own key.
 */
package com.valmedor.valmedor.models;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.astrology.astrotalk.model.FemaleBirthDetails;
import com.valmedor.valmedor.astrology.astrotalk.model.MaleBirthDetails;

public class LoveCompatibilityRequest {
    @SerializedName("Email")
    private String email;
    @SerializedName("FemaleBirthDetails")
    private FemaleBirthDetails femaleBirthDetails;
    @SerializedName("MaleBirthDetails")
    private MaleBirthDetails maleBirthDetails;
    @SerializedName("Name")
    private String name;
    @SerializedName("TransCode")
    private int transCode;

    /**
     * Arguments are stored as given, with no checks or copies, in a parameter order that differs
     * from the field order.
     */
    public LoveCompatibilityRequest(MaleBirthDetails maleBirthDetails, String email, int transCode, FemaleBirthDetails femaleBirthDetails, String name) {
        this.maleBirthDetails = maleBirthDetails;
        this.email = email;
        this.transCode = transCode;
        this.femaleBirthDetails = femaleBirthDetails;
        this.name = name;
    }

}
