/*
 * Holds what Gson reads from a co-host join reply: the channel, two integer ids and the RTM and
 * RTC tokens. Each field is nullable and defaults to null, so a key missing from the JSON stays
 * null.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class CoHostJoinLiveSessionResult(

	@field:SerializedName("channel")
	var channel: String? = null,

	@field:SerializedName("uid")
	var uid: Int? = null,

	@field:SerializedName("primaryId")
	var primaryId: Int? = null,

	@field:SerializedName("rtmToken")
	var rtmToken: String? = null,

	@field:SerializedName("rtcToken")
	var rtcToken: String? = null
) {
	override fun toString(): String {
		return "CoHostJoinLiveSessionResult(" +
				"channel=$channel, " +
				"uid=$uid, " +
				"primaryId=$primaryId, " +
				"rtmToken=$rtmToken, " +
				"rtcToken=$rtcToken)"
	}
}
