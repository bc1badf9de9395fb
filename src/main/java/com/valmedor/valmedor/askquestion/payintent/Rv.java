/*
 * Result value inside the create-intent response, parsed by Gson. Many fields are typed Object, so
 * Gson fills them with whatever the JSON holds: a String, a Double for numbers, a Boolean, a list,
 * or a map for nested objects. Only the client secret and intent id can be read from outside,
 * through their getters. All other fields are parsed but never exposed.
 */
package com.valmedor.valmedor.askquestion.payintent;

import com.google.gson.annotations.SerializedName;

public class Rv {

    /**
     * The payment intent's client secret returned by the server, read through getClientSecret.
     */
    @SerializedName("ClientSecret")
    private String clientSecret;
    @SerializedName("CustomerID")
    private Integer customerID;
    @SerializedName("Name")
    private Object name;
    @SerializedName("Email")
    private String email;
    @SerializedName("PaymentMethodId")
    private Object paymentMethodId;
    @SerializedName("CustomerPhone")
    private Object customerPhone;
    @SerializedName("gatewaychecksum")
    private Object gatewaychecksum;
    @SerializedName("payaction")
    private Object payaction;
    @SerializedName("trxid")
    private Integer trxid;
    @SerializedName("ip")
    private Object ip;
    @SerializedName("Platform")
    private Integer platform;
    @SerializedName("APIVersion")
    private Object aPIVersion;
    @SerializedName("PaymentError")
    private Object paymentError;
    @SerializedName("Tax")
    private Integer tax;
    @SerializedName("Discount")
    private Integer discount;
    @SerializedName("Gateway")
    private Integer gateway;
    @SerializedName("ismobileview")
    private Boolean ismobileview;
    @SerializedName("WebRedirectionUrl")
    private Object webRedirectionUrl;
    @SerializedName("billdescriptor")
    private Object billdescriptor;
    @SerializedName("cardbrand")
    private Object cardbrand;
    @SerializedName("Status")
    private Object status;
    @SerializedName("cashback")
    private Integer cashback;
    @SerializedName("allParams")
    private Object allParams;
    @SerializedName("CouponId")
    private Integer couponId;
    @SerializedName("CouponCode")
    private Object couponCode;
    @SerializedName("CouponType")
    private Object couponType;
    /**
     * Integer fields such as this and OrderAmount make Gson fail the whole parse if the server
     * sends a fractional number like 9.99.
     */
    @SerializedName("DiscountValue")
    private Integer discountValue;
    @SerializedName("OrderAmount")
    private Integer orderAmount;
    @SerializedName("ChargedCurrency")
    private Object chargedCurrency;
    @SerializedName("PlanId")
    private Integer planId;
    @SerializedName("ChargeId")
    private Object chargeId;
    /**
     * A Double, so a fractional charged amount parses without error, unlike the Integer amount
     * fields above.
     */
    @SerializedName("ChargedAmount")
    private Double chargedAmount;
    @SerializedName("ChargeTime")
    private String chargeTime;
    @SerializedName("IntentId")
    private String intentId;
    @SerializedName("CardNetwork")
    private Object cardNetwork;
    @SerializedName("StripeCustomerId")
    private String stripeCustomerId;
    @SerializedName("BrowserName")
    private Object browserName;
    @SerializedName("_IsLiveMode")
    private Boolean isLiveMode;
    @SerializedName("sLast4Digits")
    private Object sLast4Digits;
    @SerializedName("CountryCode")
    private Object countryCode;
    @SerializedName("istest")
    private Object istest;
    @SerializedName("locale_modified")
    private Boolean localeModified;
    @SerializedName("locale_code")
    private Object localeCode;
    @SerializedName("sReceiptUrl")
    private Object sReceiptUrl;
    @SerializedName("FlatCashbackAmount")
    private Integer flatCashbackAmount;

    /**
     * Null when "ClientSecret" is missing from the response.
     */
    public final String getClientSecret() {
        return clientSecret;
    }

    /**
     * Null when "IntentId" is missing from the response.
     */
    public final String getIntentId() {
        return intentId;
    }
}
