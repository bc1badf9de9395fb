/*
 * Describes one selectable app language, which Gson fills from the JSON keys name, flag,
 * flag_img_id, lang and culture_code.
 */
package com.valmedor.tarot.card.reading.numerology.selectLanguage

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; selected
 * starts false.
 */
data class AppLanguageCode(
    @SerializedName("name")
    val languageName: String? = null,
    @SerializedName("flag")
    val flag: Int? = null,
    @SerializedName("flag_img_id")
    val flagImgId: Int? = null,
    @SerializedName("lang")
    val langCode: String? = null,
    @SerializedName("culture_code")
    val cultureCode: String? = null,
    @JvmField var selected: Boolean = false
)
