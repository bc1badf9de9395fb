/*
 * Holds a mutable data class whose seventeen non-null properties Gson writes and reads under short
 * JSON keys, one key per property.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class DisplayProfileEditorViewModel(
        @field:SerializedName("em")
        var em: String,
        @field:SerializedName("dn")
        var dn: String,
        @field:SerializedName("fn")
        var fn: String,
        @field:SerializedName("ln")
        var ln: String,
        @field:SerializedName("dob")
        var dob: Long,
        @field:SerializedName("tob")
        var tob: String,
        @field:SerializedName("pob")
        var pob: String,
        @field:SerializedName("cadd")
        var cadd: String,
        @field:SerializedName("cplc")
        var cplc: String,
        @field:SerializedName("mob")
        var mob: String,
        @field:SerializedName("ms")
        var ms: Int,
        @field:SerializedName("gdr")
        var gdr: Int,
        @field:SerializedName("msg")
        var msg: String,
        @field:SerializedName("pin")
        var pin: String,
        @field:SerializedName("mobcode")
        var mobcode: String,
        @field:SerializedName("pobgeoid")
        var pobgeoid: Int,
        @field:SerializedName("cpgeoid")
        var cpgeoid: Int
)
