/*
 * Gson maps a payment card's JSON into private fields, nesting a Checks object and a ThreeDSecure
 * object.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * The expiry fields are typed Int? and so take JSON numbers. The other scalars are typed Any? and
 * take any JSON value. When the key is missing, checks and threeDSecure start as fresh default
 * instances rather than null, and every other field starts as null.
 */
data class Card (

  @SerializedName("brand"          ) private var brand        : Any?        = null,
  @SerializedName("checks"         ) private var checks       : Checks?     = Checks(),
  @SerializedName("country"        ) private var country      : Any?        = null,
  @SerializedName("exp_month"      ) private var expMonth     : Int?        = null,
  @SerializedName("exp_year"       ) private var expYear      : Int?        = null,
  @SerializedName("fingerprint"    ) private var fingerprint  : Any?        = null,
  @SerializedName("funding"        ) private var funding      : Any?        = null,
  @SerializedName("installments"   ) private var installments : Any?        = null,
  @SerializedName("last4"          ) private var last4        : Any?        = null,
  @SerializedName("network"        ) private var network      : Any?        = null,
  @SerializedName("three_d_secure" ) private var threeDSecure : ThreeDSecure? = ThreeDSecure(),
  @SerializedName("wallet"         ) private var wallet       : Any?        = null

)
