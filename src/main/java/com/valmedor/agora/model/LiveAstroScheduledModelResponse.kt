/*
 * Holds the Gson-mapped reply for scheduled sessions: a status code, a success flag, a result
 * payload, error text and a numeric server time.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * Only result starts non-null, as an empty LiveAstroScheduledData, when built with defaults; every
 * other field starts null.
 */
data class LiveAstroScheduledModelResponse(
	@SerializedName("statusCode")
	var statusCode: Int? = null,

	@SerializedName("success")
	var success: Boolean? = null,

	@SerializedName("result")
	var result: LiveAstroScheduledData? = LiveAstroScheduledData(),

	@SerializedName("errorMessage")
	var errorMessage: String? = null,

	@SerializedName("errors")
	var errors: String? = null,

	@SerializedName("currentTime")
	var currentTime: Long? = null
)
