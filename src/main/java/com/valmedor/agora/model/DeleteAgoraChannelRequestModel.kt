/*
 * Request body naming one channel. With Gson's default settings, a null channel is left out of the
 * JSON.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class DeleteAgoraChannelRequestModel(

	@SerializedName("channel")
	var channel: String? = null
){
	override fun toString(): String {
		return "DeleteAgoraChannelRequestModel(" +
				"channel=$channel)"
	}
}
