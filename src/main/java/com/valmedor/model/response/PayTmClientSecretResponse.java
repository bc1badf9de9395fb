/*
 * Uses the same JSON keys as ClientSecretResponseForPaymentGateway minus chargeid,
 * orderfailedpostbackurl, paymentLinkUrl, payment_id, sLast4Digits and the razor keys, and
 * declares no accessors at all.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class PayTmClientSecretResponse {

  /**
   * amount is a Double here but a String in PayTMTxnTokenData, so values need conversion to pass
   * between them.
   */
  @SerializedName("amount")
  private Double amount;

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

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("orderid")
  private String orderid;

  @SerializedName("orderpostbackurl")
  private String orderpostbackurl;

  @SerializedName("token")
  private String token;

  @SerializedName("userid")
  private Integer userid;

}
