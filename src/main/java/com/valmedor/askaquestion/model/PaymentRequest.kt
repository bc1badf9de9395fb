/*
 * Builds a payment request body that Gson serializes. Every field is private and nullable, so
 * values come from the constructor, copy or the setter and reset methods below. Gson writes each
 * field under its @SerializedName key and, by default, leaves out fields that are null.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
        @SerializedName("planType")
        private  var  planType: Int? = null,
        @SerializedName("platForm")
        private  var platForm: Int? = null,
        @SerializedName("paymentGateWayType")
        private  var paymentGateWayType: Int? = null,
        @SerializedName("countryCode")
        private var countryCode: String? = null,
        @SerializedName("currencyCode")
        private var currencyCode: String? = null,
        @SerializedName("currencyId")
        private var currencyId: Int? = null,
        @SerializedName("discount")
        private var discount: Int? = null,
        @SerializedName("couponCode")
        private var couponCode: String? = null,
        @SerializedName("planId")
        private var planId: Int? = null,
        @SerializedName("userId")
        private var userId: Int? = null

 ){

    fun clearCouponCode(){
        couponCode = ""
    }

    fun setCurrencyCode(currencyCode: String?){
        this.currencyCode = currencyCode
    }
    /**
     * Resets to 0 rather than null, so the discount key is still written.
     */
    fun resetDiscount(){
        discount = 0
    }
    fun setPaymentGateWayType(paymentGateWayType: Int?){
        this.paymentGateWayType = paymentGateWayType
    }

    /**
     * Like resetDiscount, this keeps the planId key in the output by storing 0.
     */
    fun resetPlanId(){
        planId = 0
    }

    /**
     * Always stores the same fixed value; any other plan type has to come through the constructor.
     */
    fun setDefaultPlanType(){
        planType = 12
    }

    fun setPlatForm(platForm:Int?){
        this.platForm = platForm
    }

    fun setUserId(userId:Int?){
        this.userId = userId
    }

}
