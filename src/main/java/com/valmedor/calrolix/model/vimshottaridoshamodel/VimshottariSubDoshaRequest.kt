/*
 * Gson request model: StartTime and GeoId stay null until set, and Lords starts as an empty,
 * ordered list of Int values.
 */
package com.valmedor.calrolix.model.vimshottaridoshamodel

import com.google.gson.annotations.SerializedName

data class VimshottariSubDoshaRequest(
    @SerializedName("StartTime")
    var StartTime: Long? = null,
    @SerializedName("GeoId")
    var GeoId: Int? = null,
    @SerializedName("Lords")
    var Lords: ArrayList<Int> = arrayListOf()
)
