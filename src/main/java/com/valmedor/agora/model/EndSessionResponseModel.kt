/*
 * Gson target for the end-session reply: status, success flag, result text, error message, nested
 * SessionErrors and the server's currentTime as a Long.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so errors starts as an empty SessionErrors when the JSON has no
 * errors key. An explicit JSON null still sets it to null.
 */
data class EndSessionResponseModel(

	@SerializedName("statusCode")
	var statusCode: Int? = null,

	@SerializedName("success")
	var success: Boolean? = null,

	@SerializedName("result")
	var result: String? = null,

	@SerializedName("errorMessage")
	var errorMessage: String? = null,

	@SerializedName("errors")
	var errors: SessionErrors? = SessionErrors(),

	@SerializedName("currentTime")
	var currentTime: Long? = null
){
	override fun toString(): String {
		return "EndSessionResponseModel(" +
				"statusCode=$statusCode, " +
				"success=$success, " +
				"result=$result, " +
				"errorMessage=$errorMessage, " +
				"errors=$errors, " +
				"currentTime=$currentTime)"
	}
}
