/*
 * Gson-mapped room user record in which every field is nullable and starts null.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

class RoomUserDetailModel {

	@SerializedName("ct")
	var ct: Int? = null

	@SerializedName("nm")
	var nm: String? = null

	@SerializedName("snid")
	var snid: Int? = null

	@SerializedName("st")
	var st: Long? = null

	@SerializedName("tt")
	var tt: Int? = null

	var uid: Int? = null

}
