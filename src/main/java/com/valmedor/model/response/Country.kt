/*
 * Plain value holder that pairs a country code with its name.
 */
package com.valmedor.model.response

/**
 * Both fields are non-null and carry no serialization key annotations.
 */
data class Country(
    val code: String,
    val country: String
)
