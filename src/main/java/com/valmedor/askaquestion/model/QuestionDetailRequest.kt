/*
 * Carries a question together with its session, plan, category, client and order context as a
 * request body for Gson. The fields are private and have no accessors, so their values can only be
 * set through the constructor or copy.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class QuestionDetailRequest(
        @SerializedName("question")
        private var question: String? = null,
        @SerializedName("sessionId")
        private var sessionId: Int? = null,
        @SerializedName("prefId")
        private var prefId: Int? = null,
        @SerializedName("planId")
        private var planId: Int? = null,
        @SerializedName("categoryId")
        private var categoryId: Int? = null,
        @SerializedName("intakeDetail")
        private var intakeDetail: IntakeDetail? =IntakeDetail(),
        @SerializedName("ipAddress")
        private var ipAddress: String? = null,
        @SerializedName("culture")
        private var culture: Int? = null,
        @SerializedName("userPlatform")
        private var userPlatform: Int? = null,
        @SerializedName("offerParams")
        private var offerParams: String? = null,
        @SerializedName("isMobileView")
        private var isMobileView: Boolean? = null,
        @SerializedName("orderDetail")
        private var orderDetail: OrderDetail? = null,
        @SerializedName("IsTest")
        private var IsTest: Int? = null
         ) {

}
