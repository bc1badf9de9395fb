/*
 * Gson request payload with a contact email, a name, a transaction code and both partners' birth
 * details, serialised under the PascalCase keys in the annotations. The constructor stores each
 * argument as given, without checks, and the class has no getters.
 */
package com.valmedor.valmedor.astrology.astrotalk.lovemodel;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.astrology.astrotalk.model.FemaleBirthDetails;
import com.valmedor.valmedor.astrology.astrotalk.model.MaleBirthDetails;

public class Request {

    @SerializedName("Email")
    private String email;
    @SerializedName("FemaleBirthDetails")
    private com.valmedor.valmedor.astrology.astrotalk.model.FemaleBirthDetails femaleBirthDetails;
    @SerializedName("MaleBirthDetails")
    private MaleBirthDetails maleBirthDetails;
    @SerializedName("Name")
    private String name;
    /**
     * This is a boxed Integer, so unlike a primitive int it accepts null.
     */
    @SerializedName("TransCode")
    private Integer transCode;

    public Request(String email, FemaleBirthDetails femaleBirthDetails, MaleBirthDetails maleBirthDetails, String name, Integer transCode) {
        this.email = email;
        this.femaleBirthDetails = femaleBirthDetails;
        this.maleBirthDetails = maleBirthDetails;
        this.name = name;
        this.transCode = transCode;
    }
}
