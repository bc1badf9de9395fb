/*
 * One report plan, as delivered in the Value list of GetAllReportPlanResult, mapped by Gson from
 * keys such as PlanValue, GrossValue, Cards, TimePeriod and PlanCode. All fields are wrapper
 * types, so a key missing from the payload leaves null, and the getters return that null
 * unchanged. Unboxing such a result, for instance into a double, then throws NullPointerException.
 * Ten of the fourteen fields have getters; isActive, country, planType and transcode have none.
 */
package com.valmedor.valmedor.paymentdata;

import com.google.gson.annotations.SerializedName;

public class TransCodePlan {
    @SerializedName("IsOfferPlan")
    private Boolean isOfferPlan;

    @SerializedName("DiscountPercent")
    private Integer discountPercent;

    @SerializedName("Cards")
    private Integer cards;

    @SerializedName("TimePeriod")
    private Integer timePeriod;

    @SerializedName("PlanType")
    private Integer planType;

    @SerializedName("GrossValue")
    private Double grossValue;

    @SerializedName("PlanValue")
    private Double planValue;

    @SerializedName("CurrencySymbol")
    private String currencySymbol;

    @SerializedName("Transcode")
    private Integer transcode;

    @SerializedName("IsActive")
    private Boolean isActive;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Country")
    private String country;

    @SerializedName("PlanCode")
    private String planCode;

    @SerializedName("Id")
    private Integer id;

    public final Integer getId() {
        return this.id;
    }

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Double getGrossValue() {
        return this.grossValue;
    }

    public final Double getPlanValue() {
        return this.planValue;
    }

    public final Integer getCards() {
        return this.cards;
    }

    public final Integer getTimePeriod() {
        return this.timePeriod;
    }

    public final String getPlanCode() {
        return this.planCode;
    }

    public final Integer getDiscountPercent() {
        return this.discountPercent;
    }

    /**
     * Returns a Boolean, so a plan without IsOfferPlan gives null rather than false.
     * Boolean.TRUE.equals handles that case without unboxing.
     */
    public final Boolean getIsOfferPlan() {
        return this.isOfferPlan;
    }

}
