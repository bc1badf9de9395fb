/*
 * Carries one call request's customer, psychic, charge, schedule and offer data as a plain holder
 * filled through its constructor, with no serialization annotations.
 */
package com.valmedor.model.request

/**
 * A plain class, so equality is by reference; Source, OfferTimesCount and OfferSessionCount are
 * vars with no defaults and must be passed.
 */
class CallRequestModel(
    val id: Int,
    val callRequestDate: Long,
    val currencyId: Int,
    val customerId: Int,
    val customerPhone: String,
    val customerBalance: Double,
    val expertCharges: Double,
    val expertUSDCharge: Double,
    val psychicId: Int,
    val requestType: Int,
    val scheduleDate: Long,
    val scheduleTimeFrom: String,
    val scheduleTimeTo: String,
    val isComplete: Boolean,
    val customerDob: Long,
    val customerGender: String,
    val callPlateForm: Int,
    val prefId: Int,
    var aliasCulture: Int = 0,
    var offerType: Int = 0,
    var customerModuleOfferId: Int = 0,
    var Source: String,
    var IsRequestedFree: Boolean = false,
    var customerMobCode: String = "",
    var ConfigNotRequired:Boolean=true,
    var OfferTimesCount:Int,
    var OfferSessionCount:Int

)
