/*
 * Awaits transactions for the from–to range, forwarding both Long bounds and pageSize unchanged.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.TransactionViewModel

suspend fun ApiCalls.getTransactionsHistoryByDate(from: Long, to: Long, pageSize: Int): ApiResponse<List<TransactionViewModel>> =
    api.getTransactionsByDate(from, to, pageSize).await()
