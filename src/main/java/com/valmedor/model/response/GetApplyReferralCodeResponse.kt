/*
 * Referral-code apply reply; only statusCode and success are publicly readable.
 */
package com.valmedor.model.response

data class GetApplyReferralCodeResponse(
    private var currentTime: Long = 0,
    private var result: Int = 0,
    var statusCode: Int = 0,
    var success: Boolean = false
)
