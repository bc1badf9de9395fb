/*
 * Awaits one page of transactions, sized by pageSize, wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.TransactionViewModel

suspend fun ApiCalls.getTransactionsHistory(page: Int, pageSize: Int): ApiResponse<List<TransactionViewModel>> =
    api.getTransactions(page, pageSize).await()
