/*
 * Gson-mapped error body carrying a type, a title, a status, a trace id and a nested Errors
 * object.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * errors starts as an empty Errors instance when built with defaults, while the other fields start
 * null.
 */
data class SessionErrors(
	@SerializedName("type")
	var type: String? = null,

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("status")
	var status: Int? = null,

	@SerializedName("traceId")
	var traceId: String? = null,

	@SerializedName("errors")
	var errors: Errors? = Errors()
)
