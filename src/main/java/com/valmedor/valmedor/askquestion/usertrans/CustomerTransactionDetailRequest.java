/*
 * Request body for fetching customer transaction details, serialized by Gson with each field
 * written under its annotated key, such as PlanId or IntentId. It is built either in full through
 * the twelve-argument constructor or empty through the no-argument one. The fields are private and
 * have no setters, so in code the full constructor is the only way to give them values.
 */
package com.valmedor.valmedor.askquestion.usertrans;

import com.google.gson.annotations.SerializedName;

public class CustomerTransactionDetailRequest {
    public CustomerTransactionDetailRequest(int planId, String orderId, String token, String planCode,
                                            int platform, int gatewayId, String intentId, int offerId,
                                            String countryCode, int extension, int chatId, int psychicProfileId) {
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

    /**
     * Leaves every int field at 0 and every String field null; Gson can also use this constructor
     * when creating instances.
     */
    public CustomerTransactionDetailRequest() {
    }

    @SerializedName("PlanId")
    private int planId;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("Token")
    private String token;

    @SerializedName("PlanCode")
    private String planCode;

    @SerializedName("platform")
    private int platform;

    @SerializedName("GatewayId")
    private int gatewayId;

    @SerializedName("IntentId")
    private String intentId;

    @SerializedName("OfferId")
    private int offerId;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("Extension")
    private int extension;

    @SerializedName("ChatId")
    private int chatId;

    @SerializedName("PsychicProfileId")
    private int psychicProfileId;
}
