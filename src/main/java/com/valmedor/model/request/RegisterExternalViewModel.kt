/*
 * Plain class, so instances compare by reference; isEmailVerified is true unless the caller passes
 * false.
 */
package com.valmedor.model.request

class RegisterExternalViewModel(
    val email: String,
    val loginProvider: Int,
    val externalUserId: String,
    val externalAccessToken: String,
    val displayName: String,
    val isEmailVerified: Boolean = true
)
