/*
 * User block of the payment-intent response, built by Gson from lower-case JSON keys. Through it
 * callers get the amount, currency, e-mail, order id, post-back URL and the nested `Gatewaykeys`.
 * The first name, last name, gateway callback URL and user id are parsed but have no getters, so
 * they can't be read from outside. Any key missing from the JSON leaves its field null. Callers
 * must therefore handle a null amount as well as a null `Gatewaykeys` before reading a key or
 * secret from it.
 */
package com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("amount")
    private Integer amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("email")
    private String email;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("gatewaycallbackurl")
    private String gatewaycallbackurl;
    @SerializedName("gatewaykeys")
    private Gatewaykeys gatewaykeys;
    @SerializedName("lastname")
    private String lastname;
    /**
     * Typed `Object`, so Gson stores whatever JSON type arrives here (string, `Double`, map, list
     * or null). `getMobile` returns it unconverted and callers must check the type.
     */
    @SerializedName("mobile")
    private Object mobile;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("orderpostbackurl")
    private String orderpostbackurl;
    /**
     * Also `Object`, like `mobile`. `getToken` passes the raw parsed value through without
     * casting.
     */
    @SerializedName("token")
    private Object token;
    @SerializedName("userid")
    private Integer userid;

    public final Integer getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Gatewaykeys getGatewaykeys() {
        return this.gatewaykeys;
    }

    public final Object getMobile() {
        return this.mobile;
    }

    public final String getOrderid() {
        return this.orderid;
    }

    public final String getOrderpostbackurl() {
        return this.orderpostbackurl;
    }

    public final Object getToken() {
        return this.token;
    }
}
