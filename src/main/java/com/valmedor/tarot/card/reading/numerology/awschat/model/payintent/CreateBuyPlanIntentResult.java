/*
 * Holds the inner result of a buy-plan intent response as Gson parses it: the EC, ISEX, RV and AEC
 * keys map onto the fields, with RV parsed into an Rv object. It reaches callers wrapped in
 * CreateBuyPlanIntentResultMain. ec, isex and rv stay null when their keys are absent, whereas AEC
 * is a primitive and reads 0.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBuyPlanIntentResult   {

    /*region  Field*/
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    @SerializedName("AEC")
    @Expose
    private int AEC;
    /*endregion*/

    /*region  Getter*/
    public int getAEC() {
        return AEC;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Rv getRv() {
        return rv;
    }
    /*endregion*/

    /*region  Setter*/
    public void setAEC(int AEC) {
        this.AEC = AEC;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }
    /*endregion*/
}
