/*
 * Bundles a user's credentials with device details, a push token and offer settings.
 */
package com.valmedor.model.request

data class UserTokenEditorViewModel(
    val user: UserToken,
    val device: DeviceEditorViewModel,
    val fcmToken: String,
    val FreeOfferId: Int,
    val OfferConfigNotRequired: Boolean
)
