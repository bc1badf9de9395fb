/*
 * Sends a transaction order-id update through the report view model's repository, runs the request
 * flow on the IO dispatcher, and collects its states in the caller's context with the order-id
 * collector.
 */
package com.valmedor.valmedor

import com.valmedor.valmedor.models.UpdateTransactionOrderIdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * This suspends until the flow completes.
 */
internal suspend fun ParentAdActivity.updateTransactionOrderIdApiReport(
    request: UpdateTransactionOrderIdRequest,
    showProgress: Boolean
) {
    this@updateTransactionOrderIdApiReport.reportViewModel.repository
        .updateTransactionOrderId(request)
        .flowOn(Dispatchers.IO)
        .collect(
            TransactionOrderIdCollector(
                this@updateTransactionOrderIdApiReport,
                showProgress
            )
        )
}
