package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One gems shop category of the CDN category file, with its name per language. isSelected is
 * the category tab's own state.
 */
@Serializable
data class GemsCategories(
    @SerializedName("CatId")
    var catId: Long? = null,
    @SerializedName("CatType")
    var catType: Int? = null,
    @SerializedName("Languages")
    var languages: List<Language>? = null,
    var isSelected: Boolean = false
) {
    @Serializable
    data class Language(
        @SerializedName("ImgUrl")
        var imgUrl: String? = null,
        @SerializedName("LangId")
        var langId: Int? = null,
        @SerializedName("Text")
        var text: String? = null
    )
}
