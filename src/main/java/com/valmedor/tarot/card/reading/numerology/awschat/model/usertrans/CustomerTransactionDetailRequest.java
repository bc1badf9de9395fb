/*
 * Carries the fields of a transaction-detail request that Gson turns into JSON, with keys set by
 * @SerializedName. It can be filled through the no-argument constructor and setters, or all at
 * once through the twelve-argument constructor. The int fields are primitives, so any field that
 * is never set is sent as 0 and not left out.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.usertrans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerTransactionDetailRequest {

    /**
     * Gson writes primitive defaults, so an unset planId goes out as "PlanId": 0, while an unset
     * String field is null and is left out under Gson's default settings.
     */
    @SerializedName("PlanId")
    @Expose
    private int planId;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("PlanCode")
    @Expose
    private String planCode;
    /**
     * This key alone starts in lower case ("platform"); the other keys here are capitalised.
     */
    @SerializedName("platform")
    @Expose
    private int platform;
    @SerializedName("GatewayId")
    @Expose
    private int gatewayId;
    @SerializedName("IntentId")
    @Expose
    private String intentId;
    @SerializedName("OfferId")
    @Expose
    private int offerId;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    /**
     * extension, chatId and psychicProfileId have no getter or setter, so only the full
     * constructor or Gson itself can set them.
     */
    @SerializedName("Extension")
    @Expose
    private int extension;
    @SerializedName("ChatId")
    @Expose
    private int chatId;
    @SerializedName("PsychicProfileId")
    @Expose
    private int psychicProfileId;

    /**
     * Leaves every int at 0 and every String at null until the setters are called.
     */
    public CustomerTransactionDetailRequest() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getIntentId() {
        return intentId;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public int getPlanId() {
        return planId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws a NullPointerException while
     * unboxing; setOfferId, setPlanId and setPlatform behave the same way.
     */
    public void setGatewayId(Integer gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setIntentId(String intentId) {
        this.intentId = intentId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * All twelve arguments are positional, and eight of them are int, so swapping two ints
     * compiles but puts values under the wrong keys. For example, swapping the chatId and
     * psychicProfileId arguments sends each value under the other's key.
     */
    public CustomerTransactionDetailRequest(int planId, String orderId, String token, String planCode, int platform, int gatewayId, String intentId, int offerId, String countryCode, int extension, int chatId, int psychicProfileId) {
        super();
        this.planId = planId;
        this.orderId = orderId;
        this.token = token;
        this.planCode = planCode;
        this.platform = platform;
        this.gatewayId = gatewayId;
        this.intentId = intentId;
        this.offerId = offerId;
        this.countryCode = countryCode;
        this.extension = extension;
        this.chatId = chatId;
        this.psychicProfileId = psychicProfileId;
    }
}
