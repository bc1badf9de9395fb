/*
 * Maps the nested result's AEC, EC, ISEX and RV keys onto boxed fields through Gson, with plain
 * accessors. Every field is a wrapper type, so any key missing from the JSON reads back as null,
 * and callers that unbox a getter must check for that first.
 */
package com.valmedor.tarot.card.reading.numerology.models.asktxn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserOnQuestionResult {

    @SerializedName("AEC")
    @Expose
    private Integer aec;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    /**
     * Here RV is a Boolean, while GetUserPurchaseResult and GetUserWalletModel read the same key
     * as an Rv object.
     */
    @SerializedName("RV")
    @Expose
    private Boolean rv;

    public Integer getAec() {
        return aec;
    }

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Boolean getRv() {
        return rv;
    }

    public void setAec(Integer aec) {
        this.aec = aec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

}
