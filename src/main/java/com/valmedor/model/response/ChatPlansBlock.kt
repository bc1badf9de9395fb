/*
 * Builds a suspend lambda that fetches chat plans for the given id, which may be null, and awaits
 * the wallet response.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.WalletViewModel

internal fun chatPlansBlock(apiCalls: ApiCalls, id: String?): suspend () -> ApiResponse<WalletViewModel> {
    return {
        apiCalls.getApi().chatPlans(id).await()
    }
}
