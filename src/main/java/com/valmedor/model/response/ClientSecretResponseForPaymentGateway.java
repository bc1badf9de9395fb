/*
 * Carries a payment-gateway order parsed from JSON: amount, currency, customer contact data, order
 * id, callback and postback URLs, gateway keys, token and the razor-prefixed fields. Each field
 * maps to the key in its SerializedName, so renaming a Java field keeps the mapping while changing
 * an annotation breaks it. Getters and setters overlap only partly, so some fields can be written
 * but not read here and others read but not written.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class ClientSecretResponseForPaymentGateway {

    /**
     * Boxed Double, null when absent; getAmount then returns null, and unboxing that to double
     * throws NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;

    /**
     * The JSON key is chargeid in lowercase while the field is chargeId; only the annotation
     * decides the mapping.
     */
    @SerializedName("chargeid")
    private String chargeId;

    @SerializedName("currency")
    private String currency;

    @SerializedName("email")
    private String email;

    /**
     * firstname, lastname and userid have setters but no getters in this class.
     */
    @SerializedName("firstname")
    private String firstname;

    @SerializedName("gatewaycallbackurl")
    private String gatewaycallbackurl;

    @SerializedName("gatewaykeys")
    private Gatewaykeys gatewaykeys;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("orderid")
    private String orderid;

    /**
     * Held apart from orderpostbackurl; its JSON key is orderfailedpostbackurl, all lowercase.
     */
    @SerializedName("orderfailedpostbackurl")
    private String orderFailedPostbackUrl;

    @SerializedName("orderpostbackurl")
    private String orderpostbackurl;

    @SerializedName("token")
    private String token;

    @SerializedName("userid")
    private Integer userid;

    /**
     * chargeId, paymentLinkUrl, razorCustomerId, payment_id, sLast4Digits and razorPayIntentStatus
     * have no setters, so they get their values from parsing rather than from code here.
     */
    @SerializedName("paymentLinkUrl")
    private String paymentLinkUrl;

    @SerializedName("razorcustomerid")
    private String razorCustomerId;

    @SerializedName("payment_id")
    private String payment_id;

    /**
     * Has neither a getter nor a setter.
     */
    @SerializedName("sLast4Digits")
    private String sLast4Digits;

    /**
     * Boxed Integer, so an absent status reads as null rather than 0.
     */
    @SerializedName("razorPayIntentStatus")
    private Integer razorPayIntentStatus;

    public final Double getAmount() {
        return this.amount;
    }

    public final String getChargeId() {
        return this.chargeId;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getGatewaycallbackurl() {
        return this.gatewaycallbackurl;
    }

    public final Gatewaykeys getGatewaykeys() {
        return this.gatewaykeys;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getOrderFailedPostbackUrl() {
        return this.orderFailedPostbackUrl;
    }

    public final String getOrderid() {
        return this.orderid;
    }

    public final String getOrderpostbackurl() {
        return this.orderpostbackurl;
    }

    public final String getPaymentLinkUrl() {
        return this.paymentLinkUrl;
    }

    public final String getPayment_id() {
        return this.payment_id;
    }

    public final String getRazorCustomerId() {
        return this.razorCustomerId;
    }

    public final Integer getRazorPayIntentStatus() {
        return this.razorPayIntentStatus;
    }

    public final String getToken() {
        return this.token;
    }

    /**
     * Setters overwrite without checks and store null as given.
     */
    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public final void setGatewaycallbackurl(String gatewaycallbackurl) {
        this.gatewaycallbackurl = gatewaycallbackurl;
    }

    public final void setGatewaykeys(Gatewaykeys gatewaykeys) {
        this.gatewaykeys = gatewaykeys;
    }

    public final void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public final void setOrderpostbackurl(String orderpostbackurl) {
        this.orderpostbackurl = orderpostbackurl;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUserid(Integer userid) {
        this.userid = userid;
    }

}
