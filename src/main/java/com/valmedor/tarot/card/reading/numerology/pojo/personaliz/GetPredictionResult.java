/*
 * Holds the prediction payload that Gson reads from the "GetPredictionResult" JSON object. It maps
 * a Long under "EC", a Boolean under "ISEX" and a list of RV items under "RV"; the getters and
 * setters pass values through unchanged.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.personaliz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetPredictionResult {

    @SerializedName("EC")
    @Expose
    private Long eC;
    @SerializedName("ISEX")
    @Expose
    private Boolean iSEX;
    @SerializedName("RV")
    @Expose
    private ArrayList<RV> rV = null;

    public Long getEC() {
        return eC;
    }

    public void setEC(Long eC) {
        this.eC = eC;
    }

    public Boolean getISEX() {
        return iSEX;
    }

    public void setISEX(Boolean iSEX) {
        this.iSEX = iSEX;
    }

    public ArrayList<RV> getRV() {
        return rV;
    }

    public void setRV(ArrayList<RV> rV) {
        this.rV = rV;
    }

}
