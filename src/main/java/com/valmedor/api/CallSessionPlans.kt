/*
 * Wraps the createWalletPlan API call in a cold Flow that emits LOADING and then one outcome: the
 * result on success, or an error carrying a message and a status code. Nothing runs until the flow
 * is collected.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.WalletViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getCallSessionPlans(
    request: WalletRequest
): Flow<ReqResponse<WalletViewModel>> {
    return flow<ReqResponse<WalletViewModel>> {
        // LOADING goes out first, so collectors see it even when the network check fails right
        // after.
        emit(ReqResponse.LOADING)
        // Check for network connectivity before proceeding
        if (!context.isNetworkAvailable()) {
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), StatusCode.NO_INTERNET.value))
            return@flow
        } else {
            val response = apiService.createWalletPlan(request)
            val body = response.body()
            // Both an HTTP success and a non-null body are required; a successful status with no
            // body falls to the generic error with code 0.
            if (response.raw().isSuccessful && body != null) {
                if (body.isSuccess()) {
                    emit(ReqResponse.SUCCESS(body.getResult()))
                } else {
                    // When the server sends no message, the text is derived from the status code
                    // instead.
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
