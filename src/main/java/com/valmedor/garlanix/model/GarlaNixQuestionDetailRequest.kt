/*
 * Mutable request body that callers fill field by field before Gson serializes it, with each JSON
 * key, including capitalized IsTest and Ofr keys, fixed by its annotation.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

data class GarlaNixQuestionDetailRequest (

	@SerializedName("question") var question : String?  = null,
	@SerializedName("questionDetail") var questionDetail : String?  = null,
	@SerializedName("prefId") var prefId : Int?  = null,
	@SerializedName("categoryId") var categoryId : Int?  = null,
	@SerializedName("intakeDetail") var intakeDetail : IntakeDetail? = IntakeDetail(),
	@SerializedName("ipAddress") var ipAddress : String?  = null,
	@SerializedName("culture") var culture : Int?  = null,
	@SerializedName("userPlatform") var userPlatform : Int?  = null,
	@SerializedName("offerParams") var offerParams : String?  = null,
	@SerializedName("isMobileView") var isMobileView : Boolean?  = null,
	@SerializedName("customerModuleOfferId") var customerModuleOfferId : Int?  = null,
	@SerializedName("IsTest") var IsTest : Int?  = null,
	@SerializedName("bqId") var bqId : Int?  = null,
	@SerializedName("OfrTimeCounter") var OfrTimeCounter : Int?  = null,
	@SerializedName("OfrSessionCounter") var OfrSessionCounter : Int?  = null,
	@SerializedName("appVersion") var appVersion : String  = "",

)
