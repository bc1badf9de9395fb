/*
 * Plain holder for the parameters of a customer offer lookup.
 */
package com.valmedor.model.request

class GetCustomerOfferRequestModel(
    val offerId: Int,
    val curCountryCode: String,
    val source: String,
    val expertFeature: Int,
    val customerId:Int
)
