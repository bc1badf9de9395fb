/*
 * Serves as the top-level Gson target for a Hora response: a Hora list, with Location and GeoId
 * null when absent.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class GetHoraResponse(
    @SerializedName("Hora")
    var Hora: ArrayList<Hora> = ArrayList(),
    @SerializedName("Location")
    var Location: String? = null,
    @SerializedName("GeoId")
    var GeoId: Int? = null
)
