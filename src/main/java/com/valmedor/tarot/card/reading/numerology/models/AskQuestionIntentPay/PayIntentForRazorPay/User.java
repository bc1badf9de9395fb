/*
 * Describes one payment order as JSON: amount and currency, the payer's name and contact fields,
 * order and user ids, two URL fields and a nested Gatewaykeys object. Gson fills or writes the
 * fields by the keys in @SerializedName, and the getters and setters only read and replace them
 * with no checks. Any field missing from the JSON stays null.
 */
package com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    /**
     * Boxed Integer: a missing "amount" key leaves null, and unboxing that into an int throws
     * NullPointerException. A fractional JSON value such as 10.5 cannot be read into it and makes
     * Gson fail the whole parse.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("gatewaycallbackurl")
    @Expose
    private String gatewaycallbackurl;
    /**
     * Parsed as a nested object with its own "Key", "MID" and "Secret" keys; null when
     * "gatewaykeys" is absent.
     */
    @SerializedName("gatewaykeys")
    @Expose
    private Gatewaykeys gatewaykeys;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * mobile and token are declared as Object, so Gson yields a String, a Double, a map or null
     * depending on what the JSON holds, and callers need an instanceof check before casting.
     */
    @SerializedName("mobile")
    @Expose
    private Object mobile;
    @SerializedName("orderid")
    @Expose
    private String orderid;
    @SerializedName("orderpostbackurl")
    @Expose
    private String orderpostbackurl;
    @SerializedName("token")
    @Expose
    private Object token;
    @SerializedName("userid")
    @Expose
    private Integer userid;

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGatewaycallbackurl() {
        return gatewaycallbackurl;
    }

    public Gatewaykeys getGatewaykeys() {
        return gatewaykeys;
    }

    public String getLastname() {
        return lastname;
    }

    public Object getMobile() {
        return mobile;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrderpostbackurl() {
        return orderpostbackurl;
    }

    public Object getToken() {
        return token;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGatewaycallbackurl(String gatewaycallbackurl) {
        this.gatewaycallbackurl = gatewaycallbackurl;
    }

    public void setGatewaykeys(Gatewaykeys gatewaykeys) {
        this.gatewaykeys = gatewaykeys;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrderpostbackurl(String orderpostbackurl) {
        this.orderpostbackurl = orderpostbackurl;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
