/*
 * Gson model describing one guna by Id, Name, Description and an Int TotalPoints.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the Guna() default in CalrolixMilanDetails holds only nulls.
 */
data class Guna (

  @SerializedName("Id"          ) var Id          : Int?    = null,
  @SerializedName("Name"        ) var Name        : String? = null,
  @SerializedName("Description" ) var Description : String? = null,
  @SerializedName("TotalPoints" ) var TotalPoints : Int?    = null

)
