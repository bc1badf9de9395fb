/*
 * Gson maps a postal address from JSON into six private nullable fields, and each field stays null
 * when its key is missing.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? accept whatever JSON value arrives, whether a string, a number or a nested
 * object.
 */
data class Address (

  @SerializedName("city"        ) private var city        : Any?    = null,
  @SerializedName("country"     ) private var country     : Any?    = null,
  @SerializedName("line1"       ) private var line1       : Any?    = null,
  @SerializedName("line2"       ) private var line2       : Any?    = null,
  @SerializedName("postal_code" ) private var postalCode  : Any?    = null,
  @SerializedName("state"       ) private var state       : Any?    = null

)
