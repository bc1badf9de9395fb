/*
 * Gson-mapped certificate entry with an id and lists of languages and prices, plus an isSelected
 * flag that Gson maps under its own field name.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Certificates(
        @SerializedName("CertId")
        var certId: Int? = null,
        @SerializedName("Languages")
        var languages: ArrayList<Languages> = ArrayList(),
        @SerializedName("Price")
        var price: ArrayList<Price> = ArrayList(),
        var isSelected: Boolean = false,
)
