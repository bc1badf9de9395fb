/*
 * Describes a subscription plan read from JSON by Gson, with chat-session and free-question counts
 * exposed through getters. Every field is package-private and primitive except the two Strings, so
 * a missing key leaves 0, false or 0.0 rather than null.
 */
package com.valmedor.valmedor.pojo.subscriptionsetting;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSettingModel {

    @SerializedName("Currency")
    String Currency;
    @SerializedName("Adfree")
    boolean Adfree;
    @SerializedName("PriorityAssistance")
    boolean PriorityAssistance;
    @SerializedName("ChatSession")
    int ChatSession;
    @SerializedName("DailyGoldCoin")
    int DailyGoldCoin;
    @SerializedName("FreeQuestions")
    int FreeQuestions;
    @SerializedName("DiscountPercent")
    int DiscountPercent;
    @SerializedName("Id")
    int Id;
    @SerializedName("Platform")
    int Platform;
    @SerializedName("Name")
    String Name;
    /**
     * A double, so a fractional plan value such as 4.99 is read without truncation.
     */
    @SerializedName("PlanValue")
    double PlanValue;
    @SerializedName("PlanMinutes")
    int PlanMinutes;

    /**
     * Gets Chat Session.
     *
     * @return the Chat Session
     */
    public final int getChatSession() {
        return ChatSession;
    }

    /**
     * Gets FreeQuestions.
     *
     * @return the FreeQuestions
     */
    public final int getFreeQuestions() {
        return FreeQuestions;
    }
}
