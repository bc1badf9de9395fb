/*
 * Carries the fields of a question submission, with each property bound to a JSON key by Gson's
 * SerializedName so the object can be turned into a request body. Nearly every field is nullable
 * and starts as null, and Gson skips null fields by default, so unset values are dropped from the
 * JSON. Callers fill in only what a given request needs.
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName
import com.valmedor.model.request.PriveRaCouponDetail
import com.valmedor.askaquestion.model.OrderDetail

/**
 * Exceptions: intakeDetail starts as an empty IntakeDetail, and questionDetail and appVersion are
 * non-null empty strings, so all three always appear. The "IsTest" and "QuestionDetail" keys keep
 * their capitalised spelling.
 */
data class EvreNorQuestionDetailRequest(
    @SerializedName("question")
    var question: String? = null,

    @SerializedName("sessionId")
    var sessionId: Int? = null,

    @SerializedName("prefId")
    var prefId: Int? = null,

    @SerializedName("planId")
    var planId: Int? = null,

    @SerializedName("categoryId")
    var categoryId: Int? = null,

    @SerializedName("intakeDetail")
    var intakeDetail: IntakeDetail? = IntakeDetail(),

    @SerializedName("ipAddress")
    var ipAddress: String? = null,

    @SerializedName("culture")
    var culture: Int? = null,

    @SerializedName("userPlatform")
    var userPlatform: Int? = null,

    @SerializedName("offerParams")
    var offerParams: String? = null,

    @SerializedName("isMobileView")
    var isMobileView: Boolean? = null,

    @SerializedName("orderDetail")
    var orderDetail: OrderDetail? = null,

    @SerializedName("couponDetail")
    var couponDetail: PriveRaCouponDetail? = null,

    @SerializedName("IsTest")
    var IsTest: Int? = null,

    @SerializedName("QuestionDetail")
    var questionDetail: String = "",

    @SerializedName("bqId")
    var bqId: Int? = null,

    @SerializedName("appVersion")
    var appVersion: String = ""
)
