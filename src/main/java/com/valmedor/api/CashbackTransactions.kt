/*
 * Loads one page of cashback transactions for a user and date range as a cold Flow, mirroring the
 * wallet-plan flow. It emits LOADING, then either the transaction list or an error carrying a
 * message and a status code.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getCashbackTransactions(
    userId: Int, startDate: String, endDate: String, page: Int
): Flow<ReqResponse<List<TransactionViewModel>>> {
    return flow<ReqResponse<List<TransactionViewModel>>> {
        emit(ReqResponse.LOADING)
        // No request is sent offline; the NO_INTERNET code separates this case from the code 0
        // used below for failed calls.
        if (!context.isNetworkAvailable()) {
            emit(
                ReqResponse.ERROR(
                    context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
            return@flow // Exit flow if there's no network
        } else {
            // Page size is fixed at 10 here; callers choose only which page, not how many rows.
            val response =
                apiService.getCbTransactions(userId, startDate, endDate, page, pageSize = 10)
            val body = response.body()

            if (response.raw().isSuccessful && body != null) {
                if (body.isSuccess()) {
                    emit(ReqResponse.SUCCESS(body.getResult()))
                } else {
                    if (body.getErrorMessage() == null) {
                        val statusMsg = getStatusMessage(context, body.getStatusCode())
                        emit(ReqResponse.ERROR(statusMsg, body.getStatusCode()))
                    } else {
                        val message = body.getErrorMessage().toString()
                        emit(ReqResponse.ERROR(message, body.getStatusCode()))
                    }
                }
            } else {
                emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
            }
        }
    }.catch { e ->
        emit(ReqResponse.ERROR("Exception:  $e", 0))  // Handle any exception
    }
}
