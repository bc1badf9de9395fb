/*
 * Gson wrapper pairing one puja's details with a cdnImgUrl string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * An absent pujaDetails key yields a default PujaDetailItems, not null.
 */
data class GetPujaDetailResponse(
    @SerializedName("cdnImgUrl")
    val cdnImgUrl: String = "",
    @SerializedName("pujaDetails")
    val pujaDetails: PujaDetailItems? = PujaDetailItems()
)
