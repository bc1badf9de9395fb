/*
 * Groups identification type and value, platform, brand and model as read-only properties.
 */
package com.valmedor.model.request

data class Device(
    val identificationType: Int,
    val identification: String,
    val platform: Int,
    val brand: String,
    val model: String
)
