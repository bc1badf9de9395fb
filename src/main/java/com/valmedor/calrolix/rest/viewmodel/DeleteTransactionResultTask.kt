/*
 * Coroutine body that deletes a transaction by handing a DeleteTransactionResultResponse to
 * safeCallDeleteTransaction, logging the response and posting Success to prastharaData. Any
 * Exception posts Error with its message.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.AppController
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class DeleteTransactionResultTask(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val transactionId: Int
) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.safeCallDeleteTransaction(DeleteTransactionResultResponse(viewModel,context,transactionId))

            // The log is written only after the call returns, so a failed call leaves no response
            // entry.
            AppController.getInstance().logger
                .writeLog(viewModel.tag, "in deleteTransactionResult response--$response")

            viewModel.prastharaData.postValue(NetworkResult.Success(response))

        } catch (e: Exception) {
            viewModel.prastharaData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }
}
