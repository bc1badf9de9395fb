/*
 * Inner result of a saved-card list response: EC and ISEX map to boxed fields, the RV key is read
 * as a JSON array into an ArrayList of Item, and AEC goes into a primitive int.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetSavedCardListResult   {
    /*region  Field*/
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    /**
     * Starts null and stays null when RV is absent, so callers must test for null as well as for
     * an empty list.
     */
    @SerializedName("RV")
    @Expose
    private ArrayList<Item> items = null;

    @SerializedName("AEC")
    @Expose
    private int aec;
    /*endregion*/

    /*region  Getter*/
    public Integer getAec() {
        return aec;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
    /*endregion*/

    /*region  Setter*/
    public void setAec(Integer aec) {
        this.aec = aec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }
    /*endregion*/
}
