/*
 * Holds a user's referral code, deep link and user id.
 */
package com.valmedor.model.response

data class GetReferralSettingsResponseModel(
    val referralCode: String,
    val referralDeepLink: String,
    val userId: Int,
)
