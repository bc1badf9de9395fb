/*
 * Request body whose properties Gson writes under the capitalised keys. Each field defaults to 0
 * or an empty string, so an instance can be built without arguments.
 */
package com.valmedor.vratandupwaas.model

import com.google.gson.annotations.SerializedName

data class VratAndUpwaasRequest(
    @SerializedName("Year")
    var year: Int = 0,
    @SerializedName("HinduDayId")
    var hinduDayId: Int = 0,
    @SerializedName("GeoId")
    var geoId: Int = 0,
    @SerializedName("IPAddress")
    var iPAddress: String = "",
    @SerializedName("Paksha")
    var paksha: String = ""
)
