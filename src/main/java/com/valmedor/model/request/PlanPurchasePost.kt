/*
 * Mutable holder for plan purchase data, covering order and pricing, coupon, card, customer,
 * currency exchange and store purchase fields. It has no constructor parameters, so each value is
 * assigned after construction, and almost every field starts as null.
 */
package com.valmedor.model.request

class PlanPurchasePost {
    var OrderId: String? = null
    var TransactionType: Int? = null
    var _IsTestUser: Boolean? = null
    var _IsLiveMode: Boolean? = null
    var ChargeTime: Long? = null
    var transaction_id: String? = null
    var plan_id: Int? = null
    var offer_params: String? = null
    var plan_code: String? = null
    var plan_price: Double? = null
    var plan_Currency: String? = null
    var Tax: Double? = null
    var Discount: Int? = null
    var GSTVal: Int? = null
    var paymentGateWayType: Int? = null
    var unique_key: String? = null
    var couponId: Int? = null
    var CouponCode: String? = null
    var lastcarddigits: Int? = null
    var CardBrand: String? = null
    var CardNetwork: String? = null
    var IPAddress: String? = null
    var Customer: CustomerDetails? = null
    var currencyExchange: CurrencyExchange? = null
    var CountryCode : String? = null
    /**
     * Declared val with a fixed value of 1, so every instance carries the same platform and it
     * cannot be reassigned.
     */
    val platform: Int = 1
    var DiscountedAmt: Double? = null
    /**
     * Defaults to "V3" but, unlike platform, can be overwritten.
     */
    var apiVersion: String = "V3"
    var billdescriptor: String? = null
    var ref_no: String? = null


    var purchaseToken: String? = null
    /**
     * These two fields default to 0 rather than null, so an unset value cannot be told apart from
     * zero.
     */
    var purchaseTime: Long = 0
    var purchaseState = 0
    var purchaseInfo: String? = null
    var receipt_url: String? = null
}
