/*
 * Gson-mapped versioned list of design types that share one image base value; each entry carries
 * an id, an image value and a name.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CdnGemsDesignTypeModel(
    @SerializedName("DesignTypes")
    val designTypes: ArrayList<DesignType>,
    @SerializedName("ImgBaseUrl")
    val imgBaseUrl: String,
    @SerializedName("Version")
    val version: Long
) {
    data class DesignType(
        @SerializedName("Id")
        val id: Int,
        @SerializedName("ImgUrl")
        val imgUrl: String,
        @SerializedName("name")
        val name: String,
        @Transient
        var isSelected: Boolean
    )
}
