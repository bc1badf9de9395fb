/*
 * Holds one hora period as start and end time strings plus its Hora label.
 */
package com.valmedor.subhmuhurat.model

data class HoraModel(
    val StartTime:String,
    val EndTime: String,
    val Hora:String
)
