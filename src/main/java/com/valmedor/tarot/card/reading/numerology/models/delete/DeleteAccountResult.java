/*
 * Maps a JSON result with AEC, EC, ISEX and RV keys onto primitive fields through Gson, with plain
 * accessors. Every field is primitive, so a key absent from the JSON reads back as 0 or false and
 * can't be told apart from a real 0 or false.
 */
package com.valmedor.tarot.card.reading.numerology.models.delete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccountResult {

    @SerializedName("AEC")
    @Expose
    private int aec;
    @SerializedName("EC")
    @Expose
    private int ec;
    @SerializedName("ISEX")
    @Expose
    private boolean isex;
    @SerializedName("RV")
    @Expose
    private boolean rv;

    public int getAec() {
        return aec;
    }

    public int getEc() {
        return ec;
    }

    public boolean getIsex() {
        return isex;
    }

    public boolean getRv() {
        return rv;
    }

    public void setAec(int aec) {
        this.aec = aec;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setIsex(boolean isex) {
        this.isex = isex;
    }

    public void setRv(boolean rv) {
        this.rv = rv;
    }

}
