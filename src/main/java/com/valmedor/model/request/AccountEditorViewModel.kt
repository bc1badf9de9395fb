/*
 * Groups a user, a device, a push token and offer settings into one data class compared by value.
 */
package com.valmedor.model.request

data class AccountEditorViewModel(
    val user: User,
    val device: Device,
    val fcmToken: String,
    val trackingUrl: String,
    val FreeOfferId: Int,
    val countryCode: String,
    val OfferConfigNotRequired: Boolean
)
