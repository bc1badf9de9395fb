/*
 * Receives the result of a resolution insert. Gson maps "AEC", "EC", "EM" and "ISEX" onto fields
 * and "RV" onto an Rv object. The ints and the boolean default to 0 and false when their keys are
 * absent, while eM and rv stay null.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.resolutionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertResolutionResult {

    @SerializedName("AEC")
    private int aEC;
    @SerializedName("EC")
    private int eC;
    @SerializedName("EM")
    private String eM;
    @SerializedName("ISEX")
    private boolean iSEX;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    public int getAEC() {
        return aEC;
    }

    public int getEC() {
        return eC;
    }

    public String getEM() {
        return eM;
    }

    public Rv getRv() {
        return rv;
    }

    public boolean isISEX() {
        return iSEX;
    }

    public void setAEC(int aEC) {
        this.aEC = aEC;
    }

    public void setEC(int eC) {
        this.eC = eC;
    }

    public void setEM(String eM) {
        this.eM = eM;
    }

    public void setISEX(boolean iSEX) {
        this.iSEX = iSEX;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }

}
