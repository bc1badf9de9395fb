/*
 * Maps a JSON result through Gson onto a mix of field kinds. AEC, EC and ISEX are primitives that
 * default to 0 or false when absent, while EM and RV are references that stay null. The boolean
 * getter is named isIsex rather than getIsex.
 */
package com.valmedor.tarot.card.reading.numerology.models.getUserWalletBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserWalletModel {
    @SerializedName("AEC")
    @Expose
    private int aec;
    @SerializedName("EC")
    @Expose
    private int ec;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a String, a Double for any
     * number, a map for an object or a list for an array.
     */
    @SerializedName("EM")
    @Expose
    private Object em;
    @SerializedName("ISEX")
    @Expose
    private boolean isex;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    public int getAec() {
        return aec;
    }

    public int getEc() {
        return ec;
    }

    public Object getEm() {
        return em;
    }

    public Rv getRv() {
        return rv;
    }

    public boolean isIsex() {
        return isex;
    }

    public void setAec(int aec) {
        this.aec = aec;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setEm(Object em) {
        this.em = em;
    }

    public void setIsex(boolean isex) {
        this.isex = isex;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }
}
