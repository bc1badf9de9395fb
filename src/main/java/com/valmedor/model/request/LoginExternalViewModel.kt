/*
 * Read-only holder; not a data class, so it has no structural equals or copy.
 */
package com.valmedor.model.request

class LoginExternalViewModel(
    val loginProvider: Int,
    val externalUserId: String,
    val externalAccessToken: String,
    val role: Int
)
