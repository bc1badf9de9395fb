/*
 * Gson model pairing a CalrolixType code with a Data string for the female chart.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * It has the same shape and JSON keys as LaganKundaliMale, and both fields start null.
 */
data class LaganKundaliFemale (

  @SerializedName("CalrolixType" ) var CalrolixType : Int?    = null,
  @SerializedName("Data"       ) var Data       : String? = null

)
