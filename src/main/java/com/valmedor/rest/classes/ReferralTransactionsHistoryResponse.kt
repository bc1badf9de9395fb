/*
 * Builds a lambda that fetches the referral transaction list only when it is invoked.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.ReferralTransactionsResponseModel

internal suspend fun ApiCalls.referralTransactionsHistoryResponse(): suspend () -> ApiResponse<List<ReferralTransactionsResponseModel>> {
    return { getApi().getReferrals().await() }
}
