package com.valmedor.rest.classes

/**
 * Invoking this calls getApplyReferralCodeResponse on calls with null and returns its result.
 */
internal class GetApplyReferralCodeContinuation(private val calls: ApiCalls) {
    suspend operator fun invoke() = calls.getApplyReferralCodeResponse(null)
}
