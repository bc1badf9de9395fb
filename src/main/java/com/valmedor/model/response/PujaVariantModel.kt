/*
 * Holds a puja variant list and an image base URL, readable by Gson through the SerializedName
 * keys or by kotlinx.serialization through the property names. Each variant nests its per-language
 * texts, and the whole tree is java.io.Serializable.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PujaVariantModel(
    @SerializedName("Variants")
    val variants: List<Variant>? = null,
    @SerializedName("ImgBaseUrl")
    val imgBaseUrl: String? = null,
    @SerializedName("Version")
    val version: Int? = 0,
) : java.io.Serializable {
    /**
     * Only isSelected is mutable and has no JSON key of its own; it defaults to false, while
     * languages and varId have no defaults and must be supplied.
     */
    @Serializable
    data class Variant(
        @SerializedName("Languages")
        val languages: List<Language>,
        @SerializedName("ImgUrl")
        val imgUrl: String? = null,
        @SerializedName("VarId")
        val varId: Int,
        var isSelected: Boolean = false,
    ) : java.io.Serializable {
        @Serializable
        data class Language(
            @SerializedName("LangId")
            val langId: Int,
            @SerializedName("Text")
            val text: String,
        ) : java.io.Serializable
    }
}
