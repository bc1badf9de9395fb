package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment details read from JSON. Every field is boxed or Object, so any key missing from the
 * input leaves its getter returning null.
 */
public class User {

    /**
     * Long: Gson rejects a fractional value such as 10.5 here with a parse error rather than
     * rounding it.
     */
    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    /**
     * This is a String, while RazorPayRequest holds the same key as Object. A number or boolean
     * arrives as its text, but a JSON object or array fails parsing.
     */
    @SerializedName("gatewaycallbackurl")
    @Expose
    private String gatewaycallbackurl;
    /**
     * Nested object that is null when "gatewaykeys" is absent. Check it before reading its key or
     * secret.
     */
    @SerializedName("gatewaykeys")
    @Expose
    private Gatewaykeys gatewaykeys;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * Object-typed, so the Java type depends on the JSON: a number becomes Double and a string
     * stays String. Cast only after checking.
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
    /**
     * Object-typed like mobile, so its runtime class follows the JSON value type.
     */
    @SerializedName("token")
    @Expose
    private Object token;
    @SerializedName("userid")
    @Expose
    private Integer userid;

    /**
     * No args constructor for use in serialization
     */
    public User() {
    }

    /**
     * @return The amount
     */
    public Long getAmount() {
        return amount;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The firstname
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * @return The gatewaycallbackurl
     */
    public String getGatewaycallbackurl() {
        return gatewaycallbackurl;
    }

    /**
     * @return The gatewaykeys
     */
    public Gatewaykeys getGatewaykeys() {
        return gatewaykeys;
    }

    /**
     * @return The lastname
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * @return The mobile
     */
    public Object getMobile() {
        return mobile;
    }

    /**
     * @return The orderid
     */
    public String getOrderid() {
        return orderid;
    }

    /**
     * @return The orderpostbackurl
     */
    public String getOrderpostbackurl() {
        return orderpostbackurl;
    }

    /**
     * @return The token
     */
    public Object getToken() {
        return token;
    }

    /**
     * @return The userid
     */
    public Integer getUserid() {
        return userid;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param firstname The firstname
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * @param gatewaycallbackurl The gatewaycallbackurl
     */
    public void setGatewaycallbackurl(String gatewaycallbackurl) {
        this.gatewaycallbackurl = gatewaycallbackurl;
    }

    /**
     * @param gatewaykeys The gatewaykeys
     */
    public void setGatewaykeys(Gatewaykeys gatewaykeys) {
        this.gatewaykeys = gatewaykeys;
    }

    /**
     * @param lastname The lastname
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * @param mobile The mobile
     */
    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    /**
     * @param orderid The orderid
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * @param orderpostbackurl The orderpostbackurl
     */
    public void setOrderpostbackurl(String orderpostbackurl) {
        this.orderpostbackurl = orderpostbackurl;
    }

    /**
     * @param token The token
     */
    public void setToken(Object token) {
        this.token = token;
    }

    /**
     * @param userid The userid
     */
    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
