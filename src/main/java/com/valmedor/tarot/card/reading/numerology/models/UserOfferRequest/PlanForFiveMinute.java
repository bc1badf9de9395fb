/*
 * Describes one priced chat plan as Gson reads it from JSON: charges as Double; minutes, id and
 * discount as Integer; country and currency text; plan codes; an image field; and four Boolean
 * flags. Every field is boxed, so each key absent from the JSON stays null. The getters and
 * setters pass values through with no checks or derived values, and any relation among the fields
 * is left to callers.
 */
package com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PlanForFiveMinute {

    /**
     * Gson reads a JSON number such as 4.99 straight into this Double with no rounding, so
     * two-decimal display is up to the caller.
     */
    @SerializedName("ChatCharges")
    @Expose
    private Double chatCharges;
    /**
     * Integer field: Gson accepts 5 or 5.0 here, but a fractional value such as 5.5 fails the
     * whole parse.
     */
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
     * Kept apart from chatCharges; no accessor here picks between the two based on isCustomPrice.
     */
    @SerializedName("CustomCharges")
    @Expose
    private Double customCharges;
    @SerializedName("CustomPlanCode")
    @Expose
    private String customPlanCode;
    /**
     * Stored as given; no method here combines it with chatCharges or customCharges.
     */
    @SerializedName("DiscountPercent")
    @Expose
    private Integer discountPercent;
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * The four Boolean flags are boxed: a missing key gives null, so test them with
     * Boolean.TRUE.equals(...) rather than unboxing, which would throw NullPointerException.
     */
    @SerializedName("IsCustomPrice")
    @Expose
    private Boolean isCustomPrice;
    @SerializedName("IsDefaultPrice")
    @Expose
    private Boolean isDefaultPrice;
    @SerializedName("IsRecommended")
    @Expose
    private Boolean isRecommended;
    @SerializedName("PlanCode")
    @Expose
    private String planCode;
    @SerializedName("PlanImage")
    @Expose
    private String planImage;
    @SerializedName("ShowAfterFirstChatPurchase")
    @Expose
    private Boolean showAfterFirstChatPurchase;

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

    public String getCustomPlanCode() {
        return customPlanCode;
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

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanImage() {
        return planImage;
    }

    public Boolean getShowAfterFirstChatPurchase() {
        return showAfterFirstChatPurchase;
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

    public void setCustomPlanCode(String customPlanCode) {
        this.customPlanCode = customPlanCode;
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

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setShowAfterFirstChatPurchase(Boolean showAfterFirstChatPurchase) {
        this.showAfterFirstChatPurchase = showAfterFirstChatPurchase;
    }
}
