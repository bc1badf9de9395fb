/*
 * Holds one payment plan as read from the server's plan lists and from the cached JSON in
 * PlansManager, with each field bound to a JSON key through SerializedName. Every field is a boxed
 * type, so a key missing from the JSON leaves that field null and callers must check before
 * unboxing. The Expose markers only take effect with a Gson built to require them; the plain new
 * Gson() that PlansManager uses for its cache reads and writes every field regardless.
 */
package com.valmedor.tarot.card.reading.numerology.paymentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransCodePlan {

    @Expose
    @SerializedName("Cards")
    private Integer cards;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("DiscountPercent")
    private Integer discountPercent;
    /**
     * GrossValue, PlanValue and DiscountPercent are stored independently, and nothing in this
     * class derives one from the others.
     */
    @Expose
    @SerializedName("GrossValue")
    private Double grossValue;
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("IsActive")
    private Boolean isActive;
    @Expose
    @SerializedName("IsOfferPlan")
    private Boolean isOfferPlan;
    @Expose
    @SerializedName("PlanCode")
    private String planCode;
    @Expose
    @SerializedName("PlanType")
    private Integer planType;
    @Expose
    @SerializedName("PlanValue")
    private Double planValue;
    @Expose
    @SerializedName("TimePeriod")
    private Integer timePeriod;
    @Expose
    @SerializedName("Transcode")
    private Integer transcode;

    /**
     * The boolean getters drop the is prefix of their fields: getActive returns isActive and
     * getOfferPlan returns isOfferPlan.
     */
    public Boolean getActive() {
        return isActive;
    }

    public Integer getCards() {
        return cards;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public Double getGrossValue() {
        return grossValue;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getOfferPlan() {
        return isOfferPlan;
    }

    public String getPlanCode() {
        return planCode;
    }

    public Integer getPlanType() {
        return planType;
    }

    public Double getPlanValue() {
        return planValue;
    }

    public Integer getTimePeriod() {
        return timePeriod;
    }

    public Integer getTranscode() {
        return transcode;
    }

    /**
     * Setters take boxed values and accept null, which matches the state Gson leaves when a key is
     * absent.
     */
    public void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setCards(Integer cards) {
        this.cards = cards;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setGrossValue(Double grossValue) {
        this.grossValue = grossValue;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOfferPlan(Boolean isOfferPlan) {
        this.isOfferPlan = isOfferPlan;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public void setPlanValue(Double planValue) {
        this.planValue = planValue;
    }

    public void setTimePeriod(Integer timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTranscode(Integer transcode) {
        this.transcode = transcode;
    }

}
