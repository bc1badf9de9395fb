/*
 * Carries one payment record between JSON and Java through Gson: each field's @SerializedName
 * gives the exact, case-sensitive JSON key, and @Expose keeps the field in play when Gson is built
 * to skip unannotated fields. Gson fills fields directly by reflection, so the getters and setters
 * only serve Java callers and their names have no effect on the JSON. Boxed fields stay null when
 * a key is absent, while the one primitive field, planAmount, falls back to 0.0. Fields typed
 * Object take whatever shape the JSON value has, so callers must test the runtime type before
 * using them.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.razorpayconfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson calls the implicit no-argument one before it writes the
 * fields, and any key the JSON lacks leaves its field at the Java default.
 */
public class PaymentModel {

    /**
     * The leading underscore lives only in the Java field name: Gson matches the JSON key
     * "_IsLiveMode" from the annotation, and Java callers reach the value through getIsLiveMode
     * and setIsLiveMode.
     */
    @SerializedName("_IsLiveMode")
    @Expose
    private Boolean _IsLiveMode;

    /**
     * Key matching is exact, so a payload spelling it "apiVersion" or "ApiVersion" leaves this
     * field null rather than failing.
     */
    @SerializedName("APIVersion")
    @Expose
    private String aPIVersion;

    /**
     * Gson builds the nested Address from a JSON object under this key, and a missing key or JSON
     * null leaves it null.
     */
    @SerializedName("Address")
    @Expose
    private Address address;

    @SerializedName("allParams")
    @Expose
    private String allParams;

    @SerializedName("billdescriptor")
    @Expose
    private String billdescriptor;

    @SerializedName("BrowserName")
    @Expose
    private String browserName;

    @SerializedName("CardNetwork")
    @Expose
    private String cardNetwork;

    @SerializedName("cardbrand")
    @Expose
    private String cardbrand;

    /**
     * Like the other Double fields, a whole JSON number such as 25 is read as 25.0, and an absent
     * key leaves null, so unboxing the getter result into a double throws NullPointerException.
     */
    @SerializedName("cashback")
    @Expose
    private Double cashback;

    @SerializedName("ChargeId")
    @Expose
    private String chargeId;

    @SerializedName("ChargeTime")
    @Expose
    private String chargeTime;

    @SerializedName("ChargedAmount")
    @Expose
    private Double chargedAmount;

    @SerializedName("ChargedCurrency")
    @Expose
    private String chargedCurrency;

    /**
     * Typed Object, so Gson picks the runtime type from the JSON token: a string gives String, a
     * number gives Double (7 becomes 7.0), an object gives a map, an array gives a list, and null
     * stays null.
     */
    @SerializedName("ChatContactId")
    @Expose
    private Object chatContactId;

    @SerializedName("ClientSecret")
    @Expose
    private String clientSecret;

    @SerializedName("CountryCode")
    @Expose
    private String countryCode;

    @SerializedName("CouponCode")
    @Expose
    private Object couponCode;

    /**
     * Integer fields reject a fractional JSON number such as 3.5 with a JsonSyntaxException, which
     * fails the whole parse rather than just this field.
     */
    @SerializedName("CouponId")
    @Expose
    private Integer couponId;

    @SerializedName("CouponType")
    @Expose
    private String couponType;

    @SerializedName("CustomerID")
    @Expose
    private Integer customerID;

    @SerializedName("CustomerPhone")
    @Expose
    private String customerPhone;

    @SerializedName("Discount")
    @Expose
    private Double discount;

    @SerializedName("DiscountValue")
    @Expose
    private Double discountValue;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("FlatCashbackAmount")
    @Expose
    private Double flatCashbackAmount;

    /**
     * Gson's Integer reading also accepts a quoted whole number, so "2" and 2 both give 2, while
     * text that is not a whole number fails the parse.
     */
    @SerializedName("Gateway")
    @Expose
    private Integer gateway;

    @SerializedName("gatewaychecksum")
    @Expose
    private Object gatewaychecksum;

    @SerializedName("IntentId")
    @Expose
    private String intentId;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("ismobileview")
    @Expose
    private Boolean ismobileview;

    /**
     * Gson's String reading accepts a JSON boolean or number as text, so true arrives as "true",
     * and tests on this field must compare strings.
     */
    @SerializedName("istest")
    @Expose
    private String istest;

    /**
     * The JSON key uses an underscore while the Java name is camel case, and only the annotation
     * links them.
     */
    @SerializedName("locale_code")
    @Expose
    private Object localeCode;

    @SerializedName("locale_modified")
    @Expose
    private Boolean localeModified;


    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("opactiontype")
    @Expose
    private Integer opactiontype;

    @SerializedName("OrderAmount")
    @Expose
    private Double orderAmount;

    @SerializedName("payaction")
    @Expose
    private String payaction;

    @SerializedName("PaymentError")
    @Expose
    private Object paymentError;

    @SerializedName("PaymentMethodId")
    @Expose
    private String paymentMethodId;

    /**
     * Primitive double, unlike the other numeric fields: a missing key or a JSON null leaves 0.0,
     * so a missing plan amount cannot be told apart from a real zero. With default settings,
     * serialization always writes this field even when null fields are dropped.
     */
    @SerializedName("PlanAmount")
    @Expose
    private double planAmount;

    @SerializedName("PlanId")
    @Expose
    private Integer planId;

    @SerializedName("Platform")
    @Expose
    private Integer platform;

    @SerializedName("PsychicProfileId")
    @Expose
    private Integer psychicProfileId;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("StripeCustomerId")
    @Expose
    private String stripeCustomerId;

    @SerializedName("Tax")
    @Expose
    private Double tax;

    @SerializedName("trxid")
    @Expose
    private Integer trxid;

    @SerializedName("WebRedirectionUrl")
    @Expose
    private Object webRedirectionUrl;

    @SerializedName("sReceiptUrl")
    @Expose
    private String sReceiptUrl;

    /**
     * Stored as String, so a value sent as JSON text such as "0042" keeps its leading zeros.
     */
    @SerializedName("sLast4Digits")
    @Expose
    private String sLast4Digits;

    public String getsReceiptUrl() {
        return sReceiptUrl;
    }

    public void setsReceiptUrl(String sReceiptUrl) {
        this.sReceiptUrl = sReceiptUrl;
    }

    public String getAPIVersion() {
        return aPIVersion;
    }

    /**
     * Returns the stored Address itself, not a copy, so edits made through the result change this
     * model.
     */
    public Address getAddress() {
        return address;
    }

    public String getAllParams() {
        return allParams;
    }

    public String getBilldescriptor() {
        return billdescriptor;
    }

    public String getBrowserName() {
        return browserName;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }

    public String getCardbrand() {
        return cardbrand;
    }

    public Double getCashback() {
        return cashback;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public Double getChargedAmount() {
        return chargedAmount;
    }

    public String getChargedCurrency() {
        return chargedCurrency;
    }

    /**
     * Callers get the raw Object that Gson produced, so cast only after an instanceof check, since
     * the same key can yield String, Double, a map or a list depending on the payload.
     */
    public Object getChatContactId() {
        return chatContactId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Object getCouponCode() {
        return couponCode;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getDiscountValue() {
        return discountValue;
    }

    public String getEmail() {
        return email;
    }

    public Double getFlatCashbackAmount() {
        return flatCashbackAmount;
    }

    public Integer getGateway() {
        return gateway;
    }

    public Object getGatewaychecksum() {
        return gatewaychecksum;
    }

    public String getIntentId() {
        return intentId;
    }

    public String getIp() {
        return ip;
    }

    public Boolean getIsmobileview() {
        return ismobileview;
    }

    public String getIstest() {
        return istest;
    }

    public Object getLocaleCode() {
        return localeCode;
    }

    public Boolean getLocaleModified() {
        return localeModified;
    }

    public String getName() {
        return name;
    }

    public Integer getOpactiontype() {
        return opactiontype;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getPayaction() {
        return payaction;
    }

    public Object getPaymentError() {
        return paymentError;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    /**
     * Never null: returns 0.0 when the JSON carried no plan amount.
     */
    public double getPlanAmount() {
        return planAmount;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public Integer getPsychicProfileId() {
        return psychicProfileId;
    }

    public String getStatus() {
        return status;
    }

    public String getStripeCustomerId() {
        return stripeCustomerId;
    }

    public Double getTax() {
        return tax;
    }

    public Integer getTrxid() {
        return trxid;
    }

    public Object getWebRedirectionUrl() {
        return webRedirectionUrl;
    }

    /**
     * Setters store the argument unchanged with no checks, and a null passed to a boxed setter
     * makes Gson leave that key out when it serializes with default settings.
     */
    public void setAPIVersion(String aPIVersion) {
        this.aPIVersion = aPIVersion;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAllParams(String allParams) {
        this.allParams = allParams;
    }

    public void setBilldescriptor(String billdescriptor) {
        this.billdescriptor = billdescriptor;
    }

    public void setBrowserName(String browserName) {
        this.browserName = browserName;
    }

    public void setCardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public void setCardbrand(String cardbrand) {
        this.cardbrand = cardbrand;
    }

    public void setCashback(Double cashback) {
        this.cashback = cashback;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setChargedAmount(Double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public void setChargedCurrency(String chargedCurrency) {
        this.chargedCurrency = chargedCurrency;
    }

    public void setChatContactId(Object chatContactId) {
        this.chatContactId = chatContactId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlatCashbackAmount(Double flatCashbackAmount) {
        this.flatCashbackAmount = flatCashbackAmount;
    }

    public void setGateway(Integer gateway) {
        this.gateway = gateway;
    }

    public void setGatewaychecksum(Object gatewaychecksum) {
        this.gatewaychecksum = gatewaychecksum;
    }

    public void setIntentId(String intentId) {
        this.intentId = intentId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsmobileview(Boolean ismobileview) {
        this.ismobileview = ismobileview;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public void setLocaleCode(Object localeCode) {
        this.localeCode = localeCode;
    }

    public void setLocaleModified(Boolean localeModified) {
        this.localeModified = localeModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpactiontype(Integer opactiontype) {
        this.opactiontype = opactiontype;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayaction(String payaction) {
        this.payaction = payaction;
    }

    public void setPaymentError(Object paymentError) {
        this.paymentError = paymentError;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    /**
     * Takes a primitive, so passing a null Double auto-unboxes at the call and throws
     * NullPointerException before the field is touched.
     */
    public void setPlanAmount(double planAmount) {
        this.planAmount = planAmount;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPsychicProfileId(Integer psychicProfileId) {
        this.psychicProfileId = psychicProfileId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStripeCustomerId(String stripeCustomerId) {
        this.stripeCustomerId = stripeCustomerId;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTrxid(Integer trxid) {
        this.trxid = trxid;
    }

    public void setWebRedirectionUrl(Object webRedirectionUrl) {
        this.webRedirectionUrl = webRedirectionUrl;
    }

    /**
     * Reads and writes _IsLiveMode under names without the underscore, and the value may be null,
     * so use Boolean.TRUE.equals rather than unboxing it in a condition.
     */
    public Boolean getIsLiveMode() {
        return _IsLiveMode;
    }

    public void setIsLiveMode(Boolean isLiveMode) {
        this._IsLiveMode = isLiveMode;
    }

    public String getsLast4Digits() {
        return sLast4Digits;
    }

    public void setsLast4Digits(String sLast4Digits) {
        this.sLast4Digits = sLast4Digits;
    }
}
