package com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the buy-plan intent response. Many keys are mapped, but only the charged
 * currency, client secret and intent id are exposed. The rest are parsed and kept internally. Key
 * matching is case-sensitive and uses the exact annotation strings, so a key absent from the JSON
 * leaves its field null. That includes the `Integer` and `Boolean` fields, which are not defaulted
 * to zero or false.
 */
public class CreateBuyPlanIntentForReportResult {
    @SerializedName("APIVersion")
    private Object aPIVersion;
    @SerializedName("Address")
    private Address address;
    /**
     * The key here is "allParams" with a lower-case `a`, unlike "AllParams" in the request body. A
     * response using the other casing would leave this field null.
     */
    @SerializedName("allParams")
    private Object allParams;
    @SerializedName("billdescriptor")
    private Object billdescriptor;
    @SerializedName("BrowserName")
    private Object browserName;
    @SerializedName("CardNetwork")
    private Object cardNetwork;
    @SerializedName("cardbrand")
    private Object cardbrand;
    @SerializedName("cashback")
    private Integer cashback;
    @SerializedName("ChargeId")
    private String chargeId;
    @SerializedName("ChargeTime")
    private String chargeTime;
    @SerializedName("ChargedAmount")
    private Integer chargedAmount;
    @SerializedName("ChargedCurrency")
    private Object chargedCurrency;
    @SerializedName("ChatContactId")
    private Object chatContactId;
    @SerializedName("ClientSecret")
    private String clientSecret;
    @SerializedName("CountryCode")
    private Object countryCode;
    @SerializedName("CouponCode")
    private Object couponCode;
    @SerializedName("CouponId")
    private Integer couponId;
    @SerializedName("CouponType")
    private Object couponType;
    @SerializedName("CustomerID")
    private Integer customerID;
    @SerializedName("CustomerPhone")
    private Object customerPhone;
    @SerializedName("Discount")
    private Integer discount;
    @SerializedName("DiscountValue")
    private Integer discountValue;
    @SerializedName("Email")
    private String email;
    @SerializedName("FlatCashbackAmount")
    private Integer flatCashbackAmount;
    @SerializedName("Gateway")
    private Integer gateway;
    @SerializedName("gatewaychecksum")
    private Object gatewaychecksum;
    @SerializedName("IntentId")
    private String intentId;
    @SerializedName("ip")
    private Object ip;
    /**
     * The key includes a leading underscore, so a plain "IsLiveMode" in the response would not
     * fill this field.
     */
    @SerializedName("_IsLiveMode")
    private Boolean isLiveMode;
    @SerializedName("ismobileview")
    private Boolean ismobileview;
    @SerializedName("istest")
    private Object istest;
    @SerializedName("locale_code")
    private Object localeCode;
    @SerializedName("locale_modified")
    private Boolean localeModified;
    @SerializedName("Name")
    private String name;
    @SerializedName("opactiontype")
    private Integer opactiontype;
    @SerializedName("OrderAmount")
    private Integer orderAmount;
    @SerializedName("payaction")
    private Object payaction;
    @SerializedName("PaymentError")
    private Object paymentError;
    @SerializedName("PaymentMethodId")
    private Object paymentMethodId;
    @SerializedName("PlanId")
    private Integer planId;
    @SerializedName("Platform")
    private Integer platform;
    @SerializedName("PsychicProfileId")
    private Integer psychicProfileId;
    @SerializedName("sLast4Digits")
    private Object sLast4Digits;
    @SerializedName("sReceiptUrl")
    private Object sReceiptUrl;
    @SerializedName("Status")
    private Object status;
    @SerializedName("StripeCustomerId")
    private String stripeCustomerId;
    @SerializedName("Tax")
    private Integer tax;
    @SerializedName("trxid")
    private Integer trxid;
    @SerializedName("WebRedirectionUrl")
    private Object webRedirectionUrl;

    /**
     * Returns the raw parsed value. Being `Object`, it may be a `String`, `Double`, map or null
     * depending on the JSON, so callers must check the type before casting.
     */
    public final Object getChargedCurrency() {
        return this.chargedCurrency;
    }

    /**
     * Null when the response has no "ClientSecret" key.
     */
    public final String getClientSecret() {
        return this.clientSecret;
    }

    /**
     * Null if "IntentId" is absent from the response.
     */
    public final String getIntentId() {
        return this.intentId;
    }
}
