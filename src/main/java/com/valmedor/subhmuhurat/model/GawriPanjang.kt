/*
 * Pairs the day and night Gowri Panchangam slot lists, each left empty when its JSON key is
 * missing.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class GawriPanjang(
    @SerializedName("DayGowriPanchangam")
    var DayGowriPanchangam: ArrayList<DayGowriPanchangam> = ArrayList(),
    @SerializedName("NightGowriPanchangam")
    var NightGowriPanchangam: ArrayList<NightGowriPanchangam> = ArrayList()
)
