/*
 * Gson model pairing a CalrolixType code with a Data string for the male chart.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * It mirrors LaganKundaliFemale field for field, and both fields start null.
 */
data class LaganKundaliMale (

  @SerializedName("CalrolixType" ) var CalrolixType : Int?    = null,
  @SerializedName("Data"       ) var Data       : String? = null

)
