/*
 * Holds nullable img_url, id, name and dt values; only name and dt are publicly readable.
 */
package com.valmedor.horoscope.model

data class HoroScopeDataModel(
    private val img_url: String?,
    private val id: Int?,
    val name: String?,
    val dt: String?
)
