/*
 * Maps one JSON item to Kotlin through Gson. Every field is nullable and defaults to null, so
 * absent keys stay null.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

/**
 * Only the val fields are readable by other code; the private vars are filled by Gson but still
 * count in equals and hashCode. Keys match case-sensitively, so CreateStamp and orderId must
 * arrive exactly so.
 */
data class Items(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("isManual")
    val isManual: Boolean? = null,
    @SerializedName("CreateStamp")
    private var CreateStamp: Long? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("AnswerStamp")
    val AnswerStamp: Long? = null,
    @SerializedName("orderId")
    private var orderId: String? = null,
    @SerializedName("OrderStamp")
    private var OrderStamp: Long? = null,
    @SerializedName("transactionId")
    val transactionId: Int? = null,
    @SerializedName("TransactionStamp")
    private var TransactionStamp: Long? = null,
    @SerializedName("sessionId")
    private var sessionId: Int? = null,
    @SerializedName("categoryId")
    val categoryId: Int? = null,
    @SerializedName("SessionStamp")
    private var SessionStamp: Long? = null,
    @SerializedName("chargeAmount")
    val chargeAmount: Double? = null
)
