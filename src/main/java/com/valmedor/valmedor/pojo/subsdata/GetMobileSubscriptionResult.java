/*
 * Holds a subscription status reply that Gson builds from JSON, including a nested PriceChange
 * object; getters expose the hold and auto-renew flags, the expiry time, product id, order id and
 * purchase token. All fields are wrappers or references, so any missing key leaves null.
 */
package com.valmedor.valmedor.pojo.subsdata;

import com.google.gson.annotations.SerializedName;

public class GetMobileSubscriptionResult {


    @SerializedName("StartTimeMillis")
    private Long startTimeMillis;
    @SerializedName("ExpiryTimeMillis")
    private Long expiryTimeMillis;
    @SerializedName("AutoRenewing")
    private Boolean autoRenewing;
    /**
     * Typed Object, unlike the Long fields around it, so a numeric state arrives as a Double under
     * default Gson settings.
     */
    @SerializedName("PaymentState")
    private Object paymentState;
    @SerializedName("CancelReason")
    private Long cancelReason;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("PriceChange")
    private PriceChange priceChange;
    @SerializedName("IsOnHold")
    private Boolean isOnHold;
    @SerializedName("ServerTimeStamp")
    private Long serverTimeStamp;
    @SerializedName("PurchaseToken")
    private String PurchaseToken;
    @SerializedName("ProductId")
    private String ProductId;

    /**
     * @return the Is On Hold.
     */
    public final Boolean getIsOnHold() {
        // Null when IsOnHold is absent; using the result directly as a condition then throws on
        // unboxing.
        return isOnHold;
    }

    /**
     * @return the Auto Renewing.
     */
    public final Boolean getAutoRenewing() {
        return autoRenewing;
    }

    /**
     * @return the expiry Time Millis
     */
    public final Long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    /**
     * @return the ProductId
     */
    public final String getProductId() {
        return ProductId;
    }

    /**
     * @return the Order Id
     */
    public final String getOrderId() {
        return orderId;
    }

    /**
     * @return the Purchase Token
     */
    public final String getPurchaseToken() {
        return PurchaseToken;
    }
}
