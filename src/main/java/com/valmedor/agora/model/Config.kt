/*
 * Gson fills its single nullable string from the lscdnprefix JSON key.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class Config(
	@field:SerializedName("lscdnprefix")
	var lscdnprefix: String? = null
) {
	override fun toString(): String = "Config(lscdnprefix=$lscdnprefix)"
}
