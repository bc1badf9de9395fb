/*
 * Groups the day and night entry lists that Gson fills from the DayChoghadiya and NightChoghadiya
 * JSON keys.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class Choghadiya(
    @SerializedName("DayChoghadiya")
    var DayChoghadiya: ArrayList<DayChoghadiya> = ArrayList(),
    @SerializedName("NightChoghadiya")
    var NightChoghadiya: ArrayList<NightChoghadiya> = ArrayList()
)
