/*
 * Builds the request body for a price-change report. The caller passes the product, order id, two
 * int flags, the Google payload, the email and the device details to the constructor, and Gson
 * writes each field under its SerializedName key. The class has no no-arg constructor, so code
 * creates it with all eight values at once. The setters then allow any field to be changed before
 * serialization.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.pricechangemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceChangeRequestModel {
    @SerializedName("Product")
    @Expose
    private String product;

    @SerializedName("OrderId")
    @Expose
    private String orderId;

    /**
     * Kept as an int rather than a boolean, so the JSON carries a number. Being primitive, it is
     * always written, 0 included, whereas null String fields are left out unless the Gson instance
     * enables serializeNulls.
     */
    @SerializedName("PriceChangeNotified")
    @Expose
    private int priceChangeNotified;
    /**
     * Uses the same int encoding as priceChangeNotified, and nothing in this class restricts it to
     * 0 or 1.
     */
    @SerializedName("PriceAccepted")
    @Expose
    private int priceAccepted;

    /**
     * Carries the purchase payload as an opaque string, which nothing in this class parses or
     * checks.
     */
    @SerializedName("GooglePayload")
    @Expose
    private String googlePayload;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;

    /**
     * The parameters follow the field order. priceChangeNotified comes before priceAccepted, and
     * since both are int, swapping them at a call site compiles without error, as does swapping
     * any of the six String arguments.
     */
    public PriceChangeRequestModel(String product, String orderId, int priceChangeNotified, int priceAccepted, String googlePayload, String email, String deviceId, String deviceToken) {
        this.product = product;
        this.orderId = orderId;
        this.priceChangeNotified = priceChangeNotified;
        this.priceAccepted = priceAccepted;
        this.googlePayload = googlePayload;
        this.email = email;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGooglePayload() {
        return googlePayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPriceAccepted() {
        return priceAccepted;
    }

    public int getPriceChangeNotified() {
        return priceChangeNotified;
    }

    public String getProduct() {
        return product;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGooglePayload(String googlePayload) {
        this.googlePayload = googlePayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPriceAccepted(int priceAccepted) {
        this.priceAccepted = priceAccepted;
    }

    public void setPriceChangeNotified(int priceChangeNotified) {
        this.priceChangeNotified = priceChangeNotified;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
