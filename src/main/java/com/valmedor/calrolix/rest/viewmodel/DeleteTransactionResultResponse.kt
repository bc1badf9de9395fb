/*
 * When invoked, deletes one transaction by id with headers built at call time and returns the
 * server's Boolean result wrapped in KundaliResponse.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.model.KundaliResponse

internal class DeleteTransactionResultResponse(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val transactionId: Int
) :
    suspend () -> KundaliResponse<Boolean> {
    override suspend fun invoke(): KundaliResponse<Boolean> {
        val options = viewModel.buildAuthHeaders(context)
        return viewModel.apiInterface.deleteTransaction(options, transactionId)
    }
}
