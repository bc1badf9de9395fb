/*
 * Holds one city search result, mapped from the short keys gid, loc, st, gc and cc.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * The properties are mutable vars with non-null defaults; only cc stays null when absent.
 */
data class SearchCityResponse(
    @SerializedName("gid")
    var gid : Int = 0,
    @SerializedName("loc")
    var loc : String = "",
    @SerializedName("st")
    var st : String = "",
    @SerializedName("gc")
    var gc : String = "",
    @SerializedName("cc")
    var cc : String? = null
)
