/*
 * Maps an extended JSON block where the ocat key arrives as a list of ints and _ocat as a single
 * string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Extended(
    @SerializedName("sds") var sds: String,
    @SerializedName("lds") var lds: String,
    @SerializedName("exp") var exp: String,
    @SerializedName("ocat") var otherCats: List<Int>,
    @SerializedName("_ocat") private var otherCatsComma: String,
)
