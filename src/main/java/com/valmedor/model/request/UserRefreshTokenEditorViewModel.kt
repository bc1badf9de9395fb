package com.valmedor.model.request

/**
 * Body of the token refresh (accounts/me/tokens): the stored refresh token and FCM token.
 */
data class UserRefreshTokenEditorViewModel(
    val refreshToken: String,
    val fcmToken: String,
    val OfferConfigNotRequired: Boolean
)
