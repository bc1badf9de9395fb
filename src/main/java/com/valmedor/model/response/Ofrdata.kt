/*
 * Holds one offer's settings decoded from JSON: nullable IDs, chat, call and overall minute counts
 * and an active flag, plus a repeat interval in days defaulting to zero.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Each SerializedName key equals its property name, so Gson and kotlinx serialization read the
 * same JSON fields.
 */
@Serializable
data class Ofrdata(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("offerFeatureId")
	var offerFeatureId: Int? = null,

	@field:SerializedName("chatMin")
	var chatMin: Int? = null,

	@field:SerializedName("callMin")
	var callMin: Int? = null,

	@field:SerializedName("allMin")
	var allMin: Int? = null,

	@field:SerializedName("offerTypeId")
	var offerTypeId: Int? = null,

	@field:SerializedName("isActive")
	var isActive: Boolean? = null,

    @SerializedName("repeatOfferAfterDays")
    var repeatOfferAfterDays: Long = 0
)
