/*
 * Wraps one referral-code request as a suspend callable object that returns the server's awaited
 * response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetApplyReferralCodeResponse

internal class ApplyReferralLambda(
    private val calls: ApiCalls,
    private val referralCode: String
) {
    suspend operator fun invoke(): GetApplyReferralCodeResponse =
        calls.api.applyReferralCode(referralCode).await()
}
