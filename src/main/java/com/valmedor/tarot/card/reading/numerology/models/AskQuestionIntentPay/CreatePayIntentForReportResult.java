/*
 * Holds the reply Gson parses from JSON, mapping the keys EC, ISEX and RV onto ec, isex and an Rv
 * object.
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.Rv;

public class CreatePayIntentForReportResult {
    /**
     * ec is a primitive int, so a reply without EC gives 0, while a missing ISEX leaves isex null
     * and unboxing it throws NullPointerException.
     */
    @SerializedName("EC")
    @Expose
    private int ec;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    public int getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Rv getRv() {
        return rv;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }
}
