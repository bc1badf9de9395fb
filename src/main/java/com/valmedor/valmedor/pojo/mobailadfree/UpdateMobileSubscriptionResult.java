/*
 * Holds a subscription record that Gson fills from JSON, binding each field to the capitalized key
 * in its @SerializedName; only the auto-renew flag and the expiry time are exposed through
 * getters. Fields typed Object take whatever Gson builds for the value, so under default settings
 * a JSON number arrives as a Double and a JSON object as a map.
 */
package com.valmedor.valmedor.pojo.mobailadfree;

import com.google.gson.annotations.SerializedName;

public class UpdateMobileSubscriptionResult {

    /**
     * Wrapper types such as Long and Boolean stay null when the key is absent or null, unlike
     * primitives, which would default to 0 or false.
     */
    @SerializedName("AcknowledgementState")
    private Long acknowledgementState;
    @SerializedName("AutoRenewing")
    private Boolean autoRenewing;
    @SerializedName("AutoResumeTimeMillis")
    private Object autoResumeTimeMillis;
    @SerializedName("CancelReason")
    private Object cancelReason;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("DeveloperPayload")
    private String developerPayload;
    @SerializedName("EmailAddress")
    private Object emailAddress;
    @SerializedName("ExpiryTimeMillis")
    private Long expiryTimeMillis;
    @SerializedName("FamilyName")
    private Object familyName;
    @SerializedName("GivenName")
    private Object givenName;
    @SerializedName("Kind")
    private String kind;
    @SerializedName("LinkedPurchaseToken")
    private Object linkedPurchaseToken;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("PaymentState")
    private Long paymentState;
    @SerializedName("PriceAmountMicros")
    private Long priceAmountMicros;
    @SerializedName("PriceCurrencyCode")
    private String priceCurrencyCode;
    @SerializedName("ProfileId")
    private Object profileId;
    @SerializedName("ProfileName")
    private Object profileName;
    @SerializedName("PurchaseType")
    private Long purchaseType;
    @SerializedName("StartTimeMillis")
    private Long startTimeMillis;
    @SerializedName("UserCancellationTimeMillis")
    private Object userCancellationTimeMillis;

    /**
     * Gets Auto renewing.
     *
     * @return the Auto renewing
     */
    public final Boolean getAutoRenewing() {
        // Can return null; unboxing that result into a boolean throws a NullPointerException.
        return autoRenewing;
    }

    /**
     * Gets expiry time millis.
     *
     * @return the expiry time millis
     */
    public final Long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

}
