/*
 * Carries a label together with either a plain description or a list of AuspiciousTime entries,
 * depending on which constructor built it; Gson fills the list from the "AuspiciousTimes" key.
 */
package com.valmedor.valmedor.pojo;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.pojo.personaliz.AuspiciousTime;

import java.util.ArrayList;

public class AuspiTimeModel {
    @SerializedName("AuspiciousTimes")
    private ArrayList<AuspiciousTime> auspiciousTimes = null;
    public String description;
    public String label;

    /**
     * The list stays null here, so readers must check which of description or auspiciousTimes was
     * set.
     */
    public AuspiTimeModel(String label, String description) {
        this.label = label;
        this.description = description;
    }

    public AuspiTimeModel(String label, ArrayList<AuspiciousTime> auspiciousTimes) {
        this.label = label;
        this.auspiciousTimes = auspiciousTimes;
    }

    public AuspiTimeModel() {
    }
}
