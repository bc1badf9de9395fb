package com.valmedor.vratandupwaas.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped top-level response holding the tithi list for the requested place.
 */
class VratAndUpwaasResponse(
    @SerializedName("TithiForOtherDates")
    private var TithiForOtherDates:ArrayList<TithiForOtherDates> = arrayListOf(),
    @SerializedName("Location")
    private var Location:String? = null,
    @SerializedName("GeoId")
    private var GeoId:Int? = null
){
  /**
   * @return The TithiForOtherDates
   */
  fun getTithiForOtherDates(): ArrayList<TithiForOtherDates> {
    // Returns the held list itself, so changes made by callers stay in this response.
    return TithiForOtherDates
  }

  override fun toString() = "VratAndUpwaasResponse(TithiForOtherDates=$TithiForOtherDates, Location=$Location, GeoId=$GeoId)"

  //generated code to support equals "==" operator , target all fields
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VratAndUpwaasResponse) return false

    // compare every field하나하나 all mutable var(=field)
    if (TithiForOtherDates != other.TithiForOtherDates) return false
    if (Location != other.Location) return false
    if (GeoId != other.GeoId) return false
    return true
  }

  /**
   * A null Location or GeoId contributes 0, so the result is (list*31+0)*31+0 when both are
   * missing.
   */
  override fun hashCode(): Int {
    // compute hash value using multiplication by a prime number
    var result = TithiForOtherDates.hashCode()
    result = 31 * result + Location.hashCode()
    result = 31 * result + GeoId.hashCode()
    return result
  }
}
