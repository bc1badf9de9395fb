package com.valmedor.horoscope.model.databasemodel

/**
 * Destructuring follows property order, so component3 is content, while the public constructor
 * takes languageCode third.
 */
data class Yearly private constructor(
    val id: Int,
    val zodiacSign: Int,
    val content: String,
    val hosroscope_date: String,
    val languageCode: Int,
) {
    // Public argument order differs from the property order used by toString, equals and hashCode.
    constructor(
        id: Int,
        zodiacSign: Int,
        languageCode: Int,
        content: String,
        hosroscope_date: String,
    ) : this(id, zodiacSign, content, hosroscope_date, languageCode)
}
