/*
 * Gson maps billing contact details from JSON, nesting an Address.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * The address defaults to an empty Address instead of null, while email, name and phone default to
 * null.
 */
data class BillingDetails (

  @SerializedName("address" ) private var address : Address? = Address(),
  @SerializedName("email"   ) private var email   : Any?     = null,
  @SerializedName("name"    ) private var name    : Any?     = null,
  @SerializedName("phone"   ) private var phone   : Any?     = null

)
