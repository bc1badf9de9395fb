/*
 * Calls the psyHireOptimized endpoint with the numeric id and suspends for a hire transaction
 * response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.HireTransactionViewModel

class PsyHireOptimizedHireResponse(private val calls: ApiCalls,private val id: Int) {
    suspend operator fun invoke(): ApiResponse<HireTransactionViewModel> {
        return calls.api.psyHireOptimized(id).await()
    }
}
