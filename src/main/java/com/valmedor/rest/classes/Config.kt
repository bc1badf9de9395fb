/*
 * Carries one optional setting read from the JSON key lscdnprefix; toString, equals and hashCode
 * depend only on that value, and a null value hashes to 0.
 */
package com.valmedor.rest.classes

import com.google.gson.annotations.SerializedName

class Config(
    @SerializedName("lscdnprefix")
    private var lscdnprefix: String? = null
) {
    fun getLscdnprefix(): String? {
        return lscdnprefix
    }

    override fun toString() = "Config(lscdnprefix=" + lscdnprefix + ")"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false
        if (lscdnprefix != other.lscdnprefix) return false
        return true
    }
    override fun hashCode(): Int {
        return lscdnprefix?.hashCode() ?: 0
    }}
