/*
 * Describes one plan entry that Gson decodes from the RV array of GetSubscriptionSettingsResult.
 * Each JSON key maps onto the field of the same name. The class only stores and returns these
 * values, without checking or converting them.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.subscriptionsetting;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSettingModel {

    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters. Gson fills them by reflection either way.
     */
    @SerializedName("Id")
    int Id;

    @SerializedName("Name")
    String Name;

    @SerializedName("ChatSession")
    int ChatSession;

    @SerializedName("Platform")
    int Platform;

    /**
     * Stays null when the key is missing, so getCurrency can return null.
     */
    @SerializedName("Currency")
    String Currency;

    @SerializedName("FreeQuestions")
    int FreeQuestions;

    /**
     * Primitive flags and counts default to false or 0 when their key is absent, so a missing
     * value cannot be told apart from a zero the server actually sent.
     */
    @SerializedName("Adfree")
    boolean Adfree;

    @SerializedName("DailyGoldCoin")
    int DailyGoldCoin;

    /**
     * Held as a double, so an amount such as 4.99 is a binary approximation; round it before
     * showing or comparing it.
     */
    @SerializedName("PlanValue")
    double PlanValue;

    @SerializedName("PlanMinutes")
    int PlanMinutes;

    /**
     * Stored as the whole number sent; nothing here applies it to PlanValue or PlanMinutes.
     */
    @SerializedName("DiscountPercent")
    int DiscountPercent;

    @SerializedName("PriorityAssistance")
    boolean PriorityAssistance;

    public boolean getAdfree() {
        return Adfree;
    }

    public int getChatSession() {
        return ChatSession;
    }

    public String getCurrency() {
        return Currency;
    }

    public int getDailyGoldCoin() {
        return DailyGoldCoin;
    }

    public int getDiscountPercent() {
        return DiscountPercent;
    }

    public int getFreeQuestions() {
        return FreeQuestions;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getPlanMinutes() {
        return PlanMinutes;
    }

    public double getPlanValue() {
        return PlanValue;
    }

    public int getPlatform() {
        return Platform;
    }

    public boolean getPriorityAssistance() {
        return PriorityAssistance;
    }

    public void setAdfree(boolean adfree) {
        Adfree = adfree;
    }

    public void setChatSession(int chatSession) {
        ChatSession = chatSession;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDailyGoldCoin(int dailyGoldCoin) {
        DailyGoldCoin = dailyGoldCoin;
    }

    public void setDiscountPercent(int discountPercent) {
        DiscountPercent = discountPercent;
    }

    public void setFreeQuestions(int freeQuestions) {
        FreeQuestions = freeQuestions;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPlanMinutes(int planMinutes) {
        PlanMinutes = planMinutes;
    }

    public void setPlanValue(double planValue) {
        PlanValue = planValue;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public void setPriorityAssistance(boolean priorityAssistance) {
        PriorityAssistance = priorityAssistance;
    }
}
