/*
 * A Gson-mapped response envelope with a status code, a success flag, a result, an error message,
 * errors and a numeric current time.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor for Gson to use, and a
 * missing result or errors key then leaves an empty instance rather than null.
 */
data class CoHostJoinLiveSessionResponseModel(
	@SerializedName("statusCode") var statusCode: Int? = null,
	@SerializedName("success") var success: Boolean? = null,
	@SerializedName("result") var result: CoHostJoinLiveSessionResult? = CoHostJoinLiveSessionResult(),
	@SerializedName("errorMessage") var errorMessage: String? = null,
	@SerializedName("errors") var errors: SessionErrors? = SessionErrors(),
	@SerializedName("currentTime") var currentTime: Long? = null
)
