/*
 * Gson-mapped versioned list of metals, each with an id and a name.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CdnGemsMetalTypeModel(
    @SerializedName("Metals")
    val metals: ArrayList<Metal>,
    @SerializedName("Version")
    val version: Long
) {
    /**
     * Gson skips the transient isSelected field, so it is never read from or written to JSON.
     */
    data class Metal(
        @SerializedName("Id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @Transient
        var isSelected: Boolean
    )
}
