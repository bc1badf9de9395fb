/*
 * Gson model of a payment-order response. It carries the user, amount, currency, contact details,
 * order id, callback URLs, a token and a nested Gatewaykeys object, each bound to its lower-case
 * JSON key.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class RazorPayClientSecretResponse {

    @SerializedName("userid")
    private Integer userid;

    @SerializedName("amount")
    private Double amount;

    @SerializedName("gatewaycallbackurl")
    private String gatewaycallbackurl;

    @SerializedName("token")
    private String token;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("currency")
    private String currency;

    @SerializedName("email")
    private String email;

    @SerializedName("orderid")
    private String orderid;

    @SerializedName("orderpostbackurl")
    private String orderpostbackurl;

    /**
     * Parsed from a nested JSON object into a Gatewaykeys instance.
     */
    @SerializedName("gatewaykeys")
    private Gatewaykeys gatewaykeys;

}
