/*
 * Serves as the top-level Gson target for a Gowri Panchangam response, holding a GawriPanjang list
 * plus a nullable Location and GeoId.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class GetGowriPanchangamResponse(
    @SerializedName("GawriPanjang")
    var GawriPanjang: ArrayList<GawriPanjang> = ArrayList(),
    @SerializedName("Location")
    var Location: String? = null,
    @SerializedName("GeoId")
    var GeoId: Int? = null
)
