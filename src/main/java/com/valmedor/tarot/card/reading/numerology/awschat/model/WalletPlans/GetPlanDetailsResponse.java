/*
 * Holds a plan-details reply parsed by Gson, with the RV key read into the class named Rv in this
 * package.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlanDetailsResponse {
    @SerializedName("AEC")
    @Expose
    private Integer aec;
    @SerializedName("EC")
    @Expose
    private Integer ec;
    /**
     * Typed as String here, unlike the Object field for the same key in GetChatListResult: a JSON
     * string or number under EM reads fine, but an object or array makes the parse throw.
     */
    @SerializedName("EM")
    @Expose
    private String em;
    @SerializedName("ISEX")
    @Expose
    private Boolean isex;
    @SerializedName("RV")
    @Expose
    private Rv rv;

    public Integer getAec() {
        return aec;
    }

    public Integer getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public Boolean getIsex() {
        return isex;
    }

    public Rv getRv() {
        return rv;
    }

    public void setAec(Integer aec) {
        this.aec = aec;
    }

    public void setEc(Integer ec) {
        this.ec = ec;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public void setIsex(Boolean isex) {
        this.isex = isex;
    }

    public void setRv(Rv rv) {
        this.rv = rv;
    }
}
