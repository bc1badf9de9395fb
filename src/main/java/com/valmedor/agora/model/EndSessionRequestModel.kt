/*
 * Request body for ending a session. Role and end reason go as integer codes, and endTime as a
 * Long. Fields left null are dropped by Gson's default serialization.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class EndSessionRequestModel(

	@SerializedName("role")
	var role: Int? = null,

	@SerializedName("endReason")
	var endReason: Int? = null,

	@SerializedName("endTime")
	var endTime: Long? = null,

	@SerializedName("isSessionConnected")
	var isSessionConnected: Boolean? = null
){
	override fun toString(): String {
		return "EndSessionRequestModel(" +
				"role=$role, " +
				"endReason=$endReason, " +
				"endTime=$endTime, " +
				"isSessionConnected=$isSessionConnected)"
	}
}
