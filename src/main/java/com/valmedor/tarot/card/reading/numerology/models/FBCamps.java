/*
 * Wraps the JSON array found under the key "FBCamps" as a list of FBCamp records. When that key is
 * absent, the list stays null rather than empty.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FBCamps {

    @SerializedName("FBCamps")
    @Expose
    private List<FBCamp> fBCamps = null;

    public List<FBCamp> getFBCamps() {
        return fBCamps;
    }

    public void setFBCamps(List<FBCamp> fBCamps) {
        this.fBCamps = fBCamps;
    }

}
