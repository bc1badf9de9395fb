/*
 * Holds one person's name, birthplace, birth date and time, coordinates, geo id and gender as
 * mutable fields, Serializable for Java serialization.
 */
package com.valmedor.calrolix.model

import java.io.Serializable

data class CalrolixDetailModel(

    var id: Int=0,
    var name: String = "",
    var bPlace: String = "",
    var day: Int = 0,
    var month: Int = 0,
    var year: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var geoId: Int = 0,
    var gender: Int = 0


) : Serializable
