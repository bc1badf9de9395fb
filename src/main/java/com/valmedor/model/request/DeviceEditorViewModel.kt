/*
 * Holds the same five read-only fields as Device, in the same order, as a separate type.
 */
package com.valmedor.model.request

data class DeviceEditorViewModel(
    val identificationType: Int,
    val identification: String,
    val platform: Int,
    val brand: String,
    val model: String
)
