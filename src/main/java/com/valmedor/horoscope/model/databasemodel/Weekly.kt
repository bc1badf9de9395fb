/*
 * Pairs a zodiac code with its weekly description text.
 */
package com.valmedor.horoscope.model.databasemodel

/**
 * Equality also compares id.
 */
data class Weekly(
    val id: Int,
    val Zodiac: Int,
    val Description: String,
)
