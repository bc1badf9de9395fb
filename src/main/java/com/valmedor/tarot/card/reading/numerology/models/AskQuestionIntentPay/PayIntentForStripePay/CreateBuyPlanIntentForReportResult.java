/*
 * Holds the three JSON members "EC", "ISEX" and "RV" of a result object, with plain accessors;
 * CreateBuyPlanIntentForReportResultMain wraps it under its own key.
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForStripePay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBuyPlanIntentForReportResult {

    @SerializedName("EC")
    @Expose
    private Integer ec;

    /**
     * Boxed Boolean: null when "ISEX" is missing, so a direct if test on getIsex() would throw on
     * unboxing.
     */
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;

    @SerializedName("RV")
    @Expose
    private Rv rv;

    public Integer getEc() {
        return ec;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Rv getRv() {
        return rv;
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
}
