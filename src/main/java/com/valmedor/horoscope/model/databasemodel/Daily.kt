/*
 * Immutable daily reading: text, lucky color and number, image URL, zodiac and language codes.
 */
package com.valmedor.horoscope.model.databasemodel

/**
 * luckyNumber is held as a String, not an Int.
 */
data class Daily(
    val id: Int,
    val content: String,
    val luckyColor: String,
    val luckyNumber: String,
    val oG_Image_Url: String,
    val horoscope_name: String,
    val hosroscope_date: String,
    val zodiacSign: Int,
    val langCode: Int,
)
