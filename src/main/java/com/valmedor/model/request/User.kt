package com.valmedor.model.request

/**
 * The new account's user part of the sign-up body (AccountEditorViewModel).
 */
data class User(
    val email: String,
    val password: String,
    val confirmPassword: String,
    val firstName: String,
    val displayName: String,
    val lastName: String,
    val termsAccepted: Int,
    val referralCode: String,
    val countryCode: String
)
