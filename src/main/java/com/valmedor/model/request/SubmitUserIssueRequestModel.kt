/*
 * Holds a user-issue submission for Gson, with JSON keys identical to the property names.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * All four fields default to null, so Gson's default settings omit any left unset.
 */
data class SubmitUserIssueRequestModel(
        @SerializedName("it")
        var it: Int? = null,
        @SerializedName("idtl")
        var idtl: String? = null,
        @SerializedName("opt")
        var opt: Int? = null,
        @SerializedName("sid")
        var sid: String? = null

)
