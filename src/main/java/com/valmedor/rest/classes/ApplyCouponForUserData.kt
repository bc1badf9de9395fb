/*
 * Captures an ApplyOfferUser for later use as a suspend lambda; invoking it sends that object to
 * calls.api.applyCoupon and awaits an ApplyCouponForUserResponse wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.model.response.ApplyCouponForUserResponse

class ApplyCouponForUserData(
    private val calls: ApiCalls,
    private val applyOfferUser: ApplyOfferUser,
) : suspend () -> ApiResponse<ApplyCouponForUserResponse> {
    override suspend fun invoke(): ApiResponse<ApplyCouponForUserResponse> {
        return calls.api.applyCoupon(applyOfferUser).await()
    }
}
