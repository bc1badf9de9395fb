package com.valmedor.horoscope.model.databasemodel

/**
 * Destructuring follows property order, so component2 is content, not zodiacSign as in the public
 * argument list.
 */
data class Monthly private constructor(
    val id: Int,
    val content: String,
    val oG_Image_Url: String,
    val oG_Site_Name: String,
    val zodiacSign: Int,
    val langCode: Int,
) {
    // Public argument order differs from the property order used by toString, equals and hashCode.
    constructor(
        id: Int,
        zodiacSign: Int,
        content: String,
        oG_Image_Url: String,
        oG_Site_Name: String,
        langCode: Int,
    ) : this(id, content, oG_Image_Url, oG_Site_Name, zodiacSign, langCode)
}
