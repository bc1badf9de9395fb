/*
 * Describes one chat price plan as Gson reads it from JSON: the per-minute charge, a custom
 * charge, minutes, currency, country, a discount percent, a plan code and image, and flags saying
 * whether the price is custom or default. It holds data only, with a getter and setter over each
 * field and no checks linking one field to another.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PsychicChargesForChat {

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
    @SerializedName("CustomCharges")
    @Expose
    private Double customCharges;
    /**
     * An Integer, so Gson reads 15.0 as 15 but fails the parse on a fractional percent such as
     * 12.5.
     */
    @SerializedName("DiscountPercent")
    @Expose
    private Integer DiscountPercent;
    @SerializedName("Id")
    @Expose
    private Integer Id;
    /**
     * A primitive boolean, so a plan whose JSON lacks IsCustomPrice reads as false rather than
     * null; IsDefaultPrice works the same way. Their accessors use the boolean naming style
     * isCustomPrice() and setCustomPrice().
     */
    @SerializedName("IsCustomPrice")
    @Expose
    private boolean IsCustomPrice;
    @SerializedName("IsDefaultPrice")
    @Expose
    private boolean IsDefaultPrice;
    /**
     * The capitalised Java name does not reach the JSON, because Gson takes the PlanCode key from
     * the annotation, so renaming the field leaves parsing unchanged.
     */
    @SerializedName("PlanCode")
    @Expose
    private String PlanCode;
    @SerializedName("PlanImage")
    @Expose
    private String PlanImage;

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

    public Double getCustomCharges() {
        return customCharges;
    }

    public Integer getDiscountPercent() {
        return DiscountPercent;
    }

    public Integer getId() {
        return Id;
    }

    public String getPlanCode() {
        return PlanCode;
    }

    public String getPlanImage() {
        return PlanImage;
    }

    public boolean isCustomPrice() {
        return IsCustomPrice;
    }

    public boolean isDefaultPrice() {
        return IsDefaultPrice;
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

    public void setCustomCharges(Double customCharges) {
        this.customCharges = customCharges;
    }

    public void setCustomPrice(boolean customPrice) {
        IsCustomPrice = customPrice;
    }

    public void setDefaultPrice(boolean defaultPrice) {
        IsDefaultPrice = defaultPrice;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so the
     * bare DiscountPercent refers to the field and needs no this.
     */
    public void setDiscountPercent(Integer discountPercent) {
        DiscountPercent = discountPercent;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setPlanCode(String planCode) {
        PlanCode = planCode;
    }

    public void setPlanImage(String planImage) {
        PlanImage = planImage;
    }
}
