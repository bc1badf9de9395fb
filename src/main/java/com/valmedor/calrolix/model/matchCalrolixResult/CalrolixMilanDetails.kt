/*
 * Gson model for one guna's match result, with each partner's guna text and the points scored.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * Guna defaults to a new empty Guna rather than null, so it is never null unless the JSON sets it;
 * the other fields start null.
 */
data class CalrolixMilanDetails (

  @SerializedName("Guna"          ) var Guna          : Guna?  = Guna(),
  @SerializedName("MaleGuna"      ) var MaleGuna      : String? = null,
  @SerializedName("FemaleGuna"    ) var FemaleGuna    : String? = null,
  @SerializedName("MatchedPoints" ) var MatchedPoints : Float? = null,
  @SerializedName("Description"   ) var Description   : String? = null

)
