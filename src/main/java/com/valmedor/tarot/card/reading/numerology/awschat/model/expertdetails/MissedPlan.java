/*
 * Holds one pricing plan as Gson reads it from JSON: each field is bound to a capitalized JSON key
 * through @SerializedName, and @Expose keeps it included when the Gson instance is built to honor
 * only exposed fields. There is no logic beyond plain getters and setters, which pass values
 * through unchanged. Any field whose key is missing or null in the JSON stays null, and every
 * field is a boxed type, so callers must null-check before unboxing a number or a flag.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MissedPlan {

    /**
     * Stored as a bare Double with no currency attached; the currency and currencySymbol fields
     * carry that separately, and nothing here rounds or converts the amount.
     */
    @SerializedName("ChatCharges")
    @Expose
    private Double chatCharges;
    @SerializedName("ChatMinutes")
    @Expose
    private Integer chatMinutes;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * A whole-number percent as received; nothing in this class checks its range or applies it to
     * chatCharges.
     */
    @SerializedName("DiscountPercent")
    @Expose
    private Integer discountPercent;
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Both price flags are boxed Booleans, so an absent key leaves them null and a direct test
     * such as if (plan.getIsCustomPrice()) throws NullPointerException on unboxing.
     */
    @SerializedName("IsCustomPrice")
    @Expose
    private Boolean isCustomPrice;
    @SerializedName("IsDefaultPrice")
    @Expose
    private Boolean isDefaultPrice;
    @SerializedName("PlanCode")
    @Expose
    private String planCode;
    @SerializedName("PlanImage")
    @Expose
    private String planImage;

    public Double getChatCharges() {
        return chatCharges;
    }

    public Integer getChatMinutes() {
        return chatMinutes;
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

    public Integer getId() {
        return id;
    }

    public Boolean getIsCustomPrice() {
        return isCustomPrice;
    }

    public Boolean getIsDefaultPrice() {
        return isDefaultPrice;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanImage() {
        return planImage;
    }

    public void setChatCharges(Double chatCharges) {
        this.chatCharges = chatCharges;
    }

    public void setChatMinutes(Integer chatMinutes) {
        this.chatMinutes = chatMinutes;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCustomPrice(Boolean isCustomPrice) {
        this.isCustomPrice = isCustomPrice;
    }

    public void setIsDefaultPrice(Boolean isDefaultPrice) {
        this.isDefaultPrice = isDefaultPrice;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

}
