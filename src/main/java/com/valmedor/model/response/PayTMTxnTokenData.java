/*
 * Transaction token data: the amount as a String, contact fields, order id, a testmode flag and
 * the token under the key Token with a capital T.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

public class PayTMTxnTokenData {

  @SerializedName("amount")
  private String amount;

  @SerializedName("email")
  private String email;

  @SerializedName("mobileNumber")
  private String mobileNumber;

  @SerializedName("orderId")
  private String orderId;

  @SerializedName("testmode")
  private Boolean testmode;

  @SerializedName("Token")
  private String token;


}
