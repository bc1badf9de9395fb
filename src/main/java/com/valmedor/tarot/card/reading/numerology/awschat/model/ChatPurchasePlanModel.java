/*
 * Gson model for one purchasable chat plan: prices, currency, plan codes and ids, plan time, a
 * discount percentage and two display flags, all mapped by @SerializedName keys. It has no logic
 * beyond getters and setters.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatPurchasePlanModel {

    /**
     * Both charge values are kept as Strings, so any arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("ActualCharges")
    private String actualCharges;

    @Expose
    @SerializedName("ChargesOffered")
    private String chargesOffered;

    @Expose
    @SerializedName("CreditTime")
    private String creditTime;

    @Expose
    @SerializedName("Currency")
    private String currency;

    @Expose
    @SerializedName("CurrencySymbol")
    private String currencySymbol;

    @Expose
    @SerializedName("CustomPlanCode")
    private String CustomPlanCode = null;

    /**
     * The class has a default constructor, so Gson runs this initializer and the value stays 0
     * when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("DiscountPercent")
    private int discountPercent = 0;

    /**
     * Boxed Boolean, so it is null when the key is absent. Unboxing it directly, for example in an
     * if, then throws NullPointerException.
     */
    @Expose
    @SerializedName("IsRecommended")
    private Boolean isRecommended;

    @Expose
    @SerializedName("PlanCode")
    private String planCode;

    /**
     * Unlike the other keys this one is lowercase, "planId". JSON sending "PlanId" would leave it
     * at 0.
     */
    @Expose
    @SerializedName("planId")
    private int planId;

    @Expose
    @SerializedName("PlanImage")
    private String planImage;

    @Expose
    @SerializedName("PlanTime")
    private int planTime;

    @Expose
    @SerializedName("ShowAfterFirstChatPurchase")
    private Boolean showAfterFirstChatPurchase;

    public String getActualCharges() {
        return this.actualCharges;
    }

    public String getChargesOffered() {
        return this.chargesOffered;
    }

    public String getCreditTime() {
        return this.creditTime;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getCustomPlanCode() {
        return this.CustomPlanCode;
    }

    public int getDiscountPercent() {
        return this.discountPercent;
    }

    public String getPlanCode() {
        return this.planCode;
    }

    public int getPlanId() {
        return this.planId;
    }

    public String getPlanImage() {
        return this.planImage;
    }

    public int getPlanTime() {
        return this.planTime;
    }

    /**
     * Getter for isRecommended; it may return null.
     */
    public Boolean getRecommended() {
        return this.isRecommended;
    }

    /**
     * May return null when the key was not present.
     */
    public Boolean getShowAfterFirstChatPurchase() {
        return this.showAfterFirstChatPurchase;
    }

    public void setActualCharges(String actualCharges) {
        this.actualCharges = actualCharges;
    }

    public void setChargesOffered(String chargesOffered) {
        this.chargesOffered = chargesOffered;
    }

    public void setCreditTime(String creditTime) {
        this.creditTime = creditTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCustomPlanCode(String customPlanCode) {
        this.CustomPlanCode = customPlanCode;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setPlanTime(int planTime) {
        this.planTime = planTime;
    }

    public void setRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setShowAfterFirstChatPurchase(Boolean showAfterFirstChatPurchase) {
        this.showAfterFirstChatPurchase = showAfterFirstChatPurchase;
    }
}
