/*
 * Gson target for a channel deletion reply, with a status code, message and success flag.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * Every field stays null when its key is missing, so callers meet null as well as false for
 * success.
 */
data class DeleteAgoraChannelResponseModel(

	@SerializedName("statusCode")
	var statusCode: Int? = null,

	@SerializedName("message")
	var message: String? = null,

	@SerializedName("success")
	var success: Boolean? = null
){
	override fun toString(): String {
		return "DeleteAgoraChannelResponseModel(" +
				"statusCode=$statusCode, " +
				"message=$message, " +
				"success=$success)"
	}
}
