/*
 * Gson-mapped call feature settings: an optional list of allowed entries plus one optional raw
 * excluded string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallFeatureConfig(
    @SerializedName("AllowCC")
    val allowCC: List<AllowCC>?,
    @SerializedName("ExcludedCC")
    val excludedCC: String?
) {
    /**
     * One allowed entry; cid and priority may be absent from the JSON, and cid is private.
     */
    data class AllowCC(
        @SerializedName("cc")
        val cc: String,
        @SerializedName("cid")
        private val cid: Int?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("pri")
        val priority: Int?
    )
}
