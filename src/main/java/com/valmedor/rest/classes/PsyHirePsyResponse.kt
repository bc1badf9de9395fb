/*
 * Calls the psyHire endpoint with the numeric id, returning the same response type as the
 * optimized variant.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.HireTransactionViewModel

class PsyHirePsyResponse(private val calls: ApiCalls,private val id: Int) {
    suspend operator fun invoke(): ApiResponse<HireTransactionViewModel> {
        return calls.api.psyHire(id).await()
    }
}
