/*
 * Pairs a language id with its text, read by Gson from the capitalised keys LangId and Text.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GemsLanguages(
    @SerializedName("LangId") var LangId: Int? = null,
    @SerializedName("Text") var Text: String? = null
)
