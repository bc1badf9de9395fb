/*
 * Holds a list of AuspiciousTime entries parsed from the "AuspiciousTimes" JSON key, plus two
 * strings, fName and fTime. The two strings carry no Gson annotation and are filled through the
 * constructors or setters.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.pojo.personaliz.AuspiciousTime;

import java.util.ArrayList;

public class AuspiTimeModel {


    @SerializedName("AuspiciousTimes")
    @Expose
    private ArrayList<AuspiciousTime> auspiciousTimes = null;

    String fName,fTime;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this model.
     */
    public ArrayList<AuspiciousTime> getAuspiciousTimes() {
        return auspiciousTimes;
    }

    public String getfName() {
        return fName;
    }

    public String getfTime() {
        return fTime;
    }

    public void setAuspiciousTimes(ArrayList<AuspiciousTime> auspiciousTimes) {
        this.auspiciousTimes = auspiciousTimes;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setfTime(String fTime) {
        this.fTime = fTime;
    }

    /**
     * Leaves auspiciousTimes null, while the list constructor below leaves fTime null instead.
     */
    public AuspiTimeModel(String fName, String fTime) {
        this.fName = fName;
        this.fTime = fTime;
    }

    public AuspiTimeModel(String fName, ArrayList<AuspiciousTime> auspiciousTimes) {
        this.fName = fName;
        this.auspiciousTimes = auspiciousTimes;
    }

    public AuspiTimeModel() {
    }
}
