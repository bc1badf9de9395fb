/*
 * Maps one JSON country entry (name, dial code and code) through Gson; every field is optional and
 * defaults to null.
 */
package com.valmedor.tarot.card.reading.numerology.models

import com.google.gson.annotations.SerializedName

data class CountryMobCode(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("dial_code")
    var dialCode: String? = null,

    @SerializedName("code")
    var code: String? = null
)
