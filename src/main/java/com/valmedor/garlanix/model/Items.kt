/*
 * Holds one record parsed from JSON by Gson: a question, its answer, and the ids, Long stamps and
 * charge amount tied to it. Every property is a nullable var that defaults to null.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

data class Items(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("question")
	var question: String? = null,

	@field:SerializedName("isManual")
	var isManual: Boolean? = null,

	@field:SerializedName("CreateStamp")
	var CreateStamp: Long? = null,

	@field:SerializedName("answer")
	var answer: String? = null,

	@field:SerializedName("AnswerStamp")
	var AnswerStamp: Long? = null,

	@field:SerializedName("orderId")
	var orderId: String? = null,

	@field:SerializedName("OrderStamp")
	var OrderStamp: Long? = null,

	@field:SerializedName("transactionId")
	var transactionId: Int? = null,

	@field:SerializedName("TransactionStamp")
	var TransactionStamp: Long? = null,

	@field:SerializedName("sessionId")
	var sessionId: Int? = null,

	@field:SerializedName("categoryId")
	var categoryId: Int? = null,

	@field:SerializedName("SessionStamp")
	var SessionStamp: Long? = null,

	@field:SerializedName("chargeAmount")
	var chargeAmount: Double? = null
)
