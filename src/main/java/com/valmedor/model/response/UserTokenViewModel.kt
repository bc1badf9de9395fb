/*
 * Holds access and refresh tokens with their expiry numbers, marked Keep and kotlinx Serializable.
 */
package com.valmedor.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserTokenViewModel(
    val accessToken: String,
    val accessTokenExpiry: Long,
    val refreshToken: String,
    private val refreshTokenExpiry: Long,
)
