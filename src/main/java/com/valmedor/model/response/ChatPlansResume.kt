/*
 * Returns chat plans by calling ApiCalls.chatPlans with a null id.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.WalletViewModel

internal suspend fun chatPlansResume(apiCalls: ApiCalls): ApiResponse<WalletViewModel?>? {
    return apiCalls.chatPlans(null)
}
