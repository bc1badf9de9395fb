/*
 * Inner result of a delete-saved-card response, mapping EC, ISEX and RV onto boxed fields. Unlike
 * the buy-plan result, RV here is a plain Boolean and there is no AEC key. Every field is null
 * when its key is absent, so check for null before unboxing.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteSavedCardResult {
    /*region  Field*/
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Boolean rv;
    /*endregion*/

    /*region  Getter*/
    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Boolean getRv() {
        return rv;
    }
    /*endregion*/

    /*region  Setter*/
    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }
    /*endregion*/
}
