/*
 * Gson maps the three card verification check results from JSON, and each result defaults to null.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * Each field is typed Any?, so it accepts any JSON value.
 */
data class Checks (

  @SerializedName("address_line1_check"          ) private var addressLine1Check         : Any? = null,
  @SerializedName("address_postal_code_check"    ) private var addressPostalCodeCheck    : Any? = null,
  @SerializedName("cvc_check"                    ) private var cvcCheck                  : Any? = null

)
