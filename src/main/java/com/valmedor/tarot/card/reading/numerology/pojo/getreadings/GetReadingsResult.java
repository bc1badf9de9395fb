/*
 * Decodes the readings reply, made of an error code, a flag and the RV array of MyReadingModel
 * items.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.getreadings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetReadingsResult {

    @SerializedName("EC")
    private int mEC;

    @SerializedName("ISEX")
    private Boolean mISEX;

    /**
     * Starts as an empty list, so a reply without "RV" yields no items instead of null; an
     * explicit JSON null or setRV(null) still leaves null.
     */
    @SerializedName("RV")
    private List<MyReadingModel> resultValue = new ArrayList<MyReadingModel>();


    public int getEC() {
        return mEC;
    }

    /**
     * Boxed, so it returns null when ISEX was absent, and unboxing that into a boolean throws a
     * NullPointerException.
     */
    public Boolean getISEX() {
        return mISEX;
    }

    /**
     * Returns the stored list, not a copy, so edits by callers change this object.
     */
    public List<MyReadingModel> getRV() {
        return resultValue;
    }

    public void setEC(int mEC) {
        this.mEC = mEC;
    }

    public void setISEX(Boolean mISEX) {
        this.mISEX = mISEX;
    }

    public void setRV(List<MyReadingModel> resultValue) {
        this.resultValue = resultValue;
    }
}
