/*
 * Serves as the top-level Gson target for a Choghadiya response; Location and GeoId stay null when
 * the JSON omits them.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class GetChoghadiyaResponse(
    @SerializedName("choghadiya")
    var choghadiya: ArrayList<Choghadiya> = ArrayList(),
    @SerializedName("Location")
    var Location: String? = null,
    @SerializedName("GeoId")
    var GeoId: Int? = null
)
