/*
 * Holds one order or payment record as Gson maps it from JSON keys, covering cancellation, timing,
 * gateway, price, user and campaign values. Of all these values, only id and orderId can be read,
 * through final getters.
 */
package com.valmedor.valmedor.pojo.birthdaytarot;

import com.google.gson.annotations.SerializedName;

public class BirthTarotResult {
    /**
     * Fields declared as Object take whatever JSON type arrives. Gson gives a String for text, a
     * Double for a number, a Boolean, a map for an object, a list for an array, or null. For
     * example, 5 becomes 5.0.
     */
    @SerializedName("AppVersion")
    private Object appVersion;
    @SerializedName("CancelReason")
    private int cancelReason;
    /**
     * The time and price fields are ints, so a JSON value with a fraction, such as 9.99, or one
     * beyond int range makes Gson's parse fail instead of truncating.
     */
    @SerializedName("CancelTime")
    private int cancelTime;
    @SerializedName("CardDetails")
    private Object cardDetails;
    /**
     * The key names are matched case-sensitively, so this one must arrive in lowercase while the
     * others are capitalised.
     */
    @SerializedName("ccode")
    private Object ccode;
    @SerializedName("CurrencyCode")
    private Object currencyCode;
    @SerializedName("Email")
    private Object email;
    @SerializedName("EndTime")
    private int endTime;
    @SerializedName("GatewayType")
    private int gatewayType;
    @SerializedName("GrossPrice")
    private int grossPrice;
    @SerializedName("IPAddress")
    private Object iPAddress;
    @SerializedName("Id")
    private int id;
    @SerializedName("MainProductPlanCode")
    private Object mainProductPlanCode;
    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("Pixel")
    private Object pixel;
    @SerializedName("PurchaseToken")
    private Object purchaseToken;
    @SerializedName("RenewalOrderId")
    private Object renewalOrderId;
    @SerializedName("ResolutionType")
    private int resolutionType;
    @SerializedName("ScreenName")
    private Object screenName;
    @SerializedName("StartTime")
    private int startTime;
    @SerializedName("UniqueKey")
    private Object uniqueKey;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("Utm_Cam")
    private Object utmCam;
    @SerializedName("Utm_Content")
    private Object utmContent;
    @SerializedName("Utm_Source")
    private Object utmSource;

    public final int getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }
}
