/*
 * Wraps the "dasha" JSON array as a list of DashaContentModel entries. The list stays null when
 * the key is absent, and the getter returns that same list instance.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashaMainModel {
    @SerializedName("dasha")
    @Expose
    private ArrayList<DashaContentModel> dasha = null;

    public ArrayList<DashaContentModel> getDasha() {
        return dasha;
    }

    public void setDasha(ArrayList<DashaContentModel> dasha) {
        this.dasha = dasha;
    }

}
