/*
 * Gson model of a purchased deal whose JSON keys min, type, expid, dealid and disc fill boxed
 * fields. expId, min and type have getters and setters, while dealId and disc can only be set.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class PurchasedDeal {

    @SerializedName("min")
    private Integer min ;

    @SerializedName("type")
    private Integer type ;

    @SerializedName("expid")
    private Integer expId ;

    @SerializedName("dealid")
    private Integer dealId ;

    /**
     * disc is a Double and the other fields are Integer. An absent key therefore becomes null
     * rather than zero.
     */
    @SerializedName("disc")
    private Double disc ;

    public final Integer getExpId() {
        return this.expId;
    }

    public final Integer getMin() {
        return this.min;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    public final void setDisc(Double disc) {
        this.disc = disc;
    }

    public final void setExpId(Integer expId) {
        this.expId = expId;
    }

    public final void setMin(Integer min) {
        this.min = min;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
